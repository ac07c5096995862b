/*
 * Holds the single rate row in memory: the number of quits and whether the user has rated.
 */
package com.unity3d.player.db.bean;

public class RateDb {
    private int mQuitTimes;
    private boolean mIsRated;

    public int getMQuitTimes() {
        return mQuitTimes;
    }

    public void setMQuitTimes(int quitTimes) {
        mQuitTimes = quitTimes;
    }

    public boolean getMIsRated() {
        return mIsRated;
    }

    public void setMIsRated(boolean isRated) {
        mIsRated = isRated;
    }
}
