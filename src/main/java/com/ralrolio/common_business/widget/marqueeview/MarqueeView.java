/*
 * A ViewFlipper that shows a list as one single-line TextView per item and lets the flipper cycle
 * through them every INTERVAL_MS. setData rebuilds every child on each call, so it can be called
 * again with new data. A single item stays still, and null leaves the view empty and stopped.
 */
package com.ralrolio.common_business.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical text marquee: one line at a time, flipping to the next every few seconds. Items are
 * strings or {@link MarqueeTextProvider}s.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
    }

    /** Replaces the lines shown; flipping starts when there is more than one. */
    public void setData(List<?> data) {
        // Stopped first so that an old list that was flipping does not keep flipping when the new
        // one has one item or none.
        stopFlipping();
        removeAllViews();
        if (data == null) return;
        for (Object item : data) {
            CharSequence text = item instanceof MarqueeTextProvider
                    ? ((MarqueeTextProvider) item).getText() : String.valueOf(item);
            TextView line = new TextView(getContext());
            line.setSingleLine(true);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setText(text);
            addView(line);
        }
        if (data.size() > 1) startFlipping();
    }
}
