/*
 * Runs the vehicle number search screen. It reads a plate number, sends it through the Retrofit
 * VehicleSearch service, and turns the reply into string extras on an Intent for
 * ShowResultActivity; three cards open the licence, challan and FASTag screens directly. The built
 * Intent is kept in the global field so that onInterstitialDismissed can start the result screen
 * after a MoPub interstitial has been shown. When no interstitial is ready, the result screen
 * opens at once instead. onCreate creates the interstitial, progress indicator and service that
 * onStart and the search click then use. A banner ad loads once the MoPub SDK finishes
 * initializing and is destroyed with the activity.
 */
package com.pribezo.vehiclenumberplateinformation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.pribezo.vehiclenumberplateinformation.ApiClass.VehicleSearch;
import com.pribezo.vehiclenumberplateinformation.Connectioncheck.InternetConnectionCheck;
import com.pribezo.vehiclenumberplateinformation.Model.Example;
import com.pribezo.vehiclenumberplateinformation.PrgressBar.CustomProgressBar;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementing the MoPub interstitial listener lets the callbacks at the end of this class drive
 * the show-then-open flow of a search.
 */
public class MainActivity extends AppCompatActivity implements  MoPubInterstitial.InterstitialAdListener {

    EditText textViewRe;
    Button searchRC;
    CardView challan, fastagSearch, licenceSearch;
    /**
     * The most recent search request; each search replaces it with a new Call.
     */
    Call<Example> call;
    private VehicleSearch vehicleSearch;
    private Toolbar toolbar;
    /**
     * The result Intent built in onResponse. It is started either there directly or later in
     * onInterstitialDismissed, and each successful reply replaces it.
     */
    private Intent global;
    private String TAG;

    /**
     * Shown when a search starts. It is cancelled on failure, on a direct open, or once the
     * interstitial appears.
     */
    private CustomProgressBar customProgressBar;

    private MoPubInterstitial moPubInterstitial;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialAdListener;




