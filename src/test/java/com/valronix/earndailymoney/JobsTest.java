/*
 * Walks each user job end to end on the real screens against the running server: logging in, saved
 * login, registering, the dashboard tiles, the task counters, watching an ad, the extra offer, the
 * wallet, the help page, sharing, rating and logging out. Each test starts from the user
 * registered in the base class and uses its helpers to wait for server answers. Several tests
 * first have the server count ads through post, so the screens must show what the server kept and
 * not local values.
 */
package com.valronix.earndailymoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.valronix.earndailymoney.utiles.Constant;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// One test a job, each run from its start as a user reaches it.
public class JobsTest extends AppTestBase {

    static AlertDialog waitForAlert() {
        // Waits until the newest dialog is an AlertDialog, which skips the progress dialogs shown
        // while loading.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // logs in, has the server count one viewed and one clicked ad, and presses a dashboard tile
    MainActivity openTileAfterTwoAds(int tile) throws Exception {
        // The server counts one viewed ad worth 0.05 and one clicked ad worth 0.2 before login, so
        // today's record reads 1 view, 1 click, 2 ads and a balance of 0.25.
        post("updatebalance", "value=0.05&typeofad=Impression&mobileno=" + mobile);
        post("updatebalance", "value=0.2&typeofad=Click&mobileno=" + mobile);
        MainActivity main = logIn();
        main.findViewById(tile).performClick();
        // Runs the fragment transaction the tile posted, so the new screen exists when the caller
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void logIn_savesTheLoginAndOpensTheDashboard() {
        MainActivity main = logIn();
        // The login is remembered under "logged", while the password itself is never stored.
        SharedPreferences preferences = main.getSharedPreferences(LoginActivity.PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals("logged", preferences.getString("logged", ""));
        assertFalse(preferences.contains("password"));
        assertEquals(mobile, Constant.mobileno);
        assertEquals("Asha", Constant.username);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fm) instanceof DashBoardFragment);
    }

    @Test
    public void savedLogin_logsInAgainWhenTheAppStarts() {
        logIn();
        // Clearing the number proves that the start below restores it from the saved login and not
        // from the earlier login.
        Constant.mobileno = "";
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        assertEquals(mobile, Constant.mobileno);
    }

    @Test
    public void register_createsTheAccountAndReturnsToLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The tv_dont link starts RegisterActivity, and that intent is used to build the register
        // screen.
        login.findViewById(R.id.tv_dont).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Swapping the leading 9 for 8 gives a number the base class has not registered yet.
        mobile = "8" + mobile.substring(1);
        type(register, R.id.et_register_name, "Ravi");
        type(register, R.id.et_register_mobileno, mobile);
        type(register, R.id.et_register_pass, "secret");
        register.findViewById(R.id.button_register).performClick();
        // The screen finishes only on a Status "true" answer, so this waits for the server to
        // accept.
        waitFor(register::isFinishing);
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        logIn();
        assertEquals("Ravi", Constant.username);
    }

    @Test
    public void dashboard_tilesSetTheTitleAndBackReturns() {
        MainActivity main = logIn();
        assertEquals("Dashboard", main.getTitle().toString());
        main.findViewById(R.id.walletell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("My Wallet", main.getTitle().toString());
        // Back pops the wallet fragment, and the title returns to the dashboard's.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dashboard", main.getTitle().toString());
    }

    @Test
    public void task_loadsTodaysCountsAndOpensBothEarningScreens() throws Exception {
        MainActivity main = openTileAfterTwoAds(R.id.lltask);
        assertEquals("Task", main.getTitle().toString());
        // Waits for the earning answer; 2 is the total of the view and the click the server
        // counted.
        waitFor(() -> Constant.todaycount == 2);
        assertEquals(1, Constant.todayimp);
        assertEquals(1, Constant.todayclicks);
        assertTrue(text(main, R.id.tv_task_counts).contains("Today's ads: 2"));
        main.findViewById(R.id.button_watch_ad).performClick();
        // getNextStartedActivity consumes each intent, so the second check sees only the extra
        // offer's intent.
        assertEquals(AdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.button_extra_offer).performClick();
        assertEquals(ExtraMoneyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adView_isReportedAndGivesAFreshScreen() {
        logIn();
        // Starting from 3, the expected 1 after the view shows that the ad count comes from the
        // server's record of the single view and not from a local increment.
        Constant.todaycount = 3;
        AdActivity ad = Robolectric.setupActivity(AdActivity.class);
        assertEquals("Please wait 30 second to earn", ((TextView) ad.findViewById(R.id.tv_ad)).getText().toString());
        // Advancing the clock by Constant.timer, 30000 ms, lets the viewing timer fire and report
        // the view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.timer));
        AlertDialog dialog = waitForAlert();
        assertEquals(1, Constant.todayimp);
        assertEquals(1, Constant.todaycount);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
        // Confirming finishes this screen and opens a new AdActivity, so each ad gets a fresh
        // screen.
        assertEquals(AdActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void extraOffer_countsAnExtraVideo() {
        logIn();
        ActivityController<ExtraMoneyActivity> controller = Robolectric.buildActivity(ExtraMoneyActivity.class).setup();
        ExtraMoneyActivity extra = controller.get();
        // Waits for the server's count, which starts at 0 for the new user.
        waitFor(() -> "0".equals(((TextView) extra.findViewById(R.id.videocounttv)).getText().toString()));
        extra.findViewById(R.id.adView_ad1).performClick();
        // Stopping the activity after the tap plays the user leaving the app for the ad.
        controller.pause().stop();
        // 31 seconds is past the 30 needed for the visit to count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        controller.restart().resume();
        waitFor(() -> "1".equals(((TextView) extra.findViewById(R.id.videocounttv)).getText().toString()));
        AlertDialog watched = waitForAlert();
        assertTrue(watched.isShowing());
        // A further pause and resume must not raise a second dialog; the same dialog stays the
        // latest.
        controller.pause().resume();
        assertSame(watched, ShadowDialog.getLatestDialog());
    }

    @Test
    public void wallet_showsTheBalanceTheServerKept() throws Exception {
        MainActivity main = openTileAfterTwoAds(R.id.walletell);
        // 0.05 + 0.2 from openTileAfterTwoAds; the wallet shows the server's sum.
        waitFor(() -> text(main, R.id.tv_balance).equals("Balance: 0.25"));
    }

    @Test
    public void howToUse_loadsTheWelcomePage() {
        MainActivity main = logIn();
        main.findViewById(R.id.howtousell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("How To Use", main.getTitle().toString());
        // The help screen loads the server's welcome page into its WebView.
        assertEquals(Constant.URL_WELCOME, shadowOf((WebView) main.findViewById(R.id.webView_welcome)).getLastLoadedUrl());
    }

    @Test
    public void referAndEarn_sharesTheStoreLink() {
        MainActivity main = logIn();
        main.findViewById(R.id.sherell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.button_share).performClick();
        // The chooser intent carries the share intent as EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.valronix.earndailymoney"));
    }

    @Test
    public void rate_opensTheStorePage() {
        MainActivity main = logIn();
        main.findViewById(R.id.llrate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate tile opens the store through a market URI built on the app's package name.
        assertEquals("market://details?id=com.valronix.earndailymoney", rate.getDataString());
    }

    @Test
    public void logOut_forgetsTheLoginAndReturnsToLogin() {
        MainActivity main = logIn();
        main.findViewById(R.id.logoutll).performClick();
        // Logging out removes the saved "logged" flag, so the next start shows the login form.
        assertFalse(main.getSharedPreferences(LoginActivity.PREFS_NAME, Context.MODE_PRIVATE).contains("logged"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
