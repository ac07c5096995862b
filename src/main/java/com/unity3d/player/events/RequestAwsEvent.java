/*
 * Asks AwsPinpointHolder to fetch promotions: mApp gives the Lambda id, and mContext opens the
 * database.
 */
package com.unity3d.player.events;

import com.unity3d.player.UnityApplication;

public class RequestAwsEvent {
    public UnityApplication mContext;
    public UnityApplication mApp;

    public RequestAwsEvent(UnityApplication context, UnityApplication app) {
        mContext = context;
        mApp = app;
    }
}
