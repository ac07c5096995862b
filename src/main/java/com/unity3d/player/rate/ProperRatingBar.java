package com.unity3d.player.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** A star rating bar that tells its RatingListener each time the rating changes. */
public class ProperRatingBar extends RatingBar {

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatingListener(RatingListener listener) {
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatePicked(this));
    }
}
