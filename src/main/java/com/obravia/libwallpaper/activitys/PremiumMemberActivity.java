/*
 * Shows a premium purchase screen with a horizontally auto-scrolling list of icon-and-label items,
 * five purchase options and a submit button, and drives the Google Play Billing purchase for the
 * chosen option. initViews builds the views and a BillingClient, restores owned purchases once the
 * connection reports OK, and then calls checkPurchaseState to adjust the screen. Option taps only
 * record a product id in the static selectedProductId, and submit queries that product's details
 * and launches the purchase. Results arrive in onPurchasesUpdated, which verifies the signature,
 * acknowledges and grants through AppSettings flags. A dialog is shown when a flag first turns on.
 */
package com.obravia.libwallpaper.activitys;

import android.graphics.drawable.LevelListDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.activity.BaseActivity;
import com.obravia.libwallpaper.adapter.AutoPollRecyclerView;
import com.live.wallpaper.hdwallpapers.R;

import app.core.common.prefs.AppSettings;
import app.core.feature.adapter.ProductAdapter;
import app.core.feature.dialog.PremiumDialog;
import app.core.feature.dialog.RemoveAdsDialog;
import app.core.feature.model.ProductItem;
import app.core.feature.security.SignatureVerifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing PurchasesUpdatedListener lets every BillingClient built here pass itself to
 * setListener, so all purchase results, including those from a reconnected client, end up in
 * onPurchasesUpdated.
 */
public class PremiumMemberActivity extends BaseActivity implements PurchasesUpdatedListener {

   /**
    * Icons paired by index with optionLabels in initProductItems, which loops over the labels and
    * indexes this array, so it needs at least as many entries as there are labels.
    */
   public static final int[] drawableIds = new int[] {
        R.drawable.h3, R.drawable.gq, R.drawable.gx, R.drawable.go, R.drawable.gy
    };
   
   public LevelListDrawable levelDrawable;
   public String[] optionLabels;
   public LinearLayout removeAdsOption;
   public LinearLayout foreverOption;
   public LinearLayout yearlyOption;
   public LinearLayout monthlyOption;
   public LinearLayout weeklyOption;
   /**
    * Filled by initProductItems, which only appends, so calling it a second time would duplicate
    * every item in the list.
    */
   public List<ProductItem> productItems = new ArrayList<>();
   /**
    * A product id starting with this prefix is treated as a subscription: the weekly, monthly and
    * yearly ids match it and are queried as SUBS, while the remove-ads and forever ids do not and
    * are queried as INAPP.
    */
   public static String subscriptionPrefix = "com.chipo.livewallpaper6.iab.subs";
   /**
    * Static, so it is shared by every instance in the process. initViews resets it to the weekly id
    * on each start. The purchase handlers and acknowledgeListener read it when their callbacks run.
    */
   public static String selectedProductId = "com.chipo.livewallpaper6.iab.subs_1year";
   public AutoPollRecyclerView itemsRecycler;
   public Button submitButton;
   public BillingClient billingClient;
   
   @Override
   public int getLayoutId() {
      return R.layout.ah;
   }

