package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.unity3d.player.events.ShowAdmobBigEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Stand-in for the Unity engine's player activity and the ad plugin it carries. A plain coloured
 * view stands where the game would draw; a full-screen ad request is answered as an ad network
 * with no ad loaded.
 */
public class UnityPlayerNativeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View game = new View(this);
        game.setBackgroundColor(Color.rgb(40, 90, 40));
        setContentView(game);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowAdmobBigEvent event) {
        Log.i("UnityAds", "no ad loaded for " + ((UnityApplication) getApplication()).GetFullAdsId());
    }
}
