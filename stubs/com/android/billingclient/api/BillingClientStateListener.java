// Stand-in for the Play Billing library's BillingClientStateListener: a local store that owns nothing and answers unpaid; not the real library.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
