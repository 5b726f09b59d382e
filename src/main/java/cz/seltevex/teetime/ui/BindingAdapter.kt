/*
 * Data-binding adapters that turn bound values into view state: visibility, colours, typeface,
 * HTML text, images, barcodes, click listeners and scorecard grids. The colour, resource, text and
 * barcode adapters skip null or zero input, so the view keeps whatever an earlier binding set. The
 * image adapters hide the view for null input instead. Images load through Glide, and imageData
 * hands rounded data to roundImageData. scorecardData and hcpData clear a LinearLayout on every
 * binding and rebuild it as one weighted column per hole, made of fixed-height digit labels from
 * the private label helpers.
 */
package cz.seltevex.teetime.ui

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.synnapps.carouselview.CarouselView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.FavoriteStatus
import cz.seltevex.teetime.model.HoleResult
import cz.seltevex.teetime.model.StipRoundHoleData
import cz.seltevex.teetime.utils.BarcodeHelper
import cz.seltevex.teetime.utils.convertDpToPixel

import kotlin.math.roundToInt

@BindingAdapter("hideForNull")
fun View.hideForNull(o: Any?) {
    // Any non-null value shows the view; null uses GONE, so the view also gives up its layout
    // space.
    visibility = o?.let { View.VISIBLE } ?: View.GONE
}


@BindingAdapter("strikeThrough")
fun TextView.strikeThrough(strikeThrough: Boolean) {
    // Only the strike-through bit is set or cleared, so other paint flags such as underline
    // survive the toggle.
    paintFlags = if (strikeThrough)
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

@BindingAdapter("roundBackground")
fun View.roundBackground(@ColorRes color: Int?) {
    // Null or 0 leaves the current background and alpha untouched.
    if (color != null && color != 0) {
        val shape = GradientDrawable()
        // The radius is in pixels, not dp.
        shape.cornerRadius = 20f
        shape.setColor(ContextCompat.getColor(context, color))
        // This alpha applies to the whole view and its content, not only to the rounded
        // background.
        alpha = 0.8f
        background = shape
    }
}

@BindingAdapter("isBold")
fun TextView.isBold(value: Boolean) {
    // False does not reset the typeface, so a recycled view stays bold until something else
    // changes it.
    if (value)
        setTypeface(null, Typeface.BOLD)
}

@BindingAdapter("isVisuallyDisabled")
fun View.isVisuallyDisabled(value: Boolean) {
    alpha = if (value) 0.33f else 1.0f
}


@BindingAdapter("foreground")
fun TextView.foreground(@ColorRes color: Int?) {
    if (color != null && color != 0) {
        setTextColor(ContextCompat.getColor(context, color))
    }
}

@BindingAdapter("background")
fun View.background(@ColorRes color: Int?) {
    if (color != null && color != 0) {
        setBackgroundColor(ContextCompat.getColor(context, color))
    }
}

@BindingAdapter("drawableResource")
fun ImageView.drawableResource(@DrawableRes resourceId: Int?) {
    if (resourceId != null && resourceId != 0) {
        setImageResource(resourceId)
    }
}

@BindingAdapter("imageData")
fun ImageView.imageData(data: ImageData?) {
    // The tint is applied or cleared first, so it holds for both the rounded and plain paths.
    data?.let {
        if (it.tint)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorTextSecondary)))
        else
            ImageViewCompat.setImageTintList(this, null)
        if (it.rounded) {
            roundImageData(it)
        } else {
            // A url that is non-null but empty keeps the view visible and only shows the resource.
            if (data.resourceId != null || data.url != null) {
                visibility = View.VISIBLE
                // For ColorImageData the resourceId is passed to ColorDrawable, which reads it as
                // a colour value, not a resource id. The resource is set before Glide starts, so
                // it shows while the url loads.
                data.resourceId?.also { rId ->
                    if (it is ColorImageData)
                        setImageDrawable(ColorDrawable(rId))
                    else
                        setImageResource(rId)
                }
                // The same resourceId doubles as Glide's placeholder, so the image does not flash
                // blank while loading.
                if (!TextUtils.isEmpty(it.url)) {
                    Glide.with(context)
                            .load(it.url)
                            .apply { it.resourceId?.also { rId -> this.placeholder(rId) } }
                            .into(this)
                }
            } else {
                visibility = View.GONE
            }
        }
    } ?: let { visibility = View.GONE }
}

