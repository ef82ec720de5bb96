/*
 * Hosts the app's screens as fragments in the R.id.fm container, starting on DashBoardFragment,
 * and lets those fragments set the activity title through changetitle.
 */
package com.valronix.earndailymoney;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a first start: after recreation the fragment manager restores the fragment
        // already shown, and replacing it would throw the user back to the dashboard.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new DashBoardFragment()).commit();
        }
    }

    public void changetitle(String title) {
        setTitle(title);
    }
}
