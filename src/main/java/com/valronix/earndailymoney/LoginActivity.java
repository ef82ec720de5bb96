package com.valronix.earndailymoney;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valronix.earndailymoney.connection.ConnectionDetector;
import com.valronix.earndailymoney.utiles.Constant;
import com.valronix.earndailymoney.utiles.MySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    TextView registerText;

    AppCompatEditText mobileField,passwordField;
    public static final String PREFS_NAME = "LoginPrefs";
    AppCompatButton loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bindViews();
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String logged =preferences.getString("logged","");

        if (logged.equals("logged"))
        {
            Constant.username = preferences.getString("username","");
            Constant.mobileno = preferences.getString("mobileno","");
            startActivity(new Intent(LoginActivity.this,MainActivity.class));
            finish();
        }



        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),RegisterActivity.class);
                startActivity(intent);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new ConnectionDetector(LoginActivity.this).isConnectingToInternet()) {


                    if(mobileField.getText().toString().trim().equals("")){

                        mobileField.setError("please enter mobile no");

                    } else if(mobileField.getText().toString().trim().length()<10){

                        mobileField.setError("please enter valid mobile no");
                    }
                    else if(passwordField.getText().toString().trim().equals("")){

                        passwordField.setError("please enter password");
                    }

                    else
                    {

                        loginUser(mobileField.getText().toString(),passwordField.getText().toString());

                    }


                } else {

                    new ConnectionDetector(LoginActivity.this).connectiondetect();

                }
            }
        });

    }

    private void bindViews() {
        registerText = (TextView)findViewById(R.id.tv_dont);
        mobileField = (AppCompatEditText) findViewById(R.id.et_login_mobileno);
        passwordField = (AppCompatEditText)findViewById(R.id.et_login_pass);
        loginButton = (AppCompatButton)findViewById(R.id.button_login);

    }


    private void loginUser(final String mobile, final String password) {



        final ProgressDialog dialog = new ProgressDialog(LoginActivity.this);
        dialog.setMessage("Login..");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.LOGINURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getString("Status").equals("true")){
                        Toast.makeText(getApplicationContext(),jsonObject.getString("Message"),Toast.LENGTH_SHORT).show();
                        JSONObject jobj = jsonObject.getJSONArray("response").getJSONObject(0);

                        SharedPreferences.Editor preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
                        Constant.username="" + jobj.getString("username");
                        Constant.mobileno="" + jobj.getString("mobileno");
                        Log.d("use",jobj.getString("username"));
                        preferences.putString("logged", "logged");
                        preferences.putString("username", jobj.getString("username"));
                        preferences.putString("mobileno", jobj.getString("mobileno"));
                        preferences.remove("password");
                        preferences.commit();
                        Intent intent = new Intent(LoginActivity.this,MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }else {
                        Toast.makeText(getApplicationContext(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Something Want Wrong", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("reser",error.toString());
                dialog.dismiss();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("mobileno",mobile);
                params.put("password",password);
                return params;
            }
        };

       MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }


}
