package com.google.android.gms.wallet;

/**
 * Stand-in for Google Pay's IsReadyToPayRequest (com.google.android.gms.wallet is not served
 * here). The stand-in PaymentsClient answers without reading it.
 */
public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
