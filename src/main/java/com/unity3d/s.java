package com.unity3d;

import android.util.Log;

import com.unity3d.events.ExitEvent;
import com.unity3d.events.PromoteEvent;
import com.unity3d.events.ShareEvent;
import com.unity3d.player.events.ShowAdmobBigEvent;

import org.greenrobot.eventbus.EventBus;

public class s {

    /**
     * Lines are joined with CRLF. appId is appended to the Play Store details URL,
     * and every line ends with CRLF.
     */
    public static void share(String part1, String part2, String appId) {
        Log.d("share", part1 + "," + part2 + "," + appId);
        EventBus.getDefault().post(new ShareEvent(part1 + "\r\n" + part2 + "\r\n" + "https://play.google.com/store/apps/details?id=" + appId + "\r\n"));
    }

    public static void full() {
        Log.d("share", "show full!");
        EventBus.getDefault().post(new ShowAdmobBigEvent(false));
    }

    public static void exit() {
        Log.d("share", "exit!");
        EventBus.getDefault().post(new ExitEvent());
    }

    /**
     * Feeds the same step counter as startup, so it can trigger a promotion ad.
     */
    public static void promote() {
        EventBus.getDefault().post(new PromoteEvent(""));
    }
}
