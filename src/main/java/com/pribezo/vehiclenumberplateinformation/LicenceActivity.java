/*
 * Looks up a driving licence number through Retrofit and opens LicenceResultActivity with the
 * details, sometimes after a MoPub interstitial. onCreate sets up the dialog, toolbar, views and
 * the Gson, OkHttp and Retrofit stack, and starts the first ad load. onStart installs the click
 * handler that checks connectivity and input. searchLicence fills the shared globle Intent and
 * sets flag. The ad-dismissal and no-ad paths then start globle only when flag says the last
 * response carried code 200. The progress dialog is shown at request start and cancelled on
 * failure, on the path where no ad is ready, or when an ad appears.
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
import com.facebook.ads.AdView;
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
import com.pribezo.vehiclenumberplateinformation.Deserializer.LicenceResponseDeserialiser;
import com.pribezo.vehiclenumberplateinformation.Model.Licence;
import com.pribezo.vehiclenumberplateinformation.Model.LicenceResponse;
import com.pribezo.vehiclenumberplateinformation.PrgressBar.CustomProgressBar;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LicenceActivity extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {

    private EditText licenceEditText;
    private Button searchLicenceButton;
    /**
     * Holds the latest enqueued request; each search overwrites it.
     */
    private Call<Licence> call;
    private Toolbar toolbar;
    private VehicleSearch vehicleSearch;
    private AdView adView;

    private InterstitialAd interstitialAd;
    private String TAG = LicenceActivity.class.getName();
    private InterstitialAdListener interstitialAdListener;

    /**
     * Built by searchLicence on every successful HTTP response. It holds licence extras only when
     * the code was 200.
     */
    private Intent globle;
    private CustomProgressBar customProgressBar;
    private MoPubInterstitial moPubInterstitial;

    /**
     * Records whether the last response had code 200. A dismissed ad or the path where no ad is
     * ready uses it to decide between opening globle and doing nothing, and the Audience Network
     * listener shows an error toast when it is false.
     */
    private boolean flag = false;


    @Override
    protected void onStart() {
        super.onStart();
        // onCreate has already created moPubInterstitial. A new load starts only when online and
        // no ad is already waiting.
        if (InternetConnectionCheck.checkConnection(LicenceActivity.this) && moPubInterstitial.isReady() != true) {
            loadIntertitialAd();
        }
        // Replaces the listener set in onCreate with one that validates input and connection
        searchLicenceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnectionCheck.checkConnection(LicenceActivity.this)) {
                    // Trimmed empty input gets a toast and no request; "  " counts as empty.
                    if (licenceEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(LicenceActivity.this, "Please Enter vehicle Number", Toast.LENGTH_SHORT).show();
                    } else {

                        // Upper-casing sends "dl0420110012345" as "DL0420110012345".
                        searchLicence(licenceEditText.getText().toString().trim().toUpperCase());
                    }
                } else {
                    Toast.makeText(LicenceActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence);


        AudienceNetworkAds.initialize(this);
        moPubInterstitial = new MoPubInterstitial(this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
        // Routes MoPub events to this activity's onInterstitial methods, so dismissal can open the
        // result screen.
        moPubInterstitial.setInterstitialAdListener(this);
        // Loading right away gives the ad time to be ready before the first search returns.
        loadIntertitialAd();

        customProgressBar = new CustomProgressBar(LicenceActivity.this);
        // A transparent window background leaves only the dialog content visible.
        customProgressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        toolbar = findViewById(R.id.licence_toolbar);
        toolbar.setTitle("Licence Info");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        licenceEditText = findViewById(R.id.licence_number_edit_text);
        searchLicenceButton = findViewById(R.id.button_search_licence);

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LicenceResponse.class, new LicenceResponseDeserialiser())
                .create();

        // Both timeouts are 100 seconds, so a stalled lookup can keep the dialog up that long
        // before onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).build();


        // The api.base.url system property overrides the built-in base URL when set. Retrofit
        // requires it to end in a slash.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.apiclub.in/api/v1/")).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).build();
        vehicleSearch = retrofit.create(VehicleSearch.class);
        // This handler applies only until onStart replaces it. It sends the trimmed text as typed,
        // with no empty check, no upper-casing and no connectivity check.
        searchLicenceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                searchLicence(licenceEditText.getText().toString().trim());
            }
        });


        // The banner is set up only after the SDK reports initialization finished, through
        // initSdkListener.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder("").build(), initSdkListener());
    }

    /**
     * Builds an Audience Network listener with the same flag rule as the MoPub callbacks.
     * Dismissal or a load error opens globle when flag is true and otherwise shows "Something went
     * wrong".
     */
    private void intializeInterstitialAdsListener() {
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
                // The ad covers the screen, so the waiting dialog is dropped.
                customProgressBar.cancel();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");

                if(flag) {
                    startActivity(globle);
                }
                else {
                    Toast.makeText(LicenceActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

                if(flag) {
                    startActivity(globle);
                }
                else {
                    Toast.makeText(LicenceActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                }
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

    private void searchLicence(String liceneNumber) {

        // Each exit below cancels this dialog, either directly or through onInterstitialShown.
        customProgressBar.show();

        call = vehicleSearch.searchLicence(liceneNumber);
        // Retrofit runs the request off the main thread and, on Android, calls back on the main
        // thread, so UI work inside the callback is allowed.
        call.enqueue(new Callback<Licence>() {
            @Override
            public void onResponse(Call<Licence> call, Response<Licence> response) {
                // Only non-2xx statuses stop here. Any 2xx response continues to the code check
                // below.
                if (!response.isSuccessful()) {
                    customProgressBar.cancel();
                    Toast.makeText(LicenceActivity.this, "Licence Not Found", Toast.LENGTH_SHORT).show();
                    return;
                }


                Licence licence = response.body();

                // A fresh Intent per response means extras from an earlier search never carry
                // over.
                globle = new Intent(LicenceActivity.this, LicenceResultActivity.class);
                // getCode returns an object, so equals compares by value: a code of 200 takes this
                // branch and 404 takes the else. The code is passed on as the string "200".
                if (response.body().getCode().equals(200)) {
                    flag = true;
                    globle.putExtra("code", response.body().getCode().toString());
                    globle.putExtra("isValid", response.body().getLicenceResponse().getSuccessful().getIsValid());
                    globle.putExtra("license_number", licence.getLicenceResponse().getSuccessful().getLicense_number());
                    globle.putExtra("dob", licence.getLicenceResponse().getSuccessful().getDob());
                    globle.putExtra("status", licence.getLicenceResponse().getSuccessful().getStatus());
                    globle.putExtra("holder_name", licence.getLicenceResponse().getSuccessful().getHolder_name());
                    globle.putExtra("gender", licence.getLicenceResponse().getSuccessful().getGender());
                    globle.putExtra("issue_date", licence.getLicenceResponse().getSuccessful().getIssue_date());
                    globle.putExtra("vehicle_class", licence.getLicenceResponse().getSuccessful().getVehicle_class());
                    globle.putExtra("valid_from", licence.getLicenceResponse().getSuccessful().getValid_from());
                    globle.putExtra("valid_upto", licence.getLicenceResponse().getSuccessful().getValid_upto());
                    globle.putExtra("rto_code", licence.getLicenceResponse().getSuccessful().getRto_code());
                    globle.putExtra("rto", licence.getLicenceResponse().getSuccessful().getRto());

                }
                else
                {
                    // Clearing flag keeps a stale Intent from an earlier lookup out of the
                    // dismissal path. The ad logic below still runs, so a ready ad may show, but
                    // closing it opens nothing.
                    flag = false;
                    Toast.makeText(LicenceActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                // With an ad ready, the dialog waits for onInterstitialShown, and the result opens
                // from onInterstitialDismissed. Otherwise the dialog is cancelled here and the
                // result opens at once if flag is set.
                if (moPubInterstitial.isReady()){
                    moPubInterstitial.show();
                }
                else {
                    customProgressBar.cancel();
                    if (flag) {
                        startActivity(globle);
                    }
                    Toast.makeText(LicenceActivity.this, "Not Loaded Yet", Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<Licence> call, Throwable t) {
                // Network errors and conversion failures both land here with the same message as a
                // non-2xx status.
                customProgressBar.cancel();
                Toast.makeText(LicenceActivity.this, "Licence Not Found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial, then destroys the banner view found by its layout id before
        // the activity is torn down.
        if (moPubInterstitial != null) {
            moPubInterstitial.destroy();
        }
        ((MoPubView) findViewById(R.id.banner_container_licence)).destroy();
        super.onDestroy();
    }

    private void loadIntertitialAd() {
        // Results arrive through this activity's MoPub listener methods.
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
        // The ad covers the screen, so the waiting dialog is dropped.
        customProgressBar.cancel();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // After the ad closes, the result opens only for a code 200 response. Otherwise the user
        // stays on this screen.
        if (flag) {
            startActivity(globle);
        }
    }

    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                MoPubView moPubView = findViewById(R.id.banner_container_licence);
                // The banner's ad unit is assigned only after initialization, then loading starts.
                moPubView.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");
                moPubView.loadAd();
            }
        };
    }

}