   @Override
   public void initViews() {
      
      itemsRecycler = findViewById(R.id.n7);
      setClickListener(R.id.n1, this);
      removeAdsOption = (LinearLayout) setClickListener(R.id.d3, this);
      yearlyOption = (LinearLayout) setClickListener(R.id.cr, this);
      monthlyOption = (LinearLayout) setClickListener(R.id.cv, this);
      foreverOption = (LinearLayout) setClickListener(R.id.cx, this);
      weeklyOption = (LinearLayout) setClickListener(R.id.cw, this);
      submitButton = (Button) setClickListener(R.id.d5, this);
      
      // Weekly is the preselected option, matching the id assigned next; the background must be a
      // LevelListDrawable or the cast throws ClassCastException.
      levelDrawable = (LevelListDrawable) weeklyOption.getBackground();
      levelDrawable.setLevel(1);
      selectedProductId = "com.chipo.livewallpaper6.iab.subs_7day";
      
      initProductItems();
      
      // setListener(this) routes purchase results from this client to onPurchasesUpdated, and
      // enablePendingPurchases lets Play deliver PENDING purchases, which handlePurchases answers
      // with a toast.
      BillingClient.Builder builder = BillingClient.newBuilder(this);
      builder.enablePendingPurchases();
      builder.setListener(this);
      billingClient = builder.build();
      
      billingClient.startConnection(new BillingClientStateListener() {
         @Override
         public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            // Nothing is restored on a non-OK response, and checkPurchaseState is not called
            // either, so the remove-ads option keeps its layout visibility.
            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
               List<Purchase> subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
               List<Purchase> inApps = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
               // Subscriptions are checked first; in-app purchases are looked at only when no
               // subscription is owned, so with both kinds owned only the subscriptions are
               // processed here.
               if (subs != null && subs.size() > 0) {
            	   Log.d("TAGG", "onBillingSetupFinished: query 1");
                  handlePurchaseList(subs);
               }
               else if (inApps != null && inApps.size() > 0) {
            	   Log.d("TAGG", "onBillingSetupFinished: query 2");
                  handlePurchaseList(inApps);
               }
               else {
            	   Log.d("TAGG", "onBillingSetupFinished: not item");
                  // Neither list has entries, so both flags are cleared and access ends once Play
                  // no longer reports an owned item.
                  AppSettings.setRemoveAds(false);
                  AppSettings.setPremium(false);   
               }
               // Runs after restoration so it reads the flags just written.
               checkPurchaseState();
            }
         }
         
         @Override
         public void onBillingServiceDisconnected() {
          
         }
      });
   }
   
   /**
    * Hides the remove-ads option once that flag is set and shows it otherwise; when premium is
    * set, the premium dialog is shown on each call, not just the first.
    */
   public void checkPurchaseState() {
	   Log.d("TAGG", "checkPurchase: ");
	   if (AppSettings.isRemoveAds()) {
		   Log.d("TAGG", "checkPurchase: getIsRemoveAd");
		   removeAdsOption.setVisibility(View.GONE);
	   }
       else {
           removeAdsOption.setVisibility(View.VISIBLE);
       }
	   
	   if (AppSettings.isPremium()) {
		   Log.d("TAGG", "checkPurchase: getIsPremium");
		   showPremiumDialog();
	   }
   }
   
   /**
    * Builds one ProductItem per label, pairing label i with drawableIds[i], and shows them in a
    * horizontal list with dividers.
    */
   public final void initProductItems() {
      optionLabels = new String[] {
         getString(R.string.he), getString(R.string.hf), getString(R.string.hg), getString(R.string.hh), getString(R.string.hi)
      };
      for (int i=0; i<optionLabels.length; i++) {
         ProductItem item = new ProductItem(drawableIds[i], optionLabels[i]);
         productItems.add(item);
      }
      
      ProductAdapter adapter = new ProductAdapter(productItems, this);
      
      LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
      itemsRecycler.setLayoutManager(layoutManager);
      itemsRecycler.addItemDecoration(new DividerItemDecoration(this, RecyclerView.HORIZONTAL));
      itemsRecycler.setAdapter(adapter);
      itemsRecycler.startAutoPoll();
   }
   
   /**
    * Each click first reads all five option backgrounds, so every one must be a LevelListDrawable
    * even when close or submit is tapped. An option tap sets selectedProductId, puts level 1 on
    * its own background and level 0 on the others, changes the submit label and logs an event;
    * nothing is bought until submit.
    */
   @Override
   public void onClick(final View v) {
      
	  LevelListDrawable yearlyLevelDrawable = (LevelListDrawable) yearlyOption.getBackground();
	  LevelListDrawable weeklyLevelDrawable = (LevelListDrawable) weeklyOption.getBackground();
	  LevelListDrawable monthlyLevelDrawable = (LevelListDrawable) monthlyOption.getBackground();
	  LevelListDrawable foreverLevelDrawable = (LevelListDrawable) foreverOption.getBackground();
	  LevelListDrawable removeAdsLevelDrawable = (LevelListDrawable) removeAdsOption.getBackground();
	  
      if (v.getId() == R.id.n1) {
         finish();
      }
      else if (v.getId() == R.id.d3) {
         selectedProductId = "com.chipo.livewallpaper6.iab.product.remove_ads";
         
         // When remove-ads is already owned its background level is not raised, while the other
         // four are still reset to 0.
         if (!AppSettings.isRemoveAds()) {
        	 removeAdsLevelDrawable.setLevel(1);	 
         }
         
         yearlyLevelDrawable.setLevel(0);
         weeklyLevelDrawable.setLevel(0);
         monthlyLevelDrawable.setLevel(0);
         foreverLevelDrawable.setLevel(0);
   
         submitButton.setText(R.string.hq);
         FirebaseAnalytics.getInstance(this).logEvent("SUBSCRIPTION_REMOVE_ADS_CLICK_EVENT", null);
      }
      else if (v.getId() == R.id.cw) {
         selectedProductId = "com.chipo.livewallpaper6.iab.subs_7day";
         
         removeAdsLevelDrawable.setLevel(0);
         yearlyLevelDrawable.setLevel(0);
         weeklyLevelDrawable.setLevel(1);
         monthlyLevelDrawable.setLevel(0);
         foreverLevelDrawable.setLevel(0);
            
         if (!AppSettings.isRemoveAds()) {
        	 removeAdsLevelDrawable.setLevel(0);   
         }
         
         submitButton.setText(R.string.ho);
         FirebaseAnalytics.getInstance(this).logEvent("SUBSCRIPTION_7DAY_CLICK_EVENT", null);
      }
      else if (v.getId() == R.id.cr) {
         selectedProductId = "com.chipo.livewallpaper6.iab.subs_1year";
         
         removeAdsLevelDrawable.setLevel(0);
         yearlyLevelDrawable.setLevel(1);
         weeklyLevelDrawable.setLevel(0);
         monthlyLevelDrawable.setLevel(0);
         foreverLevelDrawable.setLevel(0);
            
         if (!AppSettings.isRemoveAds()) {
        	 removeAdsLevelDrawable.setLevel(0);	 
         }

         submitButton.setText(R.string.hr);
         FirebaseAnalytics.getInstance(this).logEvent("SUBSCRIPTION_1YEAR_CLICK_EVENT", null);
      }
      else if (v.getId() == R.id.cv) {
         selectedProductId = "com.chipo.livewallpaper6.iab.subs_1month";
         
         removeAdsLevelDrawable.setLevel(0);
         yearlyLevelDrawable.setLevel(0);
         weeklyLevelDrawable.setLevel(0);
         monthlyLevelDrawable.setLevel(1);
         foreverLevelDrawable.setLevel(0);
            
         if (!AppSettings.isRemoveAds()) {
        	 removeAdsLevelDrawable.setLevel(0);
         }
         
         submitButton.setText(R.string.hn);
         FirebaseAnalytics.getInstance(this).logEvent("SUBSCRIPTION_1MONTH_CLICK_EVENT", null);
      }
      else if (v.getId() == R.id.cx) {
         selectedProductId = "com.chipo.livewallpaper6.iab.product.forever";
         
         removeAdsLevelDrawable.setLevel(0);
         yearlyLevelDrawable.setLevel(0);
         weeklyLevelDrawable.setLevel(0);
         monthlyLevelDrawable.setLevel(0);
         foreverLevelDrawable.setLevel(1);
            
         if (!AppSettings.isRemoveAds()) {
        	 removeAdsLevelDrawable.setLevel(0);	 
         }
         
         submitButton.setText(R.string.hp);
         FirebaseAnalytics.getInstance(this).logEvent("PRODUCT_FOREVER_CLICK_EVENT", null);
      }
      else if (v.getId() == R.id.d5) {
    	  FirebaseAnalytics.getInstance(this).logEvent("BTN_SUBMIT_PREMIUM_CLICK_EVENT", null);
    	  // A ready client launches at once. Otherwise a new client replaces the field, and the
    	  // flow starts only when its setup returns OK; a failed setup is only logged.
    	  if (billingClient.isReady()) {
    		  startBillingFlow();    
    	  }
    	  else {
    		  // Reconnect to the billing service before starting the purchase
    		  BillingClient.Builder builder = BillingClient.newBuilder(this);
    	      builder.enablePendingPurchases();
    	      builder.setListener(this);
    	      billingClient = builder.build();
    	      billingClient.startConnection(new BillingClientStateListener() {
                  @Override
                  public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                     if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    	 startBillingFlow();
                     }
                     else {
                        Log.e("TAG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                     }
                  }
                  
                  @Override
                  public void onBillingServiceDisconnected() {
                   
                  }
               });    
    	  }
      }
   }
   
   @Override
    public void onDestroy() {
        super.onDestroy();
        
        // billingClient is built in initViews and may have been replaced by a reconnect in onClick.
        // Only the current client is ended here.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
       if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
    	  Log.e("TAGG", "onPurchasesUpdated: 1 ");
          handlePurchases(purchases);
       }
       else if (billingResult.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
    	   Log.e("TAGG", "onPurchasesUpdated: 2 ");
    	   // Play refuses to sell an item the user already owns, so owned purchases are re-read
    	   // and restored the same way as at startup; unlike startup, both flags stay as they are
    	   // when both lists are empty.
    	   List<Purchase> subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
           List<Purchase> inApps = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
           if (subs != null && subs.size() > 0) {
        	   Log.d("TAGG", "onPurchasesUpdated: query 1");
              handlePurchaseList(subs);
           }
           else if (inApps != null && inApps.size() > 0) {
        	   Log.d("TAGG", "onPurchasesUpdated: query 2");
              handlePurchaseList(inApps);
           }
       }
       else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            FirebaseAnalytics.getInstance(this).logEvent("PURCHASES_CANCLE_EVENT", null);
            Log.d("TAGG", "onPurchasesUpdated: Purchase Canceled");
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
       }
       else {
          Log.e("TAGG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
       }
    }
    
    /**
     * Requests details for the single selected id, typed by its prefix. Example: the monthly id
     * starts with subscriptionPrefix and goes as SUBS, and the forever id goes as INAPP. Since
     * only one id is asked for, the first returned entry is the one launched, and an empty list
     * means Play returned no details for it.
     */
    public final void startBillingFlow() {
        List<String> skuList = new ArrayList<>();
        skuList.add(selectedProductId);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        if (selectedProductId.startsWith(subscriptionPrefix)) {
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        }
        else {
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        }
        
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                            @Nullable List<SkuDetails> skuDetailsList) {
                       if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                          if (skuDetailsList != null && skuDetailsList.size() > 0) {
                             BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                   .setSkuDetails(skuDetailsList.get(0))
                                   .build();
                             // The outcome of the launched flow comes back through
                             // onPurchasesUpdated, not through this listener.
                             billingClient.launchBillingFlow(PremiumMemberActivity.this, flowParams);
                          }
                          else {
                             Toast.makeText(getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT)
                                   .show();       
                          }
                       }
                       else {
                          Log.e("TAG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                       }
                    }
                });
    }

    /**
     * Handles only entries whose SKU equals selectedProductId; any other product in the list is
     * skipped. A failed signature check returns at once, so later entries in the same list are not
     * handled.
     */
    public final void handlePurchases(List<Purchase>  purchases) {
    	Log.d("TAGG", "handlePurchases:");
        for(Purchase purchase:purchases) {
            if (selectedProductId.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!verifyPurchaseSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                	FirebaseAnalytics.getInstance(this).logEvent("HANDLE_PURCHASES_INVALID_EVENT", null);
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }

                FirebaseAnalytics.getInstance(this).logEvent("HANDLE_PURCHASES_VALID_EVENT", null);
                
                // An unacknowledged purchase is acknowledged first and granted in
                // acknowledgeListener once Play replies. An already acknowledged one is granted
                // here from its own SKU: subscriptions and the forever product set premium, and
                // the remove-ads product sets remove-ads.
                if (!purchase.isAcknowledged()) {
                   Log.d("TAGG", "handlePurchases: !isAcknowledged");
                   AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                    builder.setPurchaseToken(purchase.getPurchaseToken());

                    AcknowledgePurchaseParams acknowledgePurchaseParams = builder.build();

                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                }
                else {
                   Log.d("TAGG", "handlePurchases: isAcknowledged");
                   if (purchase.getSku().startsWith(subscriptionPrefix) || purchase.getSku().equals("com.chipo.livewallpaper6.iab.product.forever")) {
                	   Log.d("TAGG", "handlePurchases: getIsPremium" + AppSettings.isPremium());
                      // The dialog appears only when the flag goes from false to true, so a
                      // purchase delivered again does not show it twice.
                      if (!AppSettings.isPremium()) {
                         AppSettings.setPremium(true);
                         showPremiumDialog();   
                      }
                   }
 
                   if (purchase.getSku().equals("com.chipo.livewallpaper6.iab.product.remove_ads")) {
                	   Log.d("TAGG", "handlePurchases: getIsRemoveAd" + AppSettings.isRemoveAds());
                      if (!AppSettings.isRemoveAds()) {
                         AppSettings.setRemoveAds(true);
                         showRemoveAdsDialog();
                      }
                   }
                }
                
            }
            else if (selectedProductId.equals(purchase.getSku()) &&
                    purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            }
            else if (selectedProductId.equals(purchase.getSku()) &&
                    purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                // An unspecified state clears both flags, including one that a different owned
                // product had set.
                AppSettings.setPremium(false);
                AppSettings.setRemoveAds(false);
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    // Restores already owned purchases of any product, without acknowledging them
    public final void handlePurchaseList(List<Purchase> purchases) {
    	// Unlike handlePurchases, every PURCHASED entry counts regardless of selectedProductId.
    	// Pending and unspecified entries are skipped with no toast and no flag change, and a bad
    	// signature stops the loop for the rest of the list.
    	Log.d("TAGG", "handlePurchases:");
		 for(Purchase purchase:purchases) {
			 if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
				 if (!verifyPurchaseSignature(purchase.getOriginalJson(), purchase.getSignature())) {
					 FirebaseAnalytics.getInstance(this).logEvent("HANDLE_PURCHASES_INVALID_EVENT", null);
					 Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
					 return;
				 }
				 
				 FirebaseAnalytics.getInstance(this).logEvent("HANDLE_PURCHASES_VALID_EVENT", null);
				 Log.d("TAGG", "handlePurchases: isAcknowledged");
               	 if (purchase.getSku().startsWith(subscriptionPrefix) || purchase.getSku().equals("com.chipo.livewallpaper6.iab.product.forever")) {
               		 Log.d("TAGG", "handlePurchases: getIsPremium" + AppSettings.isPremium());
               		 if (!AppSettings.isPremium()) {
               			 AppSettings.setPremium(true);
               			 showPremiumDialog();   
               		 }
               	 }

               	 if (purchase.getSku().equals("com.chipo.livewallpaper6.iab.product.remove_ads")) {
               		 Log.d("TAGG", "handlePurchases: getIsRemoveAd" + AppSettings.isRemoveAds());
               		 if (!AppSettings.isRemoveAds()) {
               			 AppSettings.setRemoveAds(true);
               			 showRemoveAdsDialog();
               		 }
               	 }
			 }
        }
	}
    
    /**
     * The window is stretched to full screen with a transparent background, so only the dialog's
     * own layout is visible over the activity.
     */
    public final void showPremiumDialog() {
        PremiumDialog dialog = new PremiumDialog(this);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 
            ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
    
    /**
     * Sized and backed the same way as the premium dialog.
     */
    public final void showRemoveAdsDialog() {
        RemoveAdsDialog dialog = new RemoveAdsDialog(this);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 
            ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
    
    /**
     * Checks the purchase JSON against its signature using the embedded public key. The result is
     * whatever SignatureVerifier.verify returns, and an IOException from it counts as a failed
     * check.
     */
    public final boolean verifyPurchaseSignature(String signedData, String signature) {
        try {
            return SignatureVerifier.verify(
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqrjcOzXzpFOGO0p2m8TbeILNvWHKPk2iFR+SVOOsmGmnJ0iGXBGu8lK+OspBnwtWjQIcm+KqbYftb4sGmxrxnflnaGgYsQicES/8h6qtHN90hAiEaY4hlB8O9jsj3G71C6l4JJg0qs3FdT9Q4rEcQ/BDusg4OnW/F5pefsM8hKNrFAd8y72Inv1Xch++EYjMsCThyGMw1xkTJjmRRqr5Ece5Xq6tTBR/2Oeh/Ab85xr89+E2Zk9ZXtBRlny4pe2y386BSquC/O+R1vd11P35GrfS4llJMmwY9CYMR+44dq0irYtbaBzNI5bj6MEE+4VCjv7yYGhdhNmtsdac3ppagwIDAQAB",
                    signedData,
                    signature
            );
        } catch (IOException e) {
            return false;
        }
    }
    
    /**
     * Chooses the flag from selectedProductId as it stands when Play replies, not from the
     * acknowledged purchase: the remove-ads id sets remove-ads and any other id sets premium. On a
     * non-OK result nothing is granted and no toast is shown.
     */
    public AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("PURCHASES_ACKNOWLEDGED_EVENT", null);
                if (selectedProductId.equals("com.chipo.livewallpaper6.iab.product.remove_ads")) {
                   if (!AppSettings.isRemoveAds()) {
                      AppSettings.setRemoveAds(true);
                      showRemoveAdsDialog();
                   }      
                }
                else {
                   if (!AppSettings.isPremium()) {
                      AppSettings.setPremium(true);
                      showPremiumDialog();
                   }      
                }
                
                // The toast appears after every OK acknowledgement, even when the flag was already
                // set and no dialog opened.
                Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
            }
        }
    };

}
