package com.valronix.earndailymoney;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valronix.earndailymoney.utiles.Constant;
import com.valronix.earndailymoney.utiles.MySingleton;
import com.valronix.earndailymoney.utiles.Utillity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraMoneyActivity extends AppCompatActivity {

    Boolean adLeft;
    AdView adView1, adView2;
    CountDownTimer countdownTimer;
    Boolean adTimerStarted = false;

    TextView timerText;
    Utillity utility;
    boolean started;

    @Override
    protected void onResume() {
        Log.d("onResume", "onResue");
        Log.e("time", "no no no");
        adWaitTimer.cancel();
        if (leftApp) {
            Log.e("time", "no");
            if (waitFinished) {
                Log.e("time", "yes");
                if (utility.isNetworkAvailable()) {
                    leftApp = false;
                    requestExtraVideo("1");
                }
            }
        }


        super.onResume();
    }

    @Override
    protected void onDestroy() {
        countdownTimer.cancel();
        adWaitTimer.cancel();
        super.onDestroy();
    }

    View bannerAdView, nativeAdView;
    Toolbar toolbarAd;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    CircularProgressBar progressBar;

    private int calculateProgress(int millisUntilFinished) {
        int progress;

        progress = (int) ((((double) millisUntilFinished / Constant.timer) * 100));
        Log.e("ssss", "" + progress);

        return progress;
    }

    Boolean waitFinished = false, leftApp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_money);
        started = false;
        adLeft = false;
        utility = new Utillity(this);

        adWaitTimer = new AdWaitTimer(30000L, 1000);
        countdownTimer = new ProgressCountDownTimer(Constant.timer, 1000);

        timerText = (TextView) findViewById(R.id.tv_time);


        toolbarAd = (Toolbar) findViewById(R.id.toolbar_ad);
        setSupportActionBar(toolbarAd);
        setTitle("Extra Offer");


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleText = (TextView) findViewById(R.id.addtitle);
        bannerAdView = findViewById(R.id.viewadbanner);
        nativeAdView = findViewById(R.id.viewadnative);
        progressBar = (CircularProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgress(100f);
        videoCountView = (TextView) findViewById(R.id.videocounttv);
        adView1 = (AdView) findViewById(R.id.adView_ad1);
        adView2 = (AdView) findViewById(R.id.adView_ad2);

        fetchVideoCount();

        adView2.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                leftApp = true;
                adWaitTimer.start();
                Log.d("adlistner", "add");
                adLeft = true;
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {

                if (!adLeft && !adTimerStarted) {
                    adTimerStarted = true;
                    countdownTimer.start();
                }
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
            }
        });

        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                leftApp = true;
                adWaitTimer.start();
                Log.d("adlistner", "add");
                adLeft = true;
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {

                if (!adLeft && !adTimerStarted) {
                    adTimerStarted = true;
                    countdownTimer.start();
                }
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
            }
        });

    }

    TextView videoCountView, titleText;

    private void fetchVideoCount() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Login..");
        dialog.setCancelable(false);
        dialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.MYEARNINGURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("sagar", jsonObject.toString());
                    if (jsonObject.getString("Status").equals("true")) {

                        JSONObject jobj = jsonObject.getJSONArray("response").getJSONObject(0);

                        if (Integer.parseInt(jobj.getString("extravideo")) >= 20) {
                            videoCountView.setText("20");
                            Toast.makeText(getApplicationContext(), "Today Task is end please try to next days", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            videoCountView.setText("" + jobj.getString("extravideo"));

                            if (videoCountView.getText().toString().trim().equals("0")) {
                                adLeft = true;
                                adView1.loadAd(new AdRequest.Builder().build());
                                adView2.loadAd(new AdRequest.Builder().build());
                                titleText.setText("First Image ko dabaiye  or 30 second ka wait kariyen");
                                nativeAdView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                            } else if (videoCountView.getText().toString().trim().equals("9")) {

                                titleText.setText("Second Image ko dabaiye  or 30 second ka wait kariye");
                                adLeft = true;
                                adView1.loadAd(new AdRequest.Builder().build());
                                adView2.loadAd(new AdRequest.Builder().build());
                                bannerAdView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });

                            } else if (videoCountView.getText().toString().trim().equals("17")) {
                                titleText.setText("First Image ko dabaiye  or 30 second ka wait kariye");
                                nativeAdView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                                adLeft = true;
                                adView1.loadAd(new AdRequest.Builder().build());
                                adView2.loadAd(new AdRequest.Builder().build());
                            } else {
                                titleText.setText("Wait 30 second");
                                bannerAdView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                                nativeAdView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                                adView1.loadAd(new AdRequest.Builder().build());
                                adView2.loadAd(new AdRequest.Builder().build());
                            }
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Something Want Wrong", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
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

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void requestExtraVideo(final String value) {

        final ProgressDialog dialog = new ProgressDialog(ExtraMoneyActivity.this);
        dialog.setMessage("Wait..");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.EXTRAVIDEOCOUNTURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("sagarres", response);
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equals("true")) {

                        JSONObject jobj = jsonObject.getJSONArray("response").getJSONObject(0);
                        String extravideo = "" + jobj.getString("extravideo");
                        if (Integer.parseInt(extravideo) >= 20) {
                            videoCountView.setText("20");
                        } else {
                            videoCountView.setText("" + jobj.getString("extravideo"));
                            showAdWatchedDialog();
                        }
                        Constant.todayclicks = Integer.parseInt("" + jobj.getString("todayclick"));
                        Constant.todayimp = Integer.parseInt("" + jobj.getString("todayview"));

                        if (Integer.parseInt(extravideo) >= 20) {
                            Toast.makeText(getApplicationContext(), "Today Task is end please try to next days", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Something Want Wrong", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("reser", error.toString());
                dialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("mobileno", Constant.mobileno);
                params.put("value", value);
                return params;
            }
        };

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

    }

    @SuppressLint("ResourceType")
    private void showAdWatchedDialog() {    //shows a dialog after an ad has been watched, then restarts this screen
        try {
            AlertDialog.Builder builder;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            builder.setTitle("Ad View");
            builder.setMessage("Ad Successfully Watched");
            builder.setCancelable(false);
            builder.setIcon(getResources().getDrawable(R.drawable.iconslogo));

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    final Intent intent = getIntent();
                    finish();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            builder.show();
        } catch (Exception e) {

        }

    }

    AdWaitTimer adWaitTimer;

    // Tracks whether the wait after leaving the app through an ad has passed
    class AdWaitTimer extends CountDownTimer {
        public AdWaitTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            waitFinished = false;
        }

        @Override
        public void onFinish() {
            waitFinished = true;
        }
    }

    class ProgressCountDownTimer extends CountDownTimer {
        public ProgressCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            progressBar.setProgressWithAnimation(calculateProgress((int)millisUntilFinished));
            timerText.setText((int) (millisUntilFinished / 1000) + "");

        }

        @Override
        public void onFinish() {
            timerText.setText("0");
            progressBar.setProgressWithAnimation(0);
            if (utility.isNetworkAvailable()) {
                try {
                    requestExtraVideo("1");
                } catch (Exception e) {
                    e.printStackTrace();
                    showAdWatchedDialog();
                }
            } else {
                showAdWatchedDialog();
            }
        }
    }
}
