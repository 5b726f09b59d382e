package com.google.android.gms.wallet;

/**
 * Stand-in for Google Pay's WalletConstants (com.google.android.gms.wallet is not served here).
 * Only the constant the app uses, with the library's value.
 */
public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {
    }
}
