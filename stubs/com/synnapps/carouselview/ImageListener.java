package com.synnapps.carouselview;

import android.widget.ImageView;

/**
 * Stand-in for carouselview's ImageListener (the carouselview library is not served here): fills
 * the image of one page.
 */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
