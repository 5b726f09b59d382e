/*
 * Carries a Drawable, which profileImageData loads circle-cropped through Glide.
 */
package cz.seltevex.teetime.ui

import android.graphics.drawable.Drawable

class DrawableImageData(val drawable: Drawable? = null) : ImageData(null, null, false)
