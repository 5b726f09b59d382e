package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for com.github.dhaval2404.imagepicker's ImagePicker (the library is not served here),
 * with only the members the app calls: with(fragment), cropSquare(), compress(kb),
 * maxResultSize(w, h) and start(). start() opens the system's image chooser
 * (Intent.ACTION_GET_CONTENT, image/*) for the fragment's result under the library's request code
 * 2404, so the fragment's onActivityResult receives the picked image's Uri as the intent's data,
 * as with the library. The crop and size options are kept on the builder but not applied: the
 * picked image comes back as it is.
 */
public class ImagePicker {

    /** The library's request code, which the callers check. */
    public static final int REQUEST_CODE = 2404;

    private ImagePicker() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private boolean cropSquare = false;
        private long maxSizeKb = 0;
        private int maxWidth = 0;
        private int maxHeight = 0;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Asks for a square crop (1:1). */
        public Builder cropSquare() {
            this.cropSquare = true;
            return this;
        }

        /** Largest wanted file size in kilobytes. */
        public Builder compress(int maxSize) {
            this.maxSizeKb = maxSize;
            return this;
        }

        /** Largest wanted resolution in pixels. */
        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        /** Opens the image chooser; the result goes to the fragment's onActivityResult. */
        @SuppressWarnings("deprecation")
        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE);
        }
    }
}
