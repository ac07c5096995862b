/*
 * Dialog that owns no rating logic. The activity passes in what a star pick and a "Later" click
 * do, and onCreate attaches them to the rate bar and the later view.
 */
package com.unity3d.player.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.ixvevan.piano.R;
import com.unity3d.player.rate.ProperRatingBar;
import com.unity3d.player.rate.RatingListener;

/** The rate dialog: star picks go to the RatingListener, "Later" closes it. */
public class RateDialog extends Dialog {
    private final View.OnClickListener mListener;
    private final RatingListener mRatingListener;

    public RateDialog(Activity activity, View.OnClickListener listener, RatingListener ratingListener) {
        super(activity);
        mListener = listener;
        mRatingListener = ratingListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ProperRatingBar) findViewById(R.id.rate_bar)).setRatingListener(mRatingListener);
        findViewById(R.id.rate_later).setOnClickListener(v -> {
            // Dismissing first means the click listener runs with the dialog already closed.
            dismiss();
            mListener.onClick(v);
        });
    }
}
