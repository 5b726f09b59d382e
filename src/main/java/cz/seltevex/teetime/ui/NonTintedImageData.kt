package cz.seltevex.teetime.ui

/**
 * ImageData shown in its own colours, for logos, flags and photos.
 */
class NonTintedImageData(resourceId: Int? = null, url: String? = null, rounded: Boolean = false) :
    ImageData(resourceId, url, false, rounded)
