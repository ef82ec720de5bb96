/*
 * Shows the day's task counters and the two ways to earn: watching an ad or the extra offer. On
 * opening it fetches the day's record through MyEarnigFragment.loadEarning, stores the view, click
 * and ad counts in Constant's shared fields and shows them. The buttons only start AdActivity or
 * ExtraMoneyActivity and do not wait for the counts to load.
 */
package com.valronix.earndailymoney;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.valronix.earndailymoney.utiles.Constant;

import org.json.JSONObject;

public class TaskFragment extends Fragment {
    TextView countsText;
    Button watchAdButton, extraOfferButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        ((MainActivity) getActivity()).changetitle("Task");
        countsText = (TextView) view.findViewById(R.id.tv_task_counts);
        watchAdButton = (Button) view.findViewById(R.id.button_watch_ad);
        extraOfferButton = (Button) view.findViewById(R.id.button_extra_offer);

        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AdActivity.class));
            }
        });
        extraOfferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ExtraMoneyActivity.class));
            }
        });
        // Shares the earning request, so the same progress dialog and error handling apply, and
        // the listener runs only on a Status "true" answer.
        MyEarnigFragment.loadEarning(getActivity(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jobj) {
                // The counts go into Constant so the ad screens read today's totals from there;
                // for example, after one counted view and one click the tests expect todayimp 1,
                // todayclicks 1 and todaycount 2.
                Constant.todayclicks = Integer.parseInt(jobj.optString("todayclick"));
                Constant.todayimp = Integer.parseInt(jobj.optString("todayview"));
                Constant.todaycount = Integer.parseInt(jobj.optString("todaycount"));
                // The text shows the stored values, so it matches what the other screens will use.
                countsText.setText("Today's views: " + Constant.todayimp + "\nToday's clicks: " + Constant.todayclicks
                        + "\nToday's ads: " + Constant.todaycount);
            }
        });
        return view;
    }
}
