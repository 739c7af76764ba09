/*
 * Clips each draw to a rounded rectangle the size of the view, then lets ImageView draw inside it.
 */
package com.obravia.libwallpaper.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to rounded corners.
 */
public class RoundedImageView extends ImageView {

    public final Path path = new Path();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius follows the shorter side: a 300 by 120 view gets 20.
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        // The one path is reused, so it is cleared before each new rectangle.
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
