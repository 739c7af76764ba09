/*
 * Builds the popup around one black-on-white TextView, which sizes the window to the help text.
 */
package lib.common.tutorial.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.live.wallpaper.hdwallpapers.R;

/**
 * The tutorial's help text in a popup. A tap outside closes it.
 */
public class TutorialPopup extends PopupWindow {

    public TutorialPopup(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText(R.string.tutorial_help);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.WHITE);
        // Padding is in pixels, not dp.
        text.setPadding(32, 32, 32, 32);
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input, so the back key closes it as well.
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
