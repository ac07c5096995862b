/*
 * Singleton that handles a RequestAwsEvent only after Init has registered it. The isRegistered
 * check lets Init run more than once, because EventBus rejects a second registration of the same
 * subscriber. The event supplies the Lambda id through mApp and the database context through
 * mContext. Each element of the JSON array reply becomes one AdsDb, and the resulting list
 * replaces every stored promotion.
 */
package com.unity3d.player.aws;

import android.content.Context;
import android.util.Log;

import com.amazonaws.AwsCloud;
import com.unity3d.player.db.Dbutils;
import com.unity3d.player.db.bean.AdsDb;
import com.unity3d.player.events.RequestAwsEvent;
import com.unity3d.player.events.RequestStartupEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the promotions from the app's Lambda function, saves them, then starts the startup step.
 */
public class AwsPinpointHolder {
    private static final AwsPinpointHolder INSTANCE = new AwsPinpointHolder();

    public static AwsPinpointHolder GetInstance() {
        return INSTANCE;
    }

    public void Init(Context context) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * BACKGROUND keeps the network call and the database write off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RequestAwsEvent event) {
        try {
            JSONArray list = new JSONArray(AwsCloud.invokeFunction(event.mApp.GetLambdaId()));
            List<AdsDb> adsList = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                AdsDb ads = new AdsDb();
                // getString throws when pkg or title is missing, which drops the whole batch and
                // keeps the old promotions; a missing money flag reads as false.
                ads.setMPkgName(item.getString("pkg"));
                ads.setMTitle(item.getString("title"));
                ads.setMIsMoney(item.optBoolean("money"));
                adsList.add(ads);
            }
            Dbutils.SaveAds(event.mContext, adsList);
        } catch (Exception e) {
            Log.e("AwsPinpointHolder", "promotions not fetched", e);
        }
        // This sits outside the try, so startup follows a failed fetch too.
        EventBus.getDefault().post(new RequestStartupEvent());
    }
}
