package cz.seltevex.teetime.ui

/**
 * What an image view shows: a drawable resource, a url loaded over it, or both. tint colours the
 * image with the secondary text colour, rounded crops it to a circle. useSignature changes when the
 * image behind an unchanged url was replaced.
 */
open class ImageData(
    val resourceId: Int? = null,
    val url: String? = null,
    val tint: Boolean = true,
    val rounded: Boolean = false,
    val isDarkImage: Boolean = false
) {
    var useSignature: Long = 0
}
