/*
 * An ImageData built from an optional resource id or URL, always with true as its third argument.
 */
package cz.seltevex.teetime.ui

class TintedImageData(resourceId: Int? = null, url: String? = null) : ImageData(resourceId, url, true)
