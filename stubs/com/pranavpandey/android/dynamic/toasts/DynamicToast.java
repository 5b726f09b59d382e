package com.pranavpandey.android.dynamic.toasts;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Dynamic Toasts library (com.pranavpandey.android:dynamic-toasts is not served
 * here): the success and warning toasts the app asks for, shown as plain Android toasts.
 */
public final class DynamicToast {
    private DynamicToast() {
    }

    public static Toast makeSuccess(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeWarning(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
