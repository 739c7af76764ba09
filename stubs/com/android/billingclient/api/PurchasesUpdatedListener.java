// Stand-in for the Play Billing library's PurchasesUpdatedListener: a local store that owns nothing and answers unpaid; not the real library.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
