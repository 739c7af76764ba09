package app.core.feature.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.live.wallpaper.hdwallpapers.R;

/**
 * Tells the user that premium is now theirs. Its close button dismisses it.
 */
public class PremiumDialog extends Dialog {

    public PremiumDialog(Context context) {
        this(context, R.string.premium_granted);
    }

    /**
     * The content is set here, before the caller sizes the window, so that the size it gives
     * stays when the dialog is shown.
     */
    protected PremiumDialog(Context context, int messageId) {
        super(context);
        setContentView(R.layout.dialog_purchase);
        ((TextView) findViewById(R.id.dialog_message)).setText(messageId);
        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
