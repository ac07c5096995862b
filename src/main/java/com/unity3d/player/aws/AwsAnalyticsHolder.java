/*
 * Singleton subscriber. Init registers it on the default EventBus once. From then on each posted
 * AnalyticsEvent is passed to AWS analytics as its name and value, on the posting thread, since no
 * thread mode is set.
 */
package com.unity3d.player.aws;

import android.content.Context;

import com.amazonaws.AwsCloud;
import com.unity3d.player.events.AnalyticsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Records every AnalyticsEvent with AWS analytics. */
public class AwsAnalyticsHolder {
    private static final AwsAnalyticsHolder INSTANCE = new AwsAnalyticsHolder();

    public static AwsAnalyticsHolder GetInstance() {
        return INSTANCE;
    }

    public void Init(Context context) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onMessageEvent(AnalyticsEvent event) {
        AwsCloud.recordEvent(event.mName, event.mValue);
    }
}
