package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * Stand-in for Google Pay's PaymentData (com.google.android.gms.wallet is not served here): the
 * JSON answer of a payment, carried in the result intent as the library does.
 */
public final class PaymentData {
    private static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /**
     * Null when the intent carries no payment data.
     */
    public static PaymentData getFromIntent(Intent data) {
        String json = data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    void putIntoIntent(Intent data) {
        data.putExtra(EXTRA_PAYMENT_DATA, json);
    }

    public String toJson() {
        return json;
    }
}
