/*
 * Unlike the library's ViewPager carousel, with its indicator dots and automatic sliding, this
 * stub has neither, and it scrolls freely without snapping to pages.
 */
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for com.synnapps.carouselview.CarouselView (the carouselview library is not served
 * here): a horizontally scrolling row of pageCount image pages, each as wide as the view, whose
 * images the ImageListener fills.
 */
public class CarouselView extends HorizontalScrollView {
    private final LinearLayout pages;
    private int pageCount;
    private ImageListener imageListener;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.HORIZONTAL);
        addView(pages, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        rebuild();
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
        rebuild();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::rebuild);
        }
    }

    private void rebuild() {
        pages.removeAllViews();
        int width = getWidth() > 0 ? getWidth() : LinearLayout.LayoutParams.MATCH_PARENT;
        for (int i = 0; i < pageCount; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pages.addView(image, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            if (imageListener != null) {
                imageListener.setImageForPosition(i, image);
            }
        }
    }
}
