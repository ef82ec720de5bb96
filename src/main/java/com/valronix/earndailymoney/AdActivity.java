package com.valronix.earndailymoney;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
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
import com.google.android.gms.ads.InterstitialAd;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdActivity extends AppCompatActivity {

    Toolbar toolbar;
    CircularProgressBar progressBar;
    TextView instructionText;
    TextView timeText;
    ProgressDialog progressDialog;
    CountDownTimer waitTimer, progressTimer;
    Utillity utility;
    Boolean timerStarted = false;
    Boolean timerFinished = false, leftApp=false, pending=false;
    InterstitialAd interstitialAd;
    View bannerView,nativeView;
    Boolean adClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        Log.d("oncreates", "oncreate");
        loadInterstitial();
        toolbar = (Toolbar) findViewById(R.id.toolbar_ad);
        setSupportActionBar(toolbar);
        adClicked = false;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        instructionText = (TextView) findViewById(R.id.tv_ad);
        timeText = (TextView) findViewById(R.id.tv_time);
        AdView adView1 = (AdView) findViewById(R.id.adView_ad1);
        AdView adView2 = (AdView) findViewById(R.id.adView_ad2);
        progressBar = (CircularProgressBar) findViewById(R.id.progressBar);

        progressBar.setProgress(100f);
        utility = new Utillity(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Updating...");
        progressDialog.setCancelable(false);

        progressTimer = new ImpressionTimer(Constant.timer, 1000);
        waitTimer = new ViewWaitTimer(30000, 1000);


        bannerView = findViewById(R.id.viewadbanner);

        nativeView = findViewById(R.id.viewadnative);
        setTitle("Earn Money");
        adView2.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                leftApp = true;
                waitTimer.start();
                adClicked=true;
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                if (!adClicked) {
                    if (!timerStarted) {
                        timerStarted = true;
                        progressTimer.start();

                    }
                }
                super.onAdLoaded();
            }
        });

        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                leftApp = true;
                waitTimer.start();
                adClicked=true;
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                if (!adClicked) {
                    if (!timerStarted) {
                        timerStarted = true;
                        progressTimer.start();

                    }
                }
                super.onAdLoaded();
            }
        });
        if(Constant.todayimp>=80){
            if(Constant.todayclicks>=8) {
                Toast.makeText(getApplicationContext(), "Today Task is end please try to next days", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }else{
                adClicked = true;
                adView1.loadAd(new AdRequest.Builder().build());
                adView2.loadAd(new AdRequest.Builder().build());
                bannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                instructionText.setText("Second Image ko dabaiye  or 30 second ka wait kariye");
            }

        }else if(Constant.todayclicks>=10){

            if(Constant.todayimp>=80){
                Toast.makeText(getApplicationContext(), "Today Task is end please try to next days", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }else{
                adClicked = false;
                adView1.loadAd(new AdRequest.Builder().build());
                adView2.loadAd(new AdRequest.Builder().build());
                instructionText.setText("Please wait "+Constant.timer/1000+" second to earn");
                bannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                nativeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }else if (Constant.todaycount == 0) {
            adClicked = true;
            adView1.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());

            nativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            instructionText.setText("First Image ko dabaiye  or 30 second ka wait kariye");
        } else if (Constant.todaycount == 10) {

            adClicked = true;
            adView1.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            instructionText.setText("Second Image ko dabaiye  or 30 second ka wait kariye");


        } else if (Constant.todaycount == 20) {

            adClicked = true;
            adView1.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());

            nativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            instructionText.setText("First Image ko dabaiye  or 30 second ka wait kariye");


        } else if (Constant.todaycount == 30) {

            adClicked = true;
            adView1.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            instructionText.setText("Second Image ko dabaiye  or 30 second ka wait kariye");


        } else if (Constant.todaycount == 40) {

            adClicked = true;
            adView1.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());
            
            nativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            instructionText.setText("First Image ko dabaiye  or 30 second ka wait kariye");


        } else if (Constant.todaycount == 50) {
            adClicked = true;
            adView1.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());

            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            instructionText.setText("Second Image ko dabaiye  or 30 second ka wait kariye");


        } else if (Constant.todaycount == 60) {
            adClicked = true;
            adView1.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());
            
            nativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            instructionText.setText("First Image ko dabaiye  or 30 second ka wait kariye");


        } else if (Constant.todaycount == 70) {
            adClicked = true;
            adView1.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());

            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            instructionText.setText("Second Image ko dabaiye  or 30 second ka wait kariye");


        } else if (Constant.todaycount == 80) {
            adClicked = true;
            adView1.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());

            nativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            instructionText.setText("First Image ko dabaiye  or 30 second ka wait kariye");


        } else {
            adClicked = false;
            adView1.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());
            instructionText.setText("Please wait "+Constant.timer/1000+" second to earn");
            nativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private int progressPercent(int value) {
        int percent = (int) (((double) value / (double) Constant.timer) * 100.0);
        Log.e("ssss", percent + "");
        return percent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSuccessDialog() {
        try {
            AlertDialog.Builder alertDialog;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                alertDialog = new AlertDialog.Builder(this);
            }
            alertDialog.setTitle("Ad View");
            alertDialog.setMessage("Ad Successfully Viewed");
            alertDialog.setCancelable(false);
            alertDialog.setIcon(getResources().getDrawable(R.drawable.iconslogo));
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    showInterstitial();
                }
            });
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitial();
                    restartActivity();
                    super.onAdClosed();
                }
            });
        } else {
            restartActivity();
        }
    }

    private void restartActivity() {
        Constant.isLoadTask = true;
        Intent intent = getIntent();
        finish();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        progressTimer.cancel();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        progressTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        waitTimer.cancel();
        if (leftApp && timerFinished && utility.isNetworkAvailable()) {
            leftApp = false;
            reportAdEvent("0.2","Click");
        }
        super.onResume();
    }

    private void reportAdEvent(final String amount,final String type) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(AdActivity.this);
        progressDialog.setMessage("Login..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constant.UPDATEBALANCEURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        parseResponse(s);
                    }

                    public void parseResponse(String s) {

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getString("Status").equals("true")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("response");
                                JSONObject jobj = jsonArray.getJSONObject(0);
                                Constant.todayclicks=Integer.parseInt(""+jobj.getString("todayclick"));
                                Constant.todayimp=Integer.parseInt(""+jobj.getString("todayview"));
                                Constant.todaycount=Integer.parseInt(""+jobj.getString("todaycount"));
                                if((Constant.todayclicks>=8) && (Constant.todayimp>=80))
                                {
                                    Toast.makeText(getApplicationContext(), "Today Task is end please try to next days", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();

                                }else
                                {
                                    showSuccessDialog();
                                }
                            } else {

                                Toast.makeText(getApplicationContext(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            }

                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Something Want Wrong", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("mobileno", Constant.mobileno);
                params.put("value", amount);
                params.put("typeofad", type);
                return params;
            }
        };

        MySingleton.getInstance(AdActivity.this).

                addToRequestQueue(stringRequest);
    }

    class ImpressionTimer extends CountDownTimer {
        ImpressionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            progressBar.setProgressWithAnimation(progressPercent((int) millisUntilFinished));
            timeText.setText((int) (millisUntilFinished / 1000) + "");
        }

        @Override
        public void onFinish() {
            timeText.setText("0");
            progressBar.setProgressWithAnimation(0f);
            if (utility.isNetworkAvailable()) {
                try {
                    reportAdEvent("0.05","Impression");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            showSuccessDialog();
        }
    }

    class ViewWaitTimer extends CountDownTimer {
        ViewWaitTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timerFinished = false;
        }

        @Override
        public void onFinish() {
            timerFinished = true;
        }
    }
}