    @Override
    protected void onStart() {
        super.onStart();
        // Each start requests a new interstitial when online and none is ready. onCreate has
        // already created moPubInterstitial, so it is non-null here.
        if (InternetConnectionCheck.checkConnection(this)){
            if (!moPubInterstitial.isReady()){
                loadIntertitialAd();
            }
        }



        // The listener is set again on every onStart, and each call replaces the previous
        // listener.
        searchRC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InternetConnectionCheck.checkConnection(MainActivity.this)) {
                    // Blank or all-space input is rejected before any request. Otherwise the text
                    // is trimmed and upper-cased, so " ab12cd " is sent as "AB12CD".
                    if (textViewRe.getText().toString().trim().equals("")) {
                        Toast.makeText(MainActivity.this, "Please Enter vehicle Number", Toast.LENGTH_SHORT).show();
                    } else {
                        creatPost(textViewRe.getText().toString().trim().toUpperCase());
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Turns night mode off for every activity in the app, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        AudienceNetworkAds.initialize(this);

        // This activity is registered as the listener before the first load, so load and dismissal
        // events reach the callbacks below.
        moPubInterstitial = new MoPubInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        moPubInterstitial.setInterstitialAdListener(MainActivity.this);
        loadIntertitialAd();


        customProgressBar = new CustomProgressBar(this);
        // Gives the progress indicator's window a transparent background so only its own content
        // is drawn over the screen.
        customProgressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        toolbar = findViewById(R.id.rc_toolbar);
        toolbar.setTitle("Vehicle Number Search");
        setSupportActionBar(toolbar);


        textViewRe = findViewById(R.id.text_view);
        searchRC = findViewById(R.id.search_buton);
        challan = findViewById(R.id.challan_search);
        fastagSearch = findViewById(R.id.button_fast_tag_search);
        licenceSearch = findViewById(R.id.button_licence_search);

        licenceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, LicenceActivity.class);
                startActivity(i);
            }
        });
        challan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, ChallanActivity.class);
                startActivity(i);
            }
        });

        fastagSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, FasTagActivity.class);
                startActivity(i);
            }
        });

        // The AllCaps filter upper-cases text as it is typed; the search click also calls
        // toUpperCase on the value it sends.
        textViewRe.setFilters(new InputFilter[]{new InputFilter.AllCaps()});


        // A stalled connect or read waits 100 seconds before the request fails into onFailure. The
        // progress indicator stays up meanwhile.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .build();

        // The base address comes from the "api.base.url" system property when it is set, and
        // otherwise from the default given here. Gson parses replies into Example.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.apiclub.in/api/v1/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        vehicleSearch = retrofit.create(VehicleSearch.class);

        // The banner listener from initSdkListener runs only after SDK initialization finishes.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder("").build(), initSdkListener());
    }


    /**
     * Registers this activity as the interstitial listener, the same registration onCreate
     * performs.
     */
    private void intializeInterstitialAdsListener() {
        moPubInterstitial.setInterstitialAdListener(this);

    }


    /**
     * Shows the progress indicator, then enqueues the request. On Android, Retrofit runs
     * onResponse and onFailure on the main thread, which lets them touch views and start
     * activities directly.
     */
    private void creatPost(String vehicleNumber) {

        customProgressBar.show();
       call = vehicleSearch.createPost(vehicleNumber);
       call.enqueue(new retrofit2.Callback<Example>() {
           @Override
           public void onResponse(retrofit2.Call<Example> call, retrofit2.Response<Example> response) {
               // Any non-2xx status, or a reply without its response object, is reported as
               // "Number Not Found", the same message as a network failure.
               if (!response.isSuccessful() || response.body() == null || response.body().getResponse() == null) {
                   // Cancelling before the early return keeps the progress indicator from staying
                   // on screen.
                   customProgressBar.cancel();
                   Toast.makeText(MainActivity.this, "Number Not Found", Toast.LENGTH_SHORT).show();
                   return;
               }else {

                   // The reply carries a body with a response object, checked above.
                   Example post = response.body();

                   // Every path below puts each key, so the result screen gets the same key set
                   // for any successful reply.
                   global = new Intent(MainActivity.this, ShowResultActivity.class);

                   // Empty values are passed on as the text "null"
                   if (post.getResponse().getIsValid() != null && post.getResponse().getIsValid().equals("")) {
                       global.putExtra("isValid", "null");
                   } else {
                       // A null field reaches putExtra unchanged, so the result screen reads null
                       // rather than the text "null". Only an empty string becomes "null".
                       global.putExtra("isValid", post.getResponse().getIsValid());
                   }

                   if (post.getResponse().getNoc_details() != null && post.getResponse().getNoc_details().equals("")) {
                       global.putExtra("noc_details", "null");
                   } else {
                       global.putExtra("noc_details", post.getResponse().getNoc_details());
                   }

                   if (post.getResponse().getLicensePlate() != null && post.getResponse().getLicensePlate().equals("")) {
                       global.putExtra("license_plate", "null");
                   } else {
                       global.putExtra("license_plate", post.getResponse().getLicensePlate());
                   }

                   if (post.getResponse().getOwnerName() != null && post.getResponse().getOwnerName().equals("")) {
                       global.putExtra("owner_name", "null");
                   } else {
                       global.putExtra("owner_name", post.getResponse().getOwnerName());
                   }

                   if (post.getResponse().getFinancer() != null && post.getResponse().getFinancer().equals("")) {
                       global.putExtra("financer", "null");
                   } else {
                       global.putExtra("financer", post.getResponse().getFinancer());
                   }

                   if (post.getResponse().getBrandModel() != null && post.getResponse().getBrandModel().equals("")) {
                       global.putExtra("model", "null");
                   } else {
                       global.putExtra("model", post.getResponse().getBrandModel());
                   }

                   if (post.getResponse().get_class() != null && post.getResponse().get_class().equals("")) {
                       global.putExtra("classes", "null");
                   } else {
                       global.putExtra("classes", post.getResponse().get_class());
                   }

                   if (post.getResponse().getRegistrationDate() != null && post.getResponse().getRegistrationDate().equals("")) {
                       global.putExtra("registration_date", "null");
                   } else {
                       global.putExtra("registration_date", post.getResponse().getRegistrationDate());
                   }

                   if (post.getResponse().getVehicleAge() != null && post.getResponse().getVehicleAge().equals("")) {
                       global.putExtra("vehicle_age", "null");
                   } else {
                       global.putExtra("vehicle_age", post.getResponse().getVehicleAge());
                   }

                   if (post.getResponse().getInsuranceExpiry() != null && post.getResponse().getInsuranceExpiry().equals("")) {
                       global.putExtra("insurance_expiry", "null");
                   } else {
                       global.putExtra("insurance_expiry", post.getResponse().getInsuranceExpiry());
                   }

                   // Uses isEmpty rather than equals(""), which gives the same outcome for a
                   // non-null value.
                   if (post.getResponse().getPollutionExpiry() != null && post.getResponse().getPollutionExpiry().isEmpty()) {
                       global.putExtra("pollution_expiry", "null");
                   } else {
                       global.putExtra("pollution_expiry", post.getResponse().getPollutionExpiry());
                   }

                   // Chassis and engine numbers are shown with their last four characters masked
                   if (post.getResponse().getChassisNumber() != null && post.getResponse().getChassisNumber().equals("")) {
                       global.putExtra("chassis_number", "null");
                   } else {
                       // The raw value is stored first, then replaced by the masked form unless it
                       // is null or the literal text "null". So "AB12345678" ends up as
                       // "AB1234****", while "null" passes through unmasked.
                       global.putExtra("chassis_number", post.getResponse().getChassisNumber());
                       if (post.getResponse().getChassisNumber() != null && !post.getResponse().getChassisNumber().equals("null")) {
                           global.putExtra("chassis_number",replaceLastFour(post.getResponse().getChassisNumber()));
                       } else {
                           global.putExtra("chassis_number", post.getResponse().getChassisNumber());
                       }
                   }

                   // An empty value gives "null", any non-empty value is masked, and null is
                   // passed as null. A value shorter than four characters, such as "ABC", is
                   // replaced by replaceLastFour's error message.
                   if (post.getResponse().getEngineNumber() != null && post.getResponse().getEngineNumber().equals("")) {
                       global.putExtra("engine_number", "null");
                   } else if (post.getResponse().getEngineNumber() != null && !post.getResponse().getEngineNumber().equals("")) {
                       global.putExtra("engine_number",replaceLastFour(post.getResponse().getEngineNumber()));
                   } else {
                       global.putExtra("engine_number", post.getResponse().getEngineNumber());
                   }

                   if (post.getResponse().getFuelType() != null && post.getResponse().getFuelType().equals("")) {
                       global.putExtra("fuel_type", "null");
                   } else {
                       global.putExtra("fuel_type", post.getResponse().getFuelType());
                   }

                   if (post.getResponse().getBrandName() != null && post.getResponse().getBrandName().equals("")) {
                       global.putExtra("brand_name", "null");
                   } else {
                       global.putExtra("brand_name", post.getResponse().getBrandName());
                   }

                   if (post.getResponse().getRtoCode() != null && post.getResponse().getRtoCode().equals("")) {
                       global.putExtra("rto_code", "null");
                   } else {
                       global.putExtra("rto_code", post.getResponse().getRtoCode());
                   }

                   if (post.getResponse().getRto() != null && post.getResponse().getRto().equals("")) {
                       global.putExtra("rto", "null");
                   } else {
                       global.putExtra("rto", post.getResponse().getRto());
                   }

                   if (post.getResponse().getState() != null && post.getResponse().getState().equals("")) {
                       global.putExtra("state", "null");
                   } else {
                       global.putExtra("state", post.getResponse().getState());
                   }

                   // The result screen is opened once the interstitial is dismissed
                   if (moPubInterstitial.isReady()){
                       moPubInterstitial.show();
                   } else {
                       // Without a ready interstitial, the progress indicator is cancelled here
                       // and the result opens at once. With one, onInterstitialShown cancels the
                       // indicator and onInterstitialDismissed starts global.
                       customProgressBar.cancel();
                       startActivity(global);
                       Toast.makeText(MainActivity.this, "Not Loaded Yet" , Toast.LENGTH_SHORT).show();
                   }
               }
           }

           @Override
           public void onFailure(retrofit2.Call<Example> call, Throwable t) {
               // Network errors, timeouts and reply conversion failures all end here, with the
               // same message as a missing number.
               customProgressBar.cancel();
               Toast.makeText(MainActivity.this, "Number Not Found", Toast.LENGTH_SHORT).show();


           }
       });
    }

    /**
     * Keeps all but the last four characters and appends four asterisks. "AB12345678" (10
     * characters) gives "AB1234****" and "ABCD" gives "****". Any input under four characters
     * returns the error text instead of a masked value.
     */
    public static String replaceLastFour(String input) {
        int length = input.length();
        if (length < 4) {
            return "Error: The provided string is not greater than four characters long.";
        }

        return input.substring(0, length - 4) + "****";
    }
    /**
     * Uses the same under-four length check as replaceLastFour but masks three characters. So
     * "ABCD" gives "A***", while "ABC" returns the error text.
     */
    public static String replaceLastThree(String input) {
        int length = input.length();
        if (length < 4) {
            return "Error: The provided string is not greater than four characters long.";
        }

        return input.substring(0, length - 3) + "***";
    }






    /**
     * Destroys the interstitial, when one was created, and then the banner, before super.onDestroy
     * runs.
     */
    @Override
    protected void onDestroy() {
        if (moPubInterstitial != null){
            moPubInterstitial.destroy();
        }
        ((MoPubView) findViewById(R.id.banner_container)).destroy();
        super.onDestroy();
    }
    private void loadIntertitialAd() {
        moPubInterstitial.load();
    }






    /**
     * The returned listener finds the main banner, sets its ad unit id and starts loading an ad.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

                MoPubView adView = findViewById(R.id.banner_container);
                adView.setAdUnitId("YOUR_MAIN_BANNER_AD_UNIT_ID");
                adView.loadAd();
            }
        };
    }

    /**
     * Nothing happens here; a search reply checks isReady at the moment it arrives.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }


    /**
     * The interstitial now covers the screen, so the progress indicator started by creatPost is
     * cancelled.
     */
    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        customProgressBar.cancel();

    }

    /**
     * Opens the result screen built by the last successful reply. When an interstitial was shown,
     * this is where that screen is started.
     */
    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        startActivity(global);

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    /**
     * No action here; onStart requests another load whenever isReady reports false.
     */
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }


}
