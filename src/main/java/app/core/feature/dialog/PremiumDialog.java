package app.core.feature.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.live.wallpaper.hdwallpapers.R;

/**
 * Tells the user that premium is now theirs. Its close button dismisses it.
 */
public class PremiumDialog extends Dialog {

    public final int messageId;

    public PremiumDialog(Context context) {
        this(context, R.string.premium_granted);
    }

    protected PremiumDialog(Context context, int messageId) {
        super(context);
        this.messageId = messageId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
