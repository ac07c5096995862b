/*
 * Supplies the mediation base class with build-time settings. Each getter reflects a BuildConfig
 * release constant, except the remove-ads count, which is the literal 100, and the keyword list,
 * which is split once and cached. onCreate compares the hash of the first signing certificate with
 * BuildConfig.SIGN_HASH and kills its own process when they differ. attachBaseContext installs
 * MultiDex so classes in secondary dex files can load.
 */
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
 * Application config for the mediation layer. Values are the release fields in BuildConfig.
 */
public class UnityApp extends UnityApplicationMediation {

    /**
     * Static and filled on the first GetAdKeywords call; the same list object is returned every
     * time, so a caller that modifies it changes what later calls see.
     */
    private static List<String> mKeywords = null;

    @Override
    public String GetFullAdsId() {
        return BuildConfig.FULL_ADS_ID;
    }

    @Override
    public String GetBannerAdsId() {
        return BuildConfig.BANNER_ADS_ID;
    }

    @Override
    public String GetRewardAdsId() {
        return BuildConfig.REWARD_ADS_ID;
    }

    @Override
    public String GetDbName() {
        return BuildConfig.DB_NAME;
    }

    @Override
    public String GetLambdaId() {
        return BuildConfig.LAMBDA_ID;
    }

    @Override
    public String GetGcmSenderId() {
        return BuildConfig.GCM_SENDER_ID;
    }

    @Override
    public String GetIAPKey() {
        return BuildConfig.IAP_KEY;
    }

    @Override
    public int GetFreeTimes() {
        return BuildConfig.FREE_TIMES;
    }

    @Override
    public int GetShareTimes() {
        return BuildConfig.SHARE_TIMES;
    }

    @Override
    public int GetRewardTimes() {
        return BuildConfig.REWARD_TIMES;
    }

    @Override
    public int GetFbTimes() {
        return BuildConfig.FB_TIMES;
    }

    @Override
    public int GetEmailTimes() {
        return BuildConfig.EMAIL_TIMES;
    }

    @Override
    public int Get0dot99Times() {
        return BuildConfig.G_0_99_TIMES;
    }

    @Override
    public int Get2dot99Times() {
        return BuildConfig.G_2_99_TIMES;
    }

    @Override
    public int Get4dot99Times() {
        return BuildConfig.G_4_99_TIMES;
    }

    /**
     * Fixed at 100 here rather than read from BuildConfig.
     */
    @Override
    public int Get4dot99RemoveAdsTimes() {
        return 100;
    }

    @Override
    public int Get9dot99Times() {
        return BuildConfig.G_9_99_TIMES;
    }

    @Override
    public int Get19dot99Times() {
        return BuildConfig.G_19_99_TIMES;
    }

    @Override
    public int Get29dot99Times() {
        return BuildConfig.G_29_99_TIMES;
    }

    @Override
    public String GetUnityAdsId() {
        return BuildConfig.UNITYADS_ID;
    }

    @Override
    public String GetStartAppAdsId() {
        return BuildConfig.STARTAPP_ID;
    }

    /**
     * Returns true exactly when IS_3RD_FIRST is true; IsDebug and IsMoneyFirst follow the same
     * pattern with their flags.
     */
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
        // Example: "a,b" splits into two entries, and because String.split drops trailing empty
        // strings, "a,b," also yields two.
        if (null == mKeywords) {
            mKeywords = new ArrayList<>();
            String[] words = BuildConfig.AD_KEYWORDS.split(",");
            for (int i = 0; i < words.length; i++) {
                mKeywords.add(words[i]);
            }
        }
        return mKeywords;
    }

    @Override
    public String GetFbBannerId() {
        return BuildConfig.FB_BANNER_ADS_ID;
    }

    @Override
    public String GetFbFullId() {
        return BuildConfig.FB_FULL_ADS_ID;
    }

    @Override
    public String GetFbRewardId() {
        return BuildConfig.FB_REWARD_ADS_ID;
    }

    @Override
    public String GetFbNativeId() {
        return BuildConfig.FB_NATIVE_ADS_ID;
    }

    @Override
    public String GetFbMidRectId() {
        return BuildConfig.FB_RECT_ADS_ID;
    }

    @Override
    public String GetAdmobAppid() {
        return BuildConfig.ADMOB_APP_ID;
    }

    /**
     * Hashes only the first signature that the package manager returns and logs it at error level.
     * It returns 0 when the package name cannot be found.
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

    /**
     * Ends the current process by killing its own pid.
     */
    static int sleeps() {
        android.os.Process.killProcess(android.os.Process.myPid());
        return 0;
    }

    @Override
    public void onCreate() {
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
        // Runs right after super.attachBaseContext and before onCreate, so classes in secondary
        // dex files can load on platforms without built-in multidex support.
        MultiDex.install(base);
    }
}
