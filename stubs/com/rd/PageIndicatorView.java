// Stand-in for the PageIndicatorView library's view: draws a row of dots with the
// selected one highlighted; not the real library.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    /**
     * Reads no piv_ attributes, and onDraw always paints grey dots of 4 dp radius spaced 12 dp
     * apart, whereas the real view takes its count, colours, radius and padding from those
     * attributes.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setProgress(int position, float progress) {
        this.selection = progress >= 0.5f && count > 0 ? (position + 1) % count : position;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) dp(16), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = getCount();
        if (n <= 0) {
            return;
        }
        float radius = dp(4);
        float spacing = dp(12);
        float rowWidth = (n - 1) * spacing;
        float startX = (getWidth() - rowWidth) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }
}
