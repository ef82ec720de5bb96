/*
 * Checks the rules the user jobs rely on and what happens when things go wrong: field validation
 * on login and register, the server's refusal messages, an answer that is not JSON, a missing
 * network, the 30-second rule for ad clicks, the day's limit on ads and the 20-video limit on the
 * extra offer. It reuses the base class's server, registered user and waiting helpers.
 */
package com.valronix.earndailymoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.valronix.earndailymoney.utiles.Constant;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The rules and error paths that the jobs rest on.
public class RulesTest extends AppTestBase {

    static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Null when the field has no error set.
        return error == null ? null : error.toString();
    }

    /**
     * Types first, then clicks, so each press submits the form with only that field changed.
     */
    static void press(Activity activity, int button, int field, String text) {
        type(activity, field, text);
        activity.findViewById(button).performClick();
    }

    @Test
    public void loginAndRegister_refuseBadFieldsOnTheField() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        press(login, R.id.button_login, R.id.et_login_mobileno, "");
        // Each press fixes one field, so the next rule in the order is reached; the five-digit
        // "98765" is refused for being under 10 characters.
        assertEquals("please enter mobile no", error(login, R.id.et_login_mobileno));
        press(login, R.id.button_login, R.id.et_login_mobileno, "98765");
        assertEquals("please enter valid mobile no", error(login, R.id.et_login_mobileno));
        press(login, R.id.button_login, R.id.et_login_mobileno, mobile);
        // With a valid number in place, the empty password is the next failure.
        assertEquals("please enter password", error(login, R.id.et_login_pass));

        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        // The name is checked before the number, so a valid number alone still fails on the name.
        press(register, R.id.button_register, R.id.et_register_mobileno, mobile);
        assertEquals("please enter name", error(register, R.id.et_register_name));
        press(register, R.id.button_register, R.id.et_register_name, "Ravi");
        press(register, R.id.button_register, R.id.et_register_mobileno, "98765");
        assertEquals("please enter valid mobile no", error(register, R.id.et_register_mobileno));
        press(register, R.id.button_register, R.id.et_register_mobileno, mobile);
        assertEquals("please enter password", error(register, R.id.et_register_pass));
        // No dialog at all means the validation failures never reached the network step.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusals_showTheServersMessage() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_login_pass, "wrong");
        press(login, R.id.button_login, R.id.et_login_mobileno, mobile);
        // With the wrong password the server's own message is shown and no screen is started.
        waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_register_name, "Ravi");
        type(register, R.id.et_register_pass, "secret");
        press(register, R.id.button_register, R.id.et_register_mobileno, mobile);
        // The base class already registered this number, so the server refuses it and the screen
        // stays open.
        waitFor(() -> "This mobile no is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginAnswerThatIsNotJson_closesTheDialogWithAMessage() {
        // Replaces the login path with a handler that answers 200 with an HTML page, so the JSON
        // parse fails.
        server.createContext(URI.create(Constant.LOGINURL).getPath(), exchange -> {
            byte[] page = "<html>Service Unavailable</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        try {
            LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
            type(login, R.id.et_login_pass, "secret");
            press(login, R.id.button_login, R.id.et_login_mobileno, mobile);
            // The expected toast text is matched exactly as the login screen writes it.
            waitFor(() -> "Something Want Wrong".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Removed in finally because the same server serves every later test.
            server.removeContext(URI.create(Constant.LOGINURL).getPath());
        }
    }

    @Test
    public void noConnection_isToldInADialog() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // No active network makes isConnectingToInternet false, so the press shows the dialog
        // instead of sending.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(login, R.id.et_login_pass, "secret");
        press(login, R.id.button_login, R.id.et_login_mobileno, mobile);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please check your internet connection and try again", message.getText().toString());
    }

    @Test
    public void adClick_isReportedOnlyAfterThirtySecondsAway() {
        // Set directly instead of logging in, since only the ad screen is under test.
        Constant.mobileno = mobile;
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class).setup();
        AdActivity ad = controller.get();
        assertEquals("First Image ko dabaiye  or 30 second ka wait kariye", ((TextView) ad.findViewById(R.id.tv_ad)).getText().toString());
        // Only the native ad view takes clicks; the banner has no listener.
        assertTrue(ad.findViewById(R.id.viewadnative).hasOnClickListeners());
        assertFalse(ad.findViewById(R.id.viewadbanner).hasOnClickListeners());
        ad.findViewById(R.id.adView_ad1).performClick();
        // Away for only 10 seconds: nothing is reported and no dialog appears.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        controller.restart().resume();
        assertNull(ShadowDialog.getLatestDialog());
        ad.findViewById(R.id.adView_ad1).performClick();
        controller.pause().stop();
        // Away for 31 seconds: the click is reported on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        controller.restart().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(1, Constant.todayclicks);
        // A click counts only as a click; the view counter stays 0.
        assertEquals(0, Constant.todayimp);
        AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        // Resuming again must not repeat the report or its dialog.
        controller.pause().resume();
        assertSame(success, ShadowDialog.getLatestDialog());
    }

    @Test
    public void adDayEnd_sendsTheUserToTheDashboard() {
        // 80 views and 8 clicks mark the day's task as done, so the ad screen sends the user back
        // to the dashboard at once with a toast.
        Constant.todayimp = 80;
        Constant.todayclicks = 8;
        AdActivity ad = Robolectric.setupActivity(AdActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
        assertEquals("Today Task is end please try to next days", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void extraOffer_endsAtTwentyVideos() throws Exception {
        // The server is told that 20 extra videos were already watched today.
        post("extravideocount", "value=20&mobileno=" + mobile);
        Constant.mobileno = mobile;
        ExtraMoneyActivity extra = Robolectric.setupActivity(ExtraMoneyActivity.class);
        // At 20 the offer screen shows the count, then leaves for the dashboard.
        assertEquals(MainActivity.class.getName(), waitForStarted(extra).getComponent().getClassName());
        assertTrue(extra.isFinishing());
        assertEquals("20", ((TextView) extra.findViewById(R.id.videocounttv)).getText().toString());
    }
}
