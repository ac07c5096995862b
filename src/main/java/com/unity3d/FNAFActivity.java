/*
 * Hosts the Unity player and reacts to EventBus events posted elsewhere in the app. On creation it
 * starts the AWS services and builds a rate dialog. It counts startup and promote events to decide
 * when to show a cross-promotion ad or request a large AdMob ad. Exit events run a rate-or-exit
 * flow, and share events send text through the system chooser. The @Subscribe handlers only
 * receive events between registration in onCreate and unregistration in onDestroy, and all of them
 * run on the main thread.
 */
package com.unity3d;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.ixvevan.piano.R;
import com.unity3d.events.ExitEvent;
import com.unity3d.events.PickAdEvent;
import com.unity3d.events.PromoteEvent;
import com.unity3d.events.ShareEvent;
import com.unity3d.player.UnityApplication;
import com.unity3d.player.UnityPlayerNativeActivity;
import com.unity3d.player.aws.AwsAnalyticsHolder;
import com.unity3d.player.aws.AwsNotificationHolder;
import com.unity3d.player.aws.AwsPinpointHolder;
import com.unity3d.player.cross.CrossAd;
import com.unity3d.player.db.Dbutils;
import com.unity3d.player.db.bean.AdsDb;
import com.unity3d.player.db.bean.RateDb;
import com.unity3d.player.dialogs.RateDialog;
import com.unity3d.player.events.AnalyticsEvent;
import com.unity3d.player.events.RequestAwsEvent;
import com.unity3d.player.events.RequestStartupEvent;
import com.unity3d.player.events.ShowAdmobBigEvent;
import com.unity3d.player.rate.ProperRatingBar;
import com.unity3d.player.rate.RatingListener;
import com.unity3d.player.utils.SDKUtil;
import com.unity3d.player.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FNAFActivity extends UnityPlayerNativeActivity implements View.OnClickListener, RatingListener {

    RateDialog mRateDialog = null;
    private CrossAd mCrossAd;
    SPUtils mSputils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSputils = new SPUtils(this, getPackageName());
        mCrossAd = new CrossAd();
        mCrossAd.Init(this);
        EventBus.getDefault().register(this);
        // Any exception here is swallowed, so a failure in one initializer skips the ones after it
        // while the activity still starts.
        try {
            AwsPinpointHolder.GetInstance().Init(this);
            AwsAnalyticsHolder.GetInstance().Init(this);
            String gcmSenderid = ((UnityApplication) getApplicationContext()).GetGcmSenderId();
            AwsNotificationHolder.GetInstance().Init(this, gcmSenderid);
            AWSMobileClient.getInstance().initialize(this).execute();
        } catch (Exception e) {

        }
        EventBus.getDefault().post(new AnalyticsEvent("start", "open"));
        // Built once per activity instance and reused by QuitRate and onRatePicked.
        if (null == mRateDialog) {
            mRateDialog = CreateRateDialog(this, this, this);
        }

        EventBus.getDefault().post(new RequestAwsEvent((UnityApplication) getApplicationContext(), (UnityApplication) getApplicationContext()));
    }


    public static RateDialog CreateRateDialog(Activity _activity, View.OnClickListener _listener, RatingListener _ratingListener) {
        RateDialog dialog = new RateDialog(_activity, _listener, _ratingListener);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        return dialog;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RequestStartupEvent event) {
        // The handler runs on the main thread, so this Handler posts to the main looper; one
        // second later the PickAdEvent counts as a step in AddSteps.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PickAdEvent());
            }
        }, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PickAdEvent event) {
        AddSteps();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PromoteEvent event) {
        AddSteps();
    }

    protected void ShowPromoteAd(AdsDb _adsdb) {
        mCrossAd.ShowStart(_adsdb);
    }

    /**
     * Never reset, so once it reaches 2, every further PickAdEvent or PromoteEvent shows an ad
     * again.
     */
    private int mSteps = 0;

    /**
     * Example: a startup PickAdEvent makes mSteps 1 and nothing is shown; a later PromoteEvent
     * makes it 2, so Dbutils picks a promote ad for CrossAd, or, when it returns null, a
     * ShowAdmobBigEvent is posted.
     */
    private void AddSteps() {
        mSteps++;
        if (mSteps >= 2) {
            AdsDb promoteAds = Dbutils.PickOneAds(this, false);
            if (null != promoteAds) {
                ShowPromoteAd(promoteAds);
            } else {
                EventBus.getDefault().post(new ShowAdmobBigEvent());
            }
        }
    }

    /**
     * Does nothing when no RateDb exists. Unrated users get the quit count saved before the dialog
     * opens. For rated users the method returns if money-first is off or ShowMoneyExit returns
     * true, and otherwise finishes only when ShowExit returns false.
     */
    public void QuitRate() {
        RateDb rateDb = Dbutils.GetRateDb(this);
        if (null != rateDb) {
            //没评价过
            if (!rateDb.getMIsRated()) {
                rateDb.setMQuitTimes(rateDb.getMQuitTimes() + 1);
                Dbutils.SaveRateDb(this, rateDb);
                if (rateDb.getMQuitTimes() >= 0) {
                    mRateDialog.show();
                }
            } else {
                if(!((UnityApplication) getApplicationContext()).IsMoneyFirst() || mCrossAd.ShowMoneyExit()){
                    return;
                }
                if(!mCrossAd.ShowExit()){
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent event) {
        Share(event.msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        QuitRate();
    }

    private void Share(String msg) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRatePicked(ProperRatingBar ratingBar) {
        // Any fractional rating is dropped by the cast; 4 or more opens the store page for this
        // package.
        int star = (int) ratingBar.getRating();
        EventBus.getDefault().post(new AnalyticsEvent("ret_star", star + ""));

        if (star >= 4) {
            SDKUtil.OpenGp(this, getPackageName());
        }
       // The rated flag is stored in both SPUtils and RateDb, so later exits in QuitRate skip this
       // dialog.
       mSputils.put("rate",true);
        RateDb db = Dbutils.GetRateDb(this);
        db.setMIsRated(true);
        Dbutils.SaveRateDb(this, db);
        mRateDialog.dismiss();
    }

}
