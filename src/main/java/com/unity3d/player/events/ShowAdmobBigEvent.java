/*
 * Carries one flag, which the no-argument constructor sets to true.
 */
package com.unity3d.player.events;

public class ShowAdmobBigEvent {
    public boolean mFlag;

    public ShowAdmobBigEvent() {
        this(true);
    }

    public ShowAdmobBigEvent(boolean flag) {
        mFlag = flag;
    }
}
