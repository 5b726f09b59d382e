package cz.seltevex.teetime.ui

/**
 * A plain colour: resourceId holds the colour value itself, not a resource id.
 */
class ColorImageData(color: Int) : ImageData(color, null, false)
