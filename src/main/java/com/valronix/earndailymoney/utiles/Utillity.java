/*
 * Offers a boolean network check by delegating to ConnectionDetector with the stored context.
 */
package com.valronix.earndailymoney.utiles;

import android.content.Context;

import com.valronix.earndailymoney.connection.ConnectionDetector;

public class Utillity {
    Context context;

    public Utillity(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return new ConnectionDetector(context).isConnectingToInternet();
    }
}
