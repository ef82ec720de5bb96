/*
 * Wraps the system connectivity service: one method reports whether an active network is
 * connected, and the other shows a dialog telling the user there is none. Callers check first and
 * show the dialog on false.
 */
package com.valronix.earndailymoney.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

public class ConnectionDetector {
    Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        return info != null && info.isConnected();
    }

    public void connectiondetect() {
        // A null listener on OK makes the button simply dismiss the dialog; the context must be an
        // activity for the dialog to show.
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again")
                .setPositiveButton("OK", null)
                .show();
    }
}
