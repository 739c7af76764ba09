/*
 * Tests the premium purchase screen: which option is selected, the self-scrolling strip, the
 * submit path through querySkuDetailsAsync, and how purchase results and acknowledgements set or
 * clear the premium and remove-ads flags. One test seeds BillingClient.OWNED before launch to
 * control what the screen finds at start, and tearDown clears that map after every test.
 * purchase() builds Purchase objects from JSON, and assertDialog checks and closes the grant
 * dialog that the acknowledge paths open.
 */
package com.obravia.libwallpaper.activitys;

import static android.os.Looper.getMainLooper;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.Purchase;
import com.live.wallpaper.hdwallpapers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.common.prefs.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PremiumMemberActivityTest {

    /**
     * The option views in the order of the product ids in eachOptionTapSelectsItsProduct: remove
     * ads, weekly, yearly, monthly, forever.
     */
    static final int[] OPTIONS = {R.id.d3, R.id.cw, R.id.cr, R.id.cv, R.id.cx};

    @After
    public void tearDown() {
        BillingClient.OWNED.clear();
    }

    static PremiumMemberActivity launch() {
        return Robolectric.buildActivity(PremiumMemberActivity.class).setup().get();
    }

    /**
     * The selected option's background is at drawable level 1 and every other option's at 0. This
     * checks the highlight and also that no other option kept one.
     */
    static void assertSelected(PremiumMemberActivity a, int id) {
        for (int o : OPTIONS) {
            assertEquals(o == id ? 1 : 0, a.findViewById(o).getBackground().getLevel());
        }
    }

    /**
     * Only productId, purchaseState and purchaseToken are set in the JSON. The tests below show
     * that a PURCHASED purchase built this way ends in Error : Invalid Purchase.
     */
    static Purchase purchase(String id, int state) throws Exception {
        return new Purchase("{\"productId\":\"" + id + "\",\"purchaseState\":" + state + ",\"purchaseToken\":\"t\"}", "c2ln");
    }

    @Test
    public void opensWithWeeklySelectedAndScrollingStripAndClearsFlagsOfEmptyStore() {
        // Flags that are true before launch must be cleared when the store reports nothing owned.
        AppSettings.setPremium(true);
        AppSettings.setRemoveAds(true);
        PremiumMemberActivity a = launch();
        assertSelected(a, R.id.cw);
        RecyclerView strip = a.findViewById(R.id.n7);
        assertEquals(5, strip.getAdapter().getItemCount());
        // The strip advances on its own: 500 ms of main looper time must move its horizontal
        // scroll offset forward.
        int start = strip.computeHorizontalScrollOffset();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(strip.computeHorizontalScrollOffset() > start);
        assertFalse(AppSettings.isPremium());
        assertFalse(AppSettings.isRemoveAds());
        assertEquals(View.VISIBLE, a.findViewById(R.id.d3).getVisibility());
        // With nothing owned, no grant dialog is opened.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachOptionTapSelectsItsProduct() {
        PremiumMemberActivity a = launch();
        String p = "com.chipo.livewallpaper6.iab.";
        String[] ids = {p + "product.remove_ads", p + "subs_7day", p + "subs_1year", p + "subs_1month", p + "product.forever"};
        int[] texts = {R.string.hq, R.string.ho, R.string.hr, R.string.hn, R.string.hp};
        String[] events = {"SUBSCRIPTION_REMOVE_ADS", "SUBSCRIPTION_7DAY", "SUBSCRIPTION_1YEAR", "SUBSCRIPTION_1MONTH", "PRODUCT_FOREVER"};
        for (int i = 0; i < 5; i++) {
            a.findViewById(OPTIONS[i]).performClick();
            assertSelected(a, OPTIONS[i]);
            // selectedProductId is static and is set by each option tap, along with the submit
            // text and an analytics line.
            assertEquals(ids[i], PremiumMemberActivity.selectedProductId);
            assertEquals(a.getString(texts[i]), ((TextView) a.findViewById(R.id.d5)).getText().toString());
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
            assertEquals(events[i] + "_CLICK_EVENT", logs.get(logs.size() - 1).msg);
        }
        // remove-ads already owned: its option is not highlighted
        AppSettings.setRemoveAds(true);
        a.findViewById(R.id.d3).performClick();
        assertEquals(ids[0], PremiumMemberActivity.selectedProductId);
        assertEquals(0, a.findViewById(R.id.d3).getBackground().getLevel());
    }

    @Test
    public void submitEndsCanceledAlsoAfterReconnect() {
        PremiumMemberActivity a = launch();
        // The default client ends the purchase flow as canceled. After its connection is ended,
        // the next submit must build a new, ready BillingClient, which also ends canceled.
        a.findViewById(R.id.d5).performClick();
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        BillingClient old = a.billingClient;
        old.endConnection();
        a.findViewById(R.id.d5).performClick();
        assertNotSame(old, a.billingClient);
        assertTrue(a.billingClient.isReady());
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitAsksForTheSelectedTypeAndReportsAMissingItem() {
        PremiumMemberActivity a = launch();
        List<String> types = new ArrayList<>();
        // This client records each SKU type it is asked for and answers OK with an empty list,
        // which the screen reports as Purchase Item not Found.
        a.billingClient = new BillingClient(a) {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
                types.add(params.getSkuType());
                listener.onSkuDetailsResponse(new BillingResult(OK, ""), new ArrayList<>());
            }
        };
        a.findViewById(R.id.d5).performClick();
        assertEquals("Purchase Item not Found", ShadowToast.getTextOfLatestToast());
        // The weekly default queries SUBS, and after the forever option is chosen the query uses
        // INAPP, in that order.
        a.findViewById(R.id.cx).performClick();
        a.findViewById(R.id.d5).performClick();
        assertEquals(List.of(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP), types);
    }

    @Test
    public void purchaseResultsByState() throws Exception {
        PremiumMemberActivity a = launch();
        String id = PremiumMemberActivity.selectedProductId;
        // A PURCHASED result that fails verification grants nothing and opens no dialog.
        a.onPurchasesUpdated(new BillingResult(OK, ""), List.of(purchase(id, Purchase.PurchaseState.PURCHASED)));
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(AppSettings.isPremium());
        assertNull(ShadowDialog.getLatestDialog());

        a.handlePurchases(List.of(purchase(id, Purchase.PurchaseState.PENDING)));
        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());

        // UNSPECIFIED_STATE clears both flags even when they were set.
        AppSettings.setPremium(true);
        AppSettings.setRemoveAds(true);
        a.handlePurchases(List.of(purchase(id, Purchase.PurchaseState.UNSPECIFIED_STATE)));
        assertEquals("Purchase Status Unknown", ShadowToast.getTextOfLatestToast());
        assertFalse(AppSettings.isPremium());
        assertFalse(AppSettings.isRemoveAds());
    }

    @Test
    public void restoreOfUnverifiablePurchaseGrantsNothing() throws Exception {
        // Seeded before launch, so the screen meets this purchase at start and reports it as
        // invalid.
        BillingClient.OWNED.put(BillingClient.SkuType.SUBS,
                List.of(purchase("com.chipo.livewallpaper6.iab.subs_1year", Purchase.PurchaseState.PURCHASED)));
        PremiumMemberActivity a = launch();
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(AppSettings.isPremium());
        assertNull(ShadowDialog.getLatestDialog());

        BillingClient.OWNED.clear();
        BillingClient.OWNED.put(BillingClient.SkuType.INAPP,
                List.of(purchase("com.chipo.livewallpaper6.iab.product.remove_ads", Purchase.PurchaseState.PURCHASED)));
        ShadowToast.reset();
        // ITEM_ALREADY_OWNED with a null list still leads to the seeded INAPP remove-ads purchase
        // being checked and reported as invalid.
        a.onPurchasesUpdated(new BillingResult(ITEM_ALREADY_OWNED, ""), null);
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(AppSettings.isRemoveAds());
    }

    /**
     * Checks that the dialog fills the window over a transparent background and shows the given
     * message. It then closes the dialog through its close view and returns it for identity
     * checks.
     */
    static Dialog assertDialog(PremiumMemberActivity a, int message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(MATCH_PARENT, d.getWindow().getAttributes().width);
        assertEquals(MATCH_PARENT, d.getWindow().getAttributes().height);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) shadowOf(d.getWindow()).getBackgroundDrawable()).getColor());
        assertEquals(a.getString(message), ((TextView) d.findViewById(R.id.dialog_message)).getText().toString());
        d.findViewById(R.id.dialog_close).performClick();
        assertFalse(d.isShowing());
        return d;
    }

    @Test
    public void acknowledgedPurchaseGrantsAndShowsItsDialog() {
        PremiumMemberActivity a = launch();
        // Only an OK acknowledgement grants anything: ITEM_ALREADY_OWNED changes no flag and opens
        // no dialog.
        a.acknowledgeListener.onAcknowledgePurchaseResponse(new BillingResult(ITEM_ALREADY_OWNED, ""));
        assertFalse(AppSettings.isPremium());
        assertNull(ShadowDialog.getLatestDialog());

        // With the weekly default selected, OK sets premium, shows Item Purchased and opens the
        // premium dialog.
        a.acknowledgeListener.onAcknowledgePurchaseResponse(new BillingResult(OK, ""));
        assertTrue(AppSettings.isPremium());
        assertEquals("Item Purchased", ShadowToast.getTextOfLatestToast());
        Dialog premium = assertDialog(a, R.string.premium_granted);
        // A second OK leaves the same dialog object as the latest one.
        a.acknowledgeListener.onAcknowledgePurchaseResponse(new BillingResult(OK, ""));
        assertSame(premium, ShadowDialog.getLatestDialog());

        // Once remove ads is selected, the next acknowledgement sets removeAds and shows that
        // product's own message.
        a.findViewById(R.id.d3).performClick();
        a.acknowledgeListener.onAcknowledgePurchaseResponse(new BillingResult(OK, ""));
        assertTrue(AppSettings.isRemoveAds());
        assertDialog(a, R.string.remove_ads_granted);
    }
}
