package com.unity3d.player.aws;

import android.content.Context;

import com.amazonaws.AwsCloud;

/** Registers the app for push notifications with the GCM sender id. */
public class AwsNotificationHolder {
    private static final AwsNotificationHolder INSTANCE = new AwsNotificationHolder();

    public static AwsNotificationHolder GetInstance() {
        return INSTANCE;
    }

    public void Init(Context context, String senderId) {
        AwsCloud.registerPush(senderId);
    }
}
