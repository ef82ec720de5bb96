/*
 * Base for the Robolectric tests. It starts one HTTP server for the whole run, gives every test a
 * freshly registered user, and offers helpers that the tests combine. post calls the server
 * directly, as another session would. waitFor pumps the main looper until a condition holds, so
 * Volley's answers get delivered. logIn drives the real login screen through to a MainActivity.
 * Because Constant's fields are static and survive between tests, registerUser resets the counters
 * before each test.
 */
package com.valronix.earndailymoney;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.valronix.earndailymoney.utiles.Constant;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

// Runs the screens under Robolectric against the server stand-in, started once on this machine.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static so the server started by the first test serves all later tests in the same JVM.
     */
    static HttpServer server;
    String mobile;

    @Before
    public void registerUser() throws IOException {
        if (server == null) {
            server = AppServer.start();
        }
        Constant.todayclicks = Constant.todayimp = Constant.todaycount = 0;
        // A different number for each test, so registrations never collide; for example, a
        // remainder of 123456789 gives "9" + 1123456789 = "91123456789", and the added 1000000000
        // keeps the part after the 9 at ten digits.
        mobile = "9" + (System.nanoTime() % 1000000000L + 1000000000L);
        // Every test starts with this account already registered on the server.
        post("register", "username=Asha&password=secret&mobileno=" + mobile);
    }

    // what another session of the user's would send the server
    static void post(String call, String fields) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(Constant.BASEURL + call).openConnection();
        // Enabling output makes HttpURLConnection send a POST with the fields as its body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(fields.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the exchange; an HTTP error status throws IOException
        // here and fails the test.
        connection.getInputStream().close();
    }

    // lets Volley's answers reach the main looper until done
    static void waitFor(BooleanSupplier done) {
        // A 10-second limit makes a missing answer fail the test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Volley posts its answers to the main looper, which Robolectric runs only when told;
            // idling here delivers them.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives Volley's network threads time to finish between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static Intent waitForStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek waits without consuming the intent; get then removes it, so a later check sees the
        // next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // logs in through the login screen and opens the dashboard it starts
    MainActivity logIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_login_mobileno, mobile);
        type(login, R.id.et_login_pass, "secret");
        login.findViewById(R.id.button_login).performClick();
        // Login starts the dashboard only after the server accepts, so waiting for that intent
        // confirms the login.
        Intent intent = waitForStarted(login);
        assertNotNull(intent.getComponent());
        // The dashboard is built from the very intent that login started, so any extras it carries
        // are kept.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
