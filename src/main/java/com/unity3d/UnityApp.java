package com.unity3d;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.ixvevan.piano.BuildConfig;
import com.unity3d.player.UnityApplicationMediation;

import java.util.ArrayList;
import java.util.List;

/**
 * Application config for the mediation layer. Values repeat the release fields in BuildConfig, so
 * keep both in step. For example, GetDbName returns the same "fnaf-db" as DB_NAME.
 */
public class UnityApp extends UnityApplicationMediation {

    /**
     * Built on the first GetAdKeywords call and then reused. Every caller gets the same list
     * instance.
     */
    private static List<String> mKeywords = null;

    @Override
    public String GetFullAdsId() {
        return "YOUR_FULL_ADS_ID";
    }

    @Override
    public String GetBannerAdsId() {
        return "YOUR_BANNER_ADS_ID";
    }

    @Override
    public String GetRewardAdsId() {
        return "YOUR_REWARD_ADS_ID";
    }

    @Override
    public String GetDbName() {
        return "fnaf-db";
    }

    @Override
    public String GetLambdaId() {
        return "YOUR_LAMBDA_ID";
    }

    @Override
    public String GetGcmSenderId() {
        return "YOUR_GCM_SENDER_ID";
    }

    @Override
    public String GetIAPKey() {
        return "";
    }

    @Override
    public int GetFreeTimes() {
        return 1;
    }

    @Override
    public int GetShareTimes() {
        return 2;
    }

    @Override
    public int GetRewardTimes() {
        return 1;
    }

    @Override
    public int GetFbTimes() {
        return 2;
    }

    @Override
    public int GetEmailTimes() {
        return 2;
    }

    @Override
    public int Get0dot99Times() {
        return 29;
    }

    @Override
    public int Get2dot99Times() {
        return 99;
    }

    @Override
    public int Get4dot99Times() {
        return 299;
    }

    @Override
    public int Get4dot99RemoveAdsTimes() {
        return 100;
    }

    @Override
    public int Get9dot99Times() {
        return 999;
    }

    @Override
    public int Get19dot99Times() {
        return 2999;
    }

    @Override
    public int Get29dot99Times() {
        return 9999;
    }

    @Override
    public String GetUnityAdsId() {
        return "YOUR_UNITYADS_ID";
    }

    @Override
    public String GetStartAppAdsId() {
        return "YOUR_STARTAPP_ID";
    }

    @Override
    public boolean Is3rdAdFirst() {
        if (!BuildConfig.IS_3RD_FIRST) {
            return false;
        }

        return true;
    }

    @Override
    public boolean IsDebug() {
        if (!BuildConfig.IS_DEBUG) {
            return false;
        }

        return true;
    }

    @Override
    public boolean IsMoneyFirst() {
        if (!BuildConfig.MONEY_FIRST) {
            return false;
        }

        return true;
    }

    @Override
    public List<String> GetAdKeywords() {
        if (null == mKeywords) {
            mKeywords = new ArrayList<>();
            // Splitting on commas yields two keywords: "game" and "minecraft".
            String kstr = "game,minecraft";
            String[] words = kstr.split(",");
            for (int i = 0; i < words.length; i++) {
                mKeywords.add(words[i]);
            }
        }
        return mKeywords;
    }

    @Override
    public String GetFbBannerId() {
        return "";
    }

    @Override
    public String GetFbFullId() {
        return "";
    }

    @Override
    public String GetFbRewardId() {
        return "";
    }

    @Override
    public String GetFbNativeId() {
        return "";
    }

    @Override
    public String GetFbMidRectId() {
        return "";
    }

    @Override
    public String GetAdmobAppid() {
        return "YOUR_ADMOB_APP_ID";
    }

    /**
     * Hashes only the first signing certificate. Returns 0 when the package is not found.
     */
    static int sigHash() {
        int hash = 0;
        try {
            Signature[] sigs = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            Log.e("MainApplication", sigs[0].hashCode() + "");
            hash = sigs[0].hashCode();
        } catch (PackageManager.NameNotFoundException e) {
        }
        return hash;
    }

    static int sleeps() {
        // Ends the process, so the return value is never used.
        android.os.Process.killProcess(android.os.Process.myPid());
        return 0;
    }

    @Override
    public void onCreate() {
        // Keep super.onCreate first; sigHash reads the inherited applicationContext.
        super.onCreate();
        mGameType = 1;
        // Terminate when the APK is not signed with the expected certificate
        if (sigHash() != BuildConfig.SIGN_HASH) {
            sleeps();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(base);
    }
}
