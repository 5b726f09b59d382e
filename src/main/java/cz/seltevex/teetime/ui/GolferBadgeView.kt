/*
 * Round badge showing a golfer's image and monogram, built by inflating the golfer_badge layout
 * into itself. setupForGolfer fills both views from an IGolfer. Every layout pass rebuilds the
 * monogram's accent-coloured background, with a corner radius of half the view's width.
 */
package cz.seltevex.teetime.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.IGolfer

class GolferBadgeView : FrameLayout {
    val imageView: ImageView
    val monogramLabel: TextView

    /**
     * One constructor serves creation in code and the other inflation from XML. Both must inflate
     * the layout before looking up the views.
     */
    constructor(context: Context) : super(context, null) {
        inflate(context, R.layout.golfer_badge, this)

        imageView = findViewById(R.id.golferImage)
        monogramLabel = findViewById(R.id.golferMonogram)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(context, R.layout.golfer_badge, this)

        imageView = findViewById(R.id.golferImage)
        monogramLabel = findViewById(R.id.golferMonogram)
    }

    fun setupForGolfer(golfer: IGolfer) {
        imageView.roundImageData(golfer.image)
        monogramLabel.text = golfer.monogram
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Half the width: a 48 px wide badge gets radius 24, which rounds the label fully when it
        // is as wide and tall as the badge.
        val radius = width / 2

        val myDesiredDrawable = GradientDrawable()
        myDesiredDrawable.setColor(ContextCompat.getColor(context, R.color.colorAccent))
        myDesiredDrawable.cornerRadius = radius.toFloat()

        monogramLabel.background = myDesiredDrawable
    }
}
