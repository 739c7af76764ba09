// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener: a local store that owns nothing and answers unpaid; not the real library.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
