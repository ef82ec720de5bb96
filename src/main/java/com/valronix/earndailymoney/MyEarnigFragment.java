/*
 * Shows the logged-in user's wallet: the balance and today's views, clicks and extra videos,
 * fetched from the earning endpoint. The static loadEarning does the fetch for any screen. It
 * shows a blocking progress dialog, POSTs the mobile number held in Constant, and passes the first
 * record of the server's response array to the caller's listener, which runs on the main thread
 * and fills the views. TaskFragment reuses it for its own counters, so a change to the request or
 * to the response shape affects both screens.
 */
package com.valronix.earndailymoney;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valronix.earndailymoney.utiles.Constant;
import com.valronix.earndailymoney.utiles.MySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyEarnigFragment extends Fragment {
    /**
     * Set in onCreateView before the request is queued, so the listener can write to them when the
     * answer arrives.
     */
    TextView balanceText, todayText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_earning, container, false);
        ((MainActivity) getActivity()).changetitle("My Wallet");
        balanceText = (TextView) view.findViewById(R.id.tv_balance);
        todayText = (TextView) view.findViewById(R.id.tv_earning_today);
        // The listener runs only when the server answers Status "true"; optString gives an empty
        // string for a missing key, so an absent field shows as, for example, "Balance: " instead
        // of failing.
        loadEarning(getActivity(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jobj) {
                balanceText.setText("Balance: " + jobj.optString("balance"));
                todayText.setText("Today's views: " + jobj.optString("todayview") + "\nToday's clicks: " + jobj.optString("todayclick")
                        + "\nToday's extra videos: " + jobj.optString("extravideo"));
            }
        });
        return view;
    }

    // POSTs the user's mobileno to MYEARNINGURL and hands response[0] to onEarning, else shows the server's Message
    static void loadEarning(Context context, final Response.Listener<JSONObject> onEarning) {
        // The toast can outlive the screen, so it gets the application context; the dialog below
        // needs the activity's own context to attach a window.
        final Context appContext = context.getApplicationContext();
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading..");
        // Not cancelable, so it stays up until one of the two listeners below dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.MYEARNINGURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is compared as the string "true"; any other value, including "false",
                    // takes the message branch.
                    if (jsonObject.getString("Status").equals("true")) {
                        // Only element 0 of the response array is used; a missing or empty array
                        // throws JSONException, which is caught below and leaves the views
                        // unchanged.
                        onEarning.onResponse(jsonObject.getJSONArray("response").getJSONObject(0));
                    } else {
                        Toast.makeText(appContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so the dialog closes on success, refusal and
                // unparsable answers alike.
                dialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors only close the dialog; no message reaches the user and
                // the caller's listener is not called.
                dialog.dismiss();
            }
        }) {
            // Volley sends these as the form-encoded POST body. Constant.mobileno is read when the
            // request is sent, so it must already hold the logged-in number.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobileno", Constant.mobileno);
                return params;
            }
        };

        // Every request goes through the one queue from MySingleton, which delivers responses on
        // the main thread.
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }
}
