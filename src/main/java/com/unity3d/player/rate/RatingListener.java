/*
 * ProperRatingBar calls this with itself on every rating change, whether made by the user or in
 * code.
 */
package com.unity3d.player.rate;

public interface RatingListener {
    void onRatePicked(ProperRatingBar ratingBar);
}
