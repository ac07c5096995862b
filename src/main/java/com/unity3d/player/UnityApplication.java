/*
 * Base class for the app's Application. The subclass supplies every configuration value through
 * the abstract getters. Shared code reads them from the application: Dbutils casts the application
 * context to read GetDbName, and AwsPinpointHolder reads GetLambdaId from the app carried by its
 * event. The static context is set only when onCreate runs, so it is null before the application
 * starts.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * Base application: keeps the application context and declares the config that UnityApp gives.
 */
public abstract class UnityApplication extends Application {
    /**
     * Static so that code holding no Context can still reach the application.
     */
    protected static Context applicationContext;
    protected int mGameType;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
    }

    public abstract String GetFullAdsId();
    public abstract String GetBannerAdsId();
    public abstract String GetRewardAdsId();
    /**
     * Names the SQLite file that Dbutils opens, so a different name starts from a fresh, empty
     * database.
     */
    public abstract String GetDbName();
    /**
     * Name of the function that AwsPinpointHolder invokes to fetch promotions.
     */
    public abstract String GetLambdaId();
    public abstract String GetGcmSenderId();
    public abstract String GetIAPKey();
    public abstract int GetFreeTimes();
    public abstract int GetShareTimes();
    public abstract int GetRewardTimes();
    public abstract int GetFbTimes();
    public abstract int GetEmailTimes();
    public abstract int Get0dot99Times();
    public abstract int Get2dot99Times();
    public abstract int Get4dot99Times();
    public abstract int Get4dot99RemoveAdsTimes();
    public abstract int Get9dot99Times();
    public abstract int Get19dot99Times();
    public abstract int Get29dot99Times();
    public abstract String GetUnityAdsId();
    public abstract String GetStartAppAdsId();
    public abstract boolean Is3rdAdFirst();
    public abstract boolean IsDebug();
    public abstract boolean IsMoneyFirst();
    public abstract List<String> GetAdKeywords();
    public abstract String GetFbBannerId();
    public abstract String GetFbFullId();
    public abstract String GetFbRewardId();
    public abstract String GetFbNativeId();
    public abstract String GetFbMidRectId();
    public abstract String GetAdmobAppid();
}
