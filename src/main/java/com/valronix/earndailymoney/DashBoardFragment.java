package com.valronix.earndailymoney;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class DashBoardFragment extends Fragment {
    LinearLayout referEarnLayout,howToUseLayout,logoutLayout,walletLayout,rateLayout,taskLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_dash_board,container,false);
        referEarnLayout = (LinearLayout)view.findViewById(R.id.sherell);
        howToUseLayout = (LinearLayout)view.findViewById(R.id.howtousell);

        logoutLayout = (LinearLayout)view.findViewById(R.id.logoutll);
        walletLayout = (LinearLayout)view.findViewById(R.id.walletell);
        rateLayout = (LinearLayout)view.findViewById(R.id.llrate);

        taskLayout = (LinearLayout)view.findViewById(R.id.lltask);

        ((MainActivity) getActivity()).changetitle("Dashboard");

        taskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskFragment fragment = new TaskFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fm, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getActivity().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyEarnigFragment fragment = new MyEarnigFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fm, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SharedPreferences.Editor preferences = getActivity().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit();
                preferences.remove("logged");
                preferences.commit();
                Intent intent = new Intent(getActivity(),LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        howToUseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HowToUseFragment fragment = new HowToUseFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fm, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });


        referEarnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReferAndEarnFragment fragment = new ReferAndEarnFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fm, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        return view;
    }
}