@BindingAdapter("roundImageData")
fun ImageView.roundImageData(data: ImageData?) {
    data?.let {
        // A non-empty url wins over resourceId, which then serves only as the placeholder. The
        // result skips the memory cache but can be reused from disk.
        if (!TextUtils.isEmpty(it.url)) {
            visibility = View.VISIBLE
            Glide.with(context)
                    .load(it.url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .apply { it.resourceId?.also { rId -> placeholder(rId) } }
                    .into(this)
        } else if (it.resourceId != null) {
            visibility = View.VISIBLE
            setImageResource(it.resourceId!!)
        } else {
            visibility = View.GONE
        }
    } ?: let { visibility = View.GONE }
}


@BindingAdapter("profileImageData")
fun ImageView.profileImageData(data: ImageData?) {
    data?.let {
        // Glide runs with the application context, so the request is not tied to the hosting
        // screen's lifecycle. useSignature becomes part of the request key, and with both caches
        // off a changed value always refetches.
        if (it.resourceId != null || it.url != null) {
            visibility = View.VISIBLE

            if (!TextUtils.isEmpty(it.url)) {
                Glide.with(TeeTimeApplication.applicationContext())
                        .load(it.url)
                        .placeholder(it.resourceId ?: 0)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .signature(ObjectKey(it.useSignature))
                        .circleCrop()
                        .into(this)
            } else if (it.resourceId != null) {
                setImageResource(it.resourceId!!)
            }
        } else {
            // This branch is reached only when both resourceId and url are null.
            if (it is DrawableImageData) {
                visibility = View.VISIBLE
                Glide.with(TeeTimeApplication.applicationContext())
                    .load(it.drawable)
                    .circleCrop()
                    .into(this)
            } else {
                visibility = View.GONE
            }
        }
    } ?: let { visibility = View.GONE }
}

@BindingAdapter("favoriteIcon")
fun ImageView.favoriteIcon(favoriteStatus: FavoriteStatus?) {
    if (favoriteStatus == null) {
        visibility = View.GONE
        return
    }

    // The view is made visible first, so the else branch must hide it again for any status other
    // than the three mapped ones.
    visibility = View.VISIBLE
    when (favoriteStatus) {
        FavoriteStatus.MUTUAL -> setImageResource(R.drawable.ic_mutual_favorite)
        FavoriteStatus.HISFAVORITE -> setImageResource(R.drawable.ic_his_favorite)
        FavoriteStatus.MYFAVORITE -> setImageResource(R.drawable.ic_my_favorite)
        else -> visibility = View.GONE
    }
}

@BindingAdapter("isVisible")
fun View.isVisible(value: Boolean) {
    visibility = if(value) View.VISIBLE else View.GONE
}

@BindingAdapter("noHtmlText")
fun TextView.noHtmlText(value: String) {
    // toString drops every span, leaving plain text with tags stripped and entities decoded. Flag
    // 0 is legacy parsing.
    text = Html.fromHtml(value, 0).toString()
}

/**
 * Data binding picks this overload for a Spannable and the String one below otherwise. Only this
 * overload makes link spans clickable, through LinkMovementMethod.
 */
@BindingAdapter("htmlText")
fun TextView.htmlText(text: Spannable?) {
    text?.let {
        this.text = it
        movementMethod = LinkMovementMethod.getInstance()
    }
}

@BindingAdapter("htmlText")
fun TextView.htmlText(text: String?) {
    text?.let {
        this.text = Html.fromHtml(it, 0)
    }
}

@BindingAdapter("message")
fun View.message(message: String) {
    // The view must contain a TextView with id noDataText, or this assignment throws.
    findViewById<TextView>(R.id.noDataText).text = message
}

@BindingAdapter("qrValue")
fun ImageView.qrValue(data: String?) {
    data?.let {
        // The bitmap is generated synchronously on the binding thread each time the value binds.
        // Null keeps the previous image.
        setImageBitmap(BarcodeHelper.generateQRCode(it))
    }
}

@BindingAdapter("eanValue")
fun ImageView.eanValue(data: String?) {
    data?.let {
        setImageBitmap(BarcodeHelper.generateEAN(it))
    }
}

@BindingAdapter("galleryItems")
fun CarouselView.galleryItems(items: List<String>) {
    // The page count is set before the listener, and the listener loads items[position] lazily as
    // each page is shown.
    pageCount = items.size
    setImageListener { position, imageView ->
        Glide.with(context)
                .load(items[position])
                .centerCrop()
                .into(imageView)
    }
}


/**
 * The label takes its look from the DigitFont style through the defStyleRes constructor argument.
 * It has a fixed 24 dp height, rounded to whole pixels; if the conversion gave 2.625 px,
 * roundToInt would make it 3.
 */
private fun LinearLayout.scorecardDigiLabel(text: String, addMargins: Boolean = false) = TextView(context, null, 0, R.style.DigitFont).apply {
    this.text = text
    gravity = Gravity.CENTER
    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDpToPixel(24f, context).roundToInt()).apply {
        if (addMargins) {
            val p = convertDpToPixel(1f, context).roundToInt()
            setMargins(p, p, p, p)
        } else {
            // background here is the TextView's own, since the layout params have none, so a label
            // without margins has no background.
            background = null
        }
    }
}


