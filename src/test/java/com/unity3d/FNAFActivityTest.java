/*
 * Robolectric tests that launch FNAFActivity and check its startup, promotions, ads, sharing,
 * rating and exit. They observe recorded AWS calls, saved promotions, shown dialogs and started
 * intents. start() brings the activity up and waits until the startup event reaches the main
 * thread, because the promotion fetch runs on a background thread. The bus registrations are reset
 * in start() and tearDown so that state does not carry from one test to the next.
 */
package com.unity3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.amazonaws.AwsCloud;
import com.ixvevan.piano.R;
import com.unity3d.player.aws.AwsAnalyticsHolder;
import com.unity3d.player.aws.AwsPinpointHolder;
import com.unity3d.player.db.Dbutils;
import com.unity3d.player.events.RequestStartupEvent;
import com.unity3d.player.rate.ProperRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FNAFActivityTest {
    /**
     * One paid and one free promotion, so PickOneAds has exactly one answer for each flag.
     */
    private static final String PROMOTIONS = "[{\"pkg\":\"com.example.paid\",\"title\":\"Paid game\",\"money\":true},"
            + "{\"pkg\":\"com.example.free\",\"title\":\"Free game\",\"money\":false}]";
    private ActivityController<FNAFActivity> controller;
    /**
     * Set on the main thread once startup has been requested; start() polls it.
     */
    private boolean started;

    /**
     * Priority -1 lets main-thread subscribers at the default priority 0 handle the event before
     * the flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onMessageEvent(RequestStartupEvent event) {
        started = true;
    }

    /** Starts the game screen as the launcher does, with these promotions on the Lambda stand-in (none: null). */
    private FNAFActivity start(String promotions) throws InterruptedException {
        AwsCloud.events.clear();
        AwsCloud.functions.clear();
        if (null != promotions) {
            // The fetch finds this reply only if the app's GetLambdaId returns this same name;
            // otherwise it fails as in the null case.
            AwsCloud.functions.put("YOUR_LAMBDA_ID", promotions);
        }
        // As in a new process, no AWS holder is on the bus yet.
        EventBus.getDefault().unregister(AwsAnalyticsHolder.GetInstance());
        EventBus.getDefault().unregister(AwsPinpointHolder.GetInstance());
        // Registered before the activity is built, so the startup event cannot arrive unseen.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(FNAFActivity.class).setup();
        // Up to 500 rounds of 10 ms, about 5 seconds: sleeping gives the background fetch time to
        // finish, and idling runs the main-thread delivery that sets started.
        for (int i = 0; i < 500 && !started; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(started);
        // Advances the main looper by one second, so tasks that startup posts with a delay run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each full-screen ad request that reaches the player activity logs one entry under this tag.
     */
    private static int adRequests() {
        return ShadowLog.getLogsForTag("UnityAds").size();
    }

    /**
     * Assumes the latest dialog is the rate dialog opened by an exit.
     */
    private static ProperRatingBar rateBar() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.rate_bar);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (null != controller) {
            controller.destroy();
        }
    }

    @Test
    public void appStartWithAnotherCertificateEndsTheProcess() {
        // No activity is started here: Robolectric creates the application before each test, so
        // the kill must already follow from application startup.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void startRecordsOpenSavesPromotionsAndOnlyCountsTheFirstStep() throws Exception {
        FNAFActivity activity = start(PROMOTIONS);
        // recordEvent joins name and value with a colon, so this is event start with value open.
        assertTrue(AwsCloud.events.contains("start:open"));
        assertEquals("YOUR_GCM_SENDER_ID", AwsCloud.pushSenderId);
        assertEquals("com.example.paid", Dbutils.PickOneAds(activity, true).getMPkgName());
        assertEquals("com.example.free", Dbutils.PickOneAds(activity, false).getMPkgName());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, adRequests());
    }

    @Test
    public void promoteShowsAFreePromotionThatOpensItsStorePage() throws Exception {
        FNAFActivity activity = start(PROMOTIONS);
        s.promote();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Free game", shadowOf(dialog).getTitle());
        // The positive button opens the store page of the shown promotion's package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.example.free", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(0, adRequests());
    }

    @Test
    public void promoteWithoutPromotionsAsksTheAdNetwork() throws Exception {
        start(null); // no Lambda function deployed: the fetch fails and startup still runs
        s.promote();
        assertNull(ShadowDialog.getLatestDialog());
        // With no promotion saved, the promote step falls back to one full-screen ad request.
        assertEquals(1, adRequests());
    }

    @Test
    public void fullAsksTheAdNetwork() throws Exception {
        start(PROMOTIONS);
        s.full();
        assertEquals(1, adRequests());
    }

    @Test
    public void shareStartsAChooserWithTheLinesAndStoreUrl() throws Exception {
        FNAFActivity activity = start(null);
        s.share("line one", "line two", "fnaf.piano.tile.music");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Each line, including the store URL built from the package, ends with CRLF.
        assertEquals("line one\r\nline two\r\nhttps://play.google.com/store/apps/details?id=fnaf.piano.tile.music\r\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitUnratedAsksForARatingFiveStarsOpenTheStoreThenExitFinishes() throws Exception {
        FNAFActivity activity = start(null);
        s.exit();
        assertEquals(1, Dbutils.GetRateDb(activity).getMQuitTimes());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // A five-star pick records ret_star:5, opens the fnaf.piano.tile.music store page, sets
        // the "rate" preference and the rated flag, and closes the dialog.
        rateBar().setRating(5);
        assertTrue(AwsCloud.events.contains("ret_star:5"));
        assertEquals("market://details?id=fnaf.piano.tile.music", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), 0).getBoolean("rate", false));
        assertTrue(Dbutils.GetRateDb(activity).getMIsRated());
        assertFalse(rate.isShowing());
        // Once the user has rated, exit with no promotions saved finishes the activity.
        s.exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAfterALowRatingShowsAMoneyPromotionWithAnExitButton() throws Exception {
        FNAFActivity activity = start(PROMOTIONS);
        s.exit();
        rateBar().setRating(2);
        // A two-star pick opens nothing but still counts as rated.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(Dbutils.GetRateDb(activity).getMIsRated());
        s.exit();
        // With promotions saved, the rated exit shows the paid promotion instead of finishing.
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Paid game", shadowOf(exit).getTitle());
        assertFalse(activity.isFinishing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
