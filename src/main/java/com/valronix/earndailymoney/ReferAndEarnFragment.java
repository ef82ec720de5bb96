/*
 * Lets the user share an invitation: the share button sends a plain-text message carrying the
 * app's store link through the system share chooser.
 */
package com.valronix.earndailymoney;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class ReferAndEarnFragment extends Fragment {
    Button shareButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refer_and_earn, container, false);
        ((MainActivity) getActivity()).changetitle("Refer And Earn");
        shareButton = (Button) view.findViewById(R.id.button_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The link ends with the running app's package name, so it always points at the
                // installed app's own store listing.
                intent.putExtra(Intent.EXTRA_TEXT, "Earn daily money by watching ads. Join me: http://play.google.com/store/apps/details?id="
                        + getActivity().getPackageName());
                // Wrapping in a chooser makes the system list the apps that accept ACTION_SEND
                // text; the share intent travels inside it as EXTRA_INTENT.
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        return view;
    }
}
