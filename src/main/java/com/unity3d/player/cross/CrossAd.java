/*
 * Builds promotion dialogs on the activity given to Init, which must be called first. Each exit
 * variant picks one random saved promotion, paid or free, and returns false when none exists, so
 * the caller can tell that nothing was shown. ShowStart shows the given promotion without an exit
 * button and ignores the result.
 */
package com.unity3d.player.cross;

import android.app.Activity;
import android.app.AlertDialog;

import com.unity3d.player.db.Dbutils;
import com.unity3d.player.db.bean.AdsDb;
import com.unity3d.player.utils.SDKUtil;

/** Shows saved promotions: at a promote step, or as the exit dialog. */
public class CrossAd {
    private Activity mActivity;

    public void Init(Activity activity) {
        mActivity = activity;
    }

    public void ShowStart(AdsDb ads) {
        Show(ads, false);
    }

    public boolean ShowMoneyExit() {
        return Show(Dbutils.PickOneAds(mActivity, true), true);
    }

    public boolean ShowExit() {
        return Show(Dbutils.PickOneAds(mActivity, false), true);
    }

    /** Returns false when there is no promotion to show. */
    private boolean Show(final AdsDb ads, boolean exit) {
        if (null == ads) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(ads.getMTitle())
                .setPositiveButton("Get it", (dialog, which) -> SDKUtil.OpenGp(mActivity, ads.getMPkgName()));
        if (exit) {
            // The negative button finishing the activity is what turns this into an exit dialog.
            builder.setNegativeButton("Exit", (dialog, which) -> mActivity.finish());
        }
        builder.show();
        return true;
    }
}