@BindingAdapter("scorecardData")
fun LinearLayout.scorecardData(holeResults: List<HoleResult>?) {
    // Clearing first keeps a rebinding from appending a second set of columns. A null list leaves
    // the container empty.
    removeAllViews()
    holeResults?.forEach { holeScore ->
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Width 0 with weight 1 splits the row equally, so 18 holes give 18 equal columns.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        }.also {
            it.addView(scorecardDigiLabel(holeScore.holeIndex.toString()))
            it.addView(scorecardDigiLabel(holeScore.par.toString(), true))
            // The third row is par plus playing handicap; par 4 with playingHcp 1 shows 5.
            it.addView(scorecardDigiLabel((holeScore.playingHcp + holeScore.par).toString(), true))
            // Scores of 0 or below display as "--" and still take the result colours when
            // resultType is set.
            val scoreView = scorecardDigiLabel(if (holeScore.score > 0) holeScore.score.toString() else "--", true)
            holeScore.resultType.also { rt ->
                if (rt != null) {
                    scoreView.setBackgroundColor(ContextCompat.getColor(context, rt.backgroundColor))
                }
            }
            holeScore.resultType.also { rt ->
                if (rt != null) {
                    scoreView.setTextColor(ContextCompat.getColor(context, rt.foregroundColor))
                }
            }
            it.addView(scoreView)
            it.addView(scorecardDigiLabel(holeScore.stableford.toString(), true))
        }.also {
            addView(it)
        }
    }
}


private fun LinearLayout.hcpDigiLabel(text: String, addMargins: Boolean = false) = TextView(context, null, 0, R.style.DigitFont).apply {
    this.text = text
    gravity = Gravity.CENTER
    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDpToPixel(24f, context).roundToInt()).apply {
        if (addMargins) {
            val p = convertDpToPixel(1f, context).roundToInt()
            setMargins(p, p, p, p)
        } else {
            background = null
        }
    }
}

@BindingAdapter("hcpData")
fun LinearLayout.hcpData(holeResults: List<StipRoundHoleData>?) {
    // Each binding clears and rebuilds the grid, as in scorecardData.
    removeAllViews()
    holeResults?.forEach { holeScore ->
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        }.also {
            it.addView(hcpDigiLabel(holeScore.holeIndex.toString()))
            it.addView(hcpDigiLabel(holeScore.length.toString(), true))
            it.addView(hcpDigiLabel(holeScore.hcpIndex.toString(), true))
            it.addView(hcpDigiLabel(holeScore.par.toString(), true))
            // myPar is highlighted white on black, unlike the other rows.
            val scoreView = hcpDigiLabel(holeScore.myPar.toString(), true).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack))
                setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            }
            it.addView(scoreView)
            // The last row is myPar minus par: 5 against par 4 shows "1", and 3 against par 4
            // shows "-1".
            it.addView(hcpDigiLabel((holeScore.myPar - holeScore.par).toString(), true))
        }.also {
            addView(it)
        }
    }
}

@BindingAdapter("onClick")
fun View.onClick(onCLick: () -> Unit) {
    // Each binding replaces the view's previous click listener.
    setOnClickListener { onCLick.invoke() }
}

/**
 * Exactly one callback runs: f with the non-null receiver, or n when it is null.
 */
fun <T> T?.notNull(f: (T) -> Unit, n: () -> Unit) {
    if (this != null)
        f(this)
    else
        n()
}
