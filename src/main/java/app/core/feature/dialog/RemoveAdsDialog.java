package app.core.feature.dialog;

import android.content.Context;

import com.live.wallpaper.hdwallpapers.R;

/**
 * Tells the user that ads are now removed. Its close button dismisses it.
 */
public class RemoveAdsDialog extends PremiumDialog {

    public RemoveAdsDialog(Context context) {
        super(context, R.string.remove_ads_granted);
    }
}
