package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * Stand-in for Google Pay's Wallet entry point (com.google.android.gms.wallet is not served here).
 * It hands out the stand-in PaymentsClient; the environment has no effect, as no Google Pay
 * server is reached.
 */
public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        private WalletOptions() {
        }

        public static final class Builder {
            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
