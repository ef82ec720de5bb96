// Stand-in for Google Mobile Ads' AdView (the ad service is not rebuilt here): a plain coloured placeholder
// that reports onAdLoaded after loadAd, and onAdLeftApplication when it is clicked.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adListener != null) {
                    adListener.onAdLeftApplication();
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            // Fires synchronously here; the real AdView calls it later, only after an ad actually
            // loads.
            adListener.onAdLoaded();
        }
    }
}
