// Stand-in for the Play Billing library's SkuDetails: a local store that owns nothing and answers unpaid; not the real library.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}
