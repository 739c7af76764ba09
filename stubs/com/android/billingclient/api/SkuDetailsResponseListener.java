// Stand-in for the Play Billing library's SkuDetailsResponseListener: a local store that owns nothing and answers unpaid; not the real library.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
