package com.google.android.gms.wallet;

/**
 * Stand-in for Google Pay's PaymentDataRequest (com.google.android.gms.wallet is not served
 * here). The stand-in PaymentsClient answers without reading it.
 */
public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest();
    }
}
