package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (the image-picker library is not
 * served here). start() lets the user pick an image with the system's content picker and delivers
 * it to the fragment's onActivityResult under the library's request code 2404, the picked image's
 * URI as the result intent's data. Cropping, compression and the size limit are recorded but not
 * applied: the app receives the picked image as it is.
 */
public class ImagePicker {
    public static final int REQUEST_CODE = 2404;

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private boolean cropSquare;
        private int maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder cropSquare() {
            this.cropSquare = true;
            return this;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
