package com.ac.englishtoswahilitranslator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoswahilitranslator.R;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows the native ad that the splash loaded, full screen, until it is closed. The ad is handed
 * over in a static field and released when this screen goes.
 */
public class FullScreenHolderActivity extends AppCompatActivity {

    /**
     * Set before this screen starts. If both fields are set, the AdMob headline is shown.
     */
    public static UnifiedNativeAd gadnativeads;
    public static NativeAd fbNativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_holder);

        TextView headline = findViewById(R.id.title_txt);
        if (gadnativeads != null) {
            headline.setText(gadnativeads.getHeadline());
        } else if (fbNativeAds != null) {
            headline.setText(fbNativeAds.getAdHeadline());
        }
        findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared here so a later launch does not show an ad that was already shown.
        gadnativeads = null;
        fbNativeAds = null;
        super.onDestroy();
    }
}
