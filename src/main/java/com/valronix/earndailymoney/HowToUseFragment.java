package com.valronix.earndailymoney;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.valronix.earndailymoney.utiles.Constant;

public class HowToUseFragment extends Fragment{
    WebView webView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_how_to_use,container,false);
        ((MainActivity) getActivity()).changetitle("How To Use");
        webView = (WebView)view.findViewById(R.id.webView_welcome);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
            }
        });
        webView.loadUrl(Constant.URL_WELCOME);
        return view;
    }
}
