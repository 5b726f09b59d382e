package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Pay's PaymentsClient (com.google.android.gms.wallet is not served here).
 * Google Pay can't be reached, so it answers "not ready to pay" and loadPaymentData never pays:
 * its task fails with API_NOT_CONNECTED. Only a test's own call to setTestAnswers changes that.
 */
public class PaymentsClient {
    private static boolean testReadyToPay = false;
    private static String testPaymentDataJson = null;

    PaymentsClient() {
    }

    /**
     * Test hook: what isReadyToPay answers and, when not null, the PaymentData JSON that
     * loadPaymentData returns. setTestAnswers(false, null) restores the defaults.
     */
    public static void setTestAnswers(boolean readyToPay, String paymentDataJson) {
        testReadyToPay = readyToPay;
        testPaymentDataJson = paymentDataJson;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(testReadyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (testPaymentDataJson != null) {
            return Tasks.forResult(PaymentData.fromJson(testPaymentDataJson));
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
    }
}
