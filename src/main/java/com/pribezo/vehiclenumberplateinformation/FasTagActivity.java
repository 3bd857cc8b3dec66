/*
 * Looks up tag status for a typed vehicle number through Retrofit and opens ShowFastTagInfo with
 * the result, sometimes after a MoPub interstitial. onCreate builds the views, the progress dialog
 * and the Gson, OkHttp and Retrofit stack, and starts the first ad load. onStart then installs the
 * click handler that checks connectivity and upper-cases the input. A search runs creatFastTag,
 * which fills the shared global Intent. That Intent is started either directly when no ad is ready
 * or later from onInterstitialDismissed, so global must be set before an ad is shown.
 */
package com.pribezo.vehiclenumberplateinformation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.pribezo.vehiclenumberplateinformation.ApiClass.VehicleSearch;
import com.pribezo.vehiclenumberplateinformation.Connectioncheck.InternetConnectionCheck;
import com.pribezo.vehiclenumberplateinformation.Deserializer.FastagresponseDeserializer;
import com.pribezo.vehiclenumberplateinformation.Model.FasTag;
import com.pribezo.vehiclenumberplateinformation.Model.FastagResponce;
import com.pribezo.vehiclenumberplateinformation.Model.FastagValid;
import com.pribezo.vehiclenumberplateinformation.PrgressBar.CustomProgressBar;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FasTagActivity extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener{
    EditText fastagEditText;
    Button buttonFastTag;
    /**
     * Holds the latest enqueued request; each search overwrites it.
     */
    Call<FasTag> call;
    VehicleSearch vehicleSearch;
    private InterstitialAd interstitialAd;

    private Toolbar toolbar;
    /**
     * Set in creatFastTag and read by the dismissal and error callbacks, which start it as the
     * result screen.
     */
    private Intent global;
    private String TAG = FasTagActivity.class.getName();
    private InterstitialAdListener interstitialAdListener;
    private CustomProgressBar customProgressBar;
    private MoPubInterstitial moPubInterstitial;


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so moPubInterstitial already exists here. The isReady test
        // skips a new load while an ad is already waiting, and no load starts while offline.
        if (InternetConnectionCheck.checkConnection(FasTagActivity.this) && moPubInterstitial.isReady() != true) {
            loadIntertitialAd();
        }
        // Replaces the listener set in onCreate with one that also checks the connection
        buttonFastTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnectionCheck.checkConnection(FasTagActivity.this)) {
                    // Trimming first means input such as "   " becomes "" and gets the toast
                    // instead of a request.
                    if (fastagEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(FasTagActivity.this, "Please Enter vehicle Number", Toast.LENGTH_SHORT).show();
                    } else {
                        // Upper-casing sends "ka01ab1234" as "KA01AB1234".
                        creatFastTag(fastagEditText.getText().toString().trim().toUpperCase());
                    }
                } else {
                    Toast.makeText(FasTagActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag);

        // Ads
        AudienceNetworkAds.initialize(this);
        moPubInterstitial = new MoPubInterstitial(this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
        // Registering this activity routes MoPub events to the onInterstitial methods below,
        // including the dismissal that opens the result screen.
        moPubInterstitial.setInterstitialAdListener(this);
        // Loading right away gives the ad time to be ready before the first search finishes.
        loadIntertitialAd();


        fastagEditText = findViewById(R.id.editText_fastag_search);
        buttonFastTag = findViewById(R.id.search_fastag);
        toolbar = findViewById(R.id.fastag_toolbar);
        toolbar.setTitle("FasTag Info");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        customProgressBar = new CustomProgressBar(this);
        customProgressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This handler applies only until onStart replaces it. It sends the trimmed text without
        // upper-casing and without a connectivity check.
        buttonFastTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fastagEditText.getText().toString().trim().equals("")) {
                    Toast.makeText(FasTagActivity.this, "Please Enter vehicle Number", Toast.LENGTH_SHORT).show();
                } else {
                    creatFastTag(fastagEditText.getText().toString().trim());
                }
            }
        });

        // FastagResponce is parsed by FastagresponseDeserializer, which produces the objects that
        // the instanceof test in creatFastTag expects.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(FastagResponce.class, new FastagresponseDeserializer())
                .create();

        // Both timeouts are 100 seconds, so a stalled lookup can keep the progress dialog up that
        // long before onFailure runs.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).build();


        // The api.base.url system property overrides the built-in base URL when it is set.
        // Retrofit requires the base URL to end in a slash.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.apiclub.in/api/v1/")).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).build();
        vehicleSearch = retrofit.create(VehicleSearch.class);

        // The banner is configured and loaded only once SDK initialization reports finished,
        // through initSdkListener.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder("").build(), initSdkListener());

    }
    /**
     * Builds an Audience Network listener with the same flow as the MoPub callbacks: cancel the
     * dialog when the ad is displayed, and start global on dismissal or on a load error.
     */
    private void intializeInterstitialAdsListener() {
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
                customProgressBar.cancel();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
                startActivity(global);


            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                // A load error still opens the result screen, so the user is not left on this
                // screen waiting for an ad.
                startActivity(global);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

    }
    private void creatFastTag(String FastagNumber) {
        // The dialog shown here is cancelled on each failure path, on the path where no ad is
        // ready, or when an ad appears.
        customProgressBar.show();
        call = vehicleSearch.createFastTag(FastagNumber);
        // enqueue runs the request off the main thread. Retrofit on Android delivers onResponse
        // and onFailure on the main thread, so the Toast and startActivity calls there are
        // allowed.
        call.enqueue(new Callback<FasTag>() {
            @Override
            public void onResponse(Call<FasTag> call, Response<FasTag> response) {
                // A non-2xx status, an empty body or a missing response object all end as "Number
                // Not Found". The dialog is cancelled here because no ad path will cancel it.
                if (!response.isSuccessful() || response.body() == null || response.body().getResponse() == null) {
                    customProgressBar.cancel();
                    Toast.makeText(FasTagActivity.this, "Number Not Found", Toast.LENGTH_SHORT).show();
                    return;
                }

                FasTag fasTag = response.body();

                global = new Intent(FasTagActivity.this,ShowFastTagInfo.class);

                // The deserialized response carries either a valid-tag object or a not-valid one.
                // The valid branch copies owner, issuer, balance and vehicle number. The other
                // branch copies validity and reason, and passes the queried number as id_vehicle.
                if(response.body().getResponse().getFastagValid() instanceof FastagValid){

                    global.putExtra("owner_name",fasTag.getResponse().getFastagValid().getOwner_name());
                    global.putExtra("fastag_valied",fasTag.getResponse().getFastagValid().getIsValid());
                    global.putExtra("issuers_name",fasTag.getResponse().getFastagValid().getIssuer_name());
                    global.putExtra("fastag_balance",fasTag.getResponse().getFastagValid().getFastag_balance());
                    global.putExtra("vehicle_number",fasTag.getResponse().getFastagValid().getVehicle_number());

                }else {
                    global.putExtra("fastag_valied",fasTag.getResponse().getFastagNotValied().getIsValid());
                    global.putExtra("reason",fasTag.getResponse().getFastagNotValied().getReason());
                    global.putExtra("id_vehicle",FastagNumber);

                }
                // With an ad ready, the dialog stays up until onInterstitialShown, and the result
                // screen opens from onInterstitialDismissed. Without one, both happen here
                // immediately.
                if (moPubInterstitial.isReady()){
                    moPubInterstitial.show();
                }else {
                    customProgressBar.cancel();
                    startActivity(global);
                    Toast.makeText(FasTagActivity.this, "Not Loaded Yet", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<FasTag> call, Throwable t) {
                customProgressBar.cancel();
                Toast.makeText(FasTagActivity.this, "Number Not Found", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Releases the interstitial before the activity goes away. The banner view is destroyed
        // next, and it is looked up by its layout id.
        if (moPubInterstitial!=null)
        {
            moPubInterstitial.destroy();
        }
        ((MoPubView) findViewById(R.id.banner_container_licence)).destroy();
        super.onDestroy();
    }
    private void loadIntertitialAd()
    {
            // Load results arrive through this activity's MoPub listener methods.
            moPubInterstitial.load();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        // The ad now covers the screen, so the waiting dialog is no longer needed.
        customProgressBar.cancel();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Opens the result screen that creatFastTag prepared before it showed the ad.
        startActivity(global);
    }

    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                MoPubView moPubView = findViewById(R.id.banner_container_licence);
                // The banner's ad unit is set only after SDK initialization, and then loading
                // starts.
                moPubView.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");
                moPubView.loadAd();
            }
        };
    }
}
