package com.valronix.earndailymoney;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
        loadTodayCounts();
        return view;
    }

    private void loadTodayCounts() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading..");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.MYEARNINGURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equals("true")) {
                        JSONObject jobj = jsonObject.getJSONArray("response").getJSONObject(0);
                        Constant.todayclicks = Integer.parseInt(jobj.getString("todayclick"));
                        Constant.todayimp = Integer.parseInt(jobj.getString("todayview"));
                        Constant.todaycount = Integer.parseInt(jobj.getString("todaycount"));
                        countsText.setText("Today's views: " + Constant.todayimp + "\nToday's clicks: " + Constant.todayclicks
                                + "\nToday's ads: " + Constant.todaycount);
                    } else {
                        Toast.makeText(countsText.getContext(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobileno", Constant.mobileno);
                return params;
            }
        };

        MySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }
}
