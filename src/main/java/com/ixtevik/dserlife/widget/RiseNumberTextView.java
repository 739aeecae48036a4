package com.ixtevik.dserlife.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts an integer from one value to another over a duration; the text is
 * always a plain integer.
 */
public class RiseNumberTextView extends TextView {
    private int from;
    private int to;
    private long duration = 1000;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInteger(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }
}
