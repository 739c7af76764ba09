// Stand-in for the Play Billing library's Purchase: a local store that owns nothing and answers unpaid; not the real library.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        public PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }

    private final String originalJson;
    private final String signature;
    private final String sku;
    private final int purchaseState;
    private final String purchaseToken;
    boolean acknowledged; // set by BillingClient.acknowledgePurchase

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        JSONObject json = new JSONObject(originalJson);
        this.sku = json.getString("productId");
        this.purchaseState = json.getInt("purchaseState");
        this.purchaseToken = json.getString("purchaseToken");
        this.acknowledged = json.optBoolean("acknowledged", false);
    }

    public String getSku() {
        return sku;
    }

    /**
     * Returns the stored purchaseState as written, so 0 reads as UNSPECIFIED_STATE; the real
     * library maps a stored 4 to PENDING and other values to PURCHASED.
     */
    public int getPurchaseState() {
        return purchaseState;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
