/*
 * Collects a name, mobile number and password and registers the account with the server. A press
 * of the register button first checks that a network is up, then validates the fields in order,
 * marking only the first bad one, and only then posts the form. The server's message is always
 * shown as a toast. The screen finishes only when the server answers Status "true", returning the
 * user to the screen that opened it.
 */
package com.valronix.earndailymoney;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.util.Log;
import android.view.View;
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

public class RegisterActivity extends AppCompatActivity {

    AppCompatEditText nameField, mobileField, passwordField;
    AppCompatButton registerButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        nameField = (AppCompatEditText) findViewById(R.id.et_register_name);
        mobileField = (AppCompatEditText) findViewById(R.id.et_register_mobileno);
        passwordField = (AppCompatEditText) findViewById(R.id.et_register_pass);
        registerButton = (AppCompatButton) findViewById(R.id.button_register);

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network nothing is validated; the user only sees the no-connection
                // dialog.
                if (new ConnectionDetector(RegisterActivity.this).isConnectingToInternet()) {
                    // Checks run in this order and stop at the first failure, so only one field
                    // carries an error at a time; for example, an empty name hides a bad mobile
                    // number.
                    if (nameField.getText().toString().trim().equals("")) {
                        nameField.setError("please enter name");
                    } else if (mobileField.getText().toString().trim().equals("")) {
                        mobileField.setError("please enter mobile no");
                    } else if (mobileField.getText().toString().trim().length() < 10) {
                        // Any trimmed text under 10 characters is refused, for example "98765";
                        // longer text passes, and the characters are not checked to be digits.
                        mobileField.setError("please enter valid mobile no");
                    } else if (passwordField.getText().toString().trim().equals("")) {
                        passwordField.setError("please enter password");
                    } else {
                        // The untrimmed field texts are sent; trimming applies only to the checks
                        // above.
                        registerUser(nameField.getText().toString(), mobileField.getText().toString(), passwordField.getText().toString());
                    }
                } else {
                    new ConnectionDetector(RegisterActivity.this).connectiondetect();
                }
            }
        });
    }

    private void registerUser(final String name, final String mobile, final String password) {
        // Built from the activity because a dialog needs an activity window; setCancelable(false)
        // keeps it up until a listener dismisses it.
        final ProgressDialog dialog = new ProgressDialog(RegisterActivity.this);
        dialog.setMessage("Register..");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.REGISTERURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The toast comes before the status check, so the server's text shows on both
                    // success and refusal; for example, a duplicate number shows the server's
                    // refusal and the screen stays open.
                    Toast.makeText(getApplicationContext(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                    if (jsonObject.getString("Status").equals("true")) {
                        // Closing returns to the screen that started registration, where the user
                        // can now log in.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after the try/catch, so an unparsable answer also closes the dialog,
                // with no message.
                dialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged; the dialog closes without telling the user.
                Log.d("reser", error.toString());
                dialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as the form-encoded POST body under the field names username, mobileno and
                // password.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", name);
                params.put("mobileno", mobile);
                params.put("password", password);
                return params;
            }
        };

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
