/*
 * Runs the launch screen. It sizes the logo and progress views through HelperResizer, plays the
 * animated logo and swaps a progress image every second. Meanwhile it settles the five ad ids kept
 * in public statics that other screens read. The ids are first taken from the bdcPref preferences;
 * when a network is up, they are replaced by a '#'-separated list fetched over HTTP and saved
 * back. Every outcome of that fetch calls next() on the UI thread, which may show a consent form
 * and then, after 1.5 seconds, loads an interstitial; closing it or failing to load it opens
 * COM_NOKTOK_MainActivity and finishes the splash.
 */
package com.abc.livevideochat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SplashActivity extends AppCompatActivity {
    private ConsentSDK consentSDK;
    ImageView logo, text, gif, proimg;
    Context context;

    public static int checkAds;

    /**
     * Ad ids shared with other screens; GuideActivity, for example, reads banner. The field
     * defaults match the defaults used when preferences hold nothing, and getOnlineIds assigns all
     * five before next() runs.
     */
    public static String banner = "11";

    public static String fullscreen = "11";
    public static String nativeid = "11";
    public static String appopen = "11";
    public static String pubid = "11";

    InterstitialAd interstitialAd;
    Handler handler;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;

    /**
     * Frames shown in turn by the progress loop in loadProgress.
     */
    final int imageArray[] = {
            R.drawable.p1,
            R.drawable.p2,
            R.drawable.p3,
            R.drawable.p4
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display on while the splash waits for the network, consent and the
        // interstitial.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = SplashActivity.this;
        checkAds = 1;
        // init must run before resize, which sizes the views that init looks up, and resize sets
        // the HelperResizer screen size before any scaling call.
        init();
        resize();
        // Plays the splash logo as an animated GIF. Any exception from the load is only printed,
        // so the launch continues.
        try {
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.splash_logo)
                    .into(logo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress loop and the id loading run independently, and the loop keeps going until
        // onDestroy.
        loadProgress();
        onSuccess();
    }

    private void onSuccess() {
        getOnlineIds();
    }

    /**
     * Posts a Runnable that shows imageArray[i] and reposts itself every 1000 ms. The counter
     * lives in the anonymous Runnable and wraps after the last frame, so with four frames the
     * sequence is p1, p2, p3, p4, p1 and so on, starting one second after the call.
     */
    private void loadProgress() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            int i = 0;

            @Override
            public void run() {
                proimg.setImageResource(imageArray[i]);
                i++;
                if (i > imageArray.length - 1) {
                    i = 0;
                }
                handler.postDelayed(this, 1000);
            }
        }, 1000);

    }


    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback on this handler, which stops the
        // self-reposting progress loop so it does not run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void init() {
        logo = findViewById(R.id.smain_logo);
        text = findViewById(R.id.snametext);
        gif = findViewById(R.id.splashgif);
        // gif and proimg both refer to the view with id splashgif, so the margin and size set in
        // resize apply to the same view whose image the progress loop replaces.
        proimg = findViewById(R.id.splashgif);
    }


    private void resize() {
        // Screen size in pixels for HelperResizer; every scaling call after this divides by the
        // 1080 by 1920 reference.
        HelperResizer.width = getResources().getDisplayMetrics().widthPixels;
        HelperResizer.height = getResources().getDisplayMetrics().heightPixels;

        HelperResizer.setSize(logo, 517, 1057, false);
        HelperResizer.setSize(text, 1014, 203, true);
        HelperResizer.setMargin(gif, 0, 0, 0, 180);
        HelperResizer.setMargin(logo, 0, 130, 0, 0);
        HelperResizer.setSize(gif, 176, 33, true);
    }


    private void getOnlineIds() {

        // Stored ids are loaded first, so the statics already hold the last saved values if the
        // device is offline or the fetch fails.
        sharedPreferences = getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        banner = sharedPreferences.getString("banner", "11");
        fullscreen = sharedPreferences.getString("fullscreen", "11");
        nativeid = sharedPreferences.getString("native", "11");
        appopen = sharedPreferences.getString("appopen", "11");
        pubid = sharedPreferences.getString("pubid", "11");
        if (isNetworkAvailable()) {
            try {

                OkHttpClient client = new OkHttpClient();
                String url = "http://ads-config.example/" + getPackageName() + ".txt";
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                // enqueue runs the call on an OkHttp background thread. Each callback path
                // switches to the UI thread with runOnUiThread before calling next(), which
                // creates Handlers with no Looper argument and so needs the main thread's Looper.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                next();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            // Continue with the stored ids instead of staying on the splash screen
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    next();
                                }
                            });
                            response.close();
                            throw new IOException("Unexpected code " + response);
                        }
                        Headers responseHeaders = response.headers();
                        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        }
                        String result = response.body().string();
                        // Trimming drops surrounding whitespace such as a trailing newline, which
                        // would otherwise stay on the last id. The body is expected as
                        // banner#fullscreen#native#appopen#pubid: a#b#c#d#e splits into five ids,
                        // while a#b#c yields three and is caught by the check below. Any fields
                        // past the fifth are ignored.
                        result = result.trim();
                        String[] ids = result.split("#");

                        // An incomplete list keeps the ids already loaded from preferences and
                        // still continues to next().
                        if (ids.length < 5) {
                            // Continue with the stored ids when the response is incomplete
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    next();
                                }
                            });
                            return;
                        }

                        banner = ids[0];
                        fullscreen = ids[1];
                        nativeid = ids[2];
                        appopen = ids[3];
                        pubid = ids[4];

                        // The ids are saved under the same keys read at the start of getOnlineIds,
                        // so a later offline launch reuses them. commit writes synchronously,
                        // which is acceptable because this callback runs off the main thread, and
                        // it completes before next() is scheduled.
                        myEdit.putString("banner", banner);
                        myEdit.putString("fullscreen", fullscreen);
                        myEdit.putString("native", nativeid);
                        myEdit.putString("appopen", appopen);
                        myEdit.putString("pubid", pubid);
                        myEdit.commit();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                next();
                            }
                        });
                    }
                });
            } catch (Exception e) {
                // Reached when building or enqueuing the request throws on this thread; failures
                // of the call itself arrive in onFailure instead.
                next();
            }
        } else {
            next();
        }
    }

    /**
     * Rebuilds ConsentSDK with the current pubid, so it must run after the ids are settled. The
     * consent form is requested only when no earlier answer is recorded, a network is up and
     * ConsentSDK reports the user inside the EEA. Whatever the answer, setPref records it so later
     * launches skip the check. Both branches wait 1500 ms before loading the interstitial.
     */
    void next() {
        initConsentSDK(getApplicationContext());
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(getApplicationContext())) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean b) {
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadInterstitial();
                        }
                    }, 1500);
                }
            });
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterstitial();
                }
            }, 1500);
        }

    }

    /**
     * Navigation happens only in the listener. A loaded ad is shown at once, and the main screen
     * starts when that ad is closed; a load failure starts the main screen directly. Both paths
     * finish the splash, so back does not return to it.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(fullscreen);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getApplicationContext(), COM_NOKTOK_MainActivity.class));
                finish();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                startActivity(new Intent(getApplicationContext(), COM_NOKTOK_MainActivity.class));
                finish();
            }

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    private void initConsentSDK(Context context) {
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG") // Add custom tag this is helpful for filtering your logs.
                .addPrivacyPolicy(getString(R.string.privacy_link)) // Add your privacy policy url.
                .addPublisherId(pubid) // Add your admob publisher id
                .build();
    }

    /**
     * setPref and isConsentDone share the consentpreff file and its isDone flag. apply updates the
     * in-memory value at once and writes to disk later.
     */
    void setPref() {
        SharedPreferences preferences = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        SharedPreferences preferences = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        return preferences.getBoolean("isDone", false);
    }

}
