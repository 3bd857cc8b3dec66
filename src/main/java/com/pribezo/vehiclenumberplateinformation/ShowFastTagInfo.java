/*
 * Shows a FASTag lookup result from intent extras. After initialize binds the views, the
 * "fastag_valied" extra picks what is shown. "Yes" fills owner, balance, issuer, status and
 * vehicle number rows. Any other value hides most of those rows, shows the status and a "Data Not
 * Found" reason, and takes the vehicle number from "id_vehicle" rather than "vehicle_number". The
 * up arrow acts as back, and a banner ad loads after MoPub SDK initialization and is destroyed
 * with the activity.
 */
package com.pribezo.vehiclenumberplateinformation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

public class ShowFastTagInfo extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView
            owner,
            balance,
            issuer,
            reason,
            isValied,
            numberplate;

    /**
     * Row containers whose visibility onCreate switches according to the status extra.
     */
    private LinearLayout
            ownersContainer,
            balanceContainer,
            issuerContainer,
            reasonContainer,
            isValideContainer,
            numberContainer;

    /**
     * Status text from the "fastag_valied" extra. It decides which rows are shown and is also
     * written into isValied.
     */
    String fastagActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_fast_tag_info);

        AudienceNetworkAds.initialize(this);

        toolbar = findViewById(R.id.toolbar_fastag_result);
        toolbar.setTitle("FasTag");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must run before the status check, which uses every container and text view it binds.
        initialize();

        fastagActive = getIntent().getStringExtra("fastag_valied");
        // The match is exact and case-sensitive, so "yes" or "YES" takes the else branch. The
        // extra must be present, since equals is called on it.
        if (fastagActive.equals("Yes")){

            ownersContainer.setVisibility(View.VISIBLE);
            balanceContainer.setVisibility(View.VISIBLE);
            issuerContainer.setVisibility(View.VISIBLE);
            isValideContainer.setVisibility(View.VISIBLE);
            numberContainer.setVisibility(View.VISIBLE);

            owner.setText(getIntent().getStringExtra("owner_name"));
            balance.setText(getIntent().getStringExtra("fastag_balance"));
            issuer.setText(getIntent().getStringExtra("issuers_name"));
            isValied.setText(getIntent().getStringExtra("fastag_valied"));
            numberplate.setText(getIntent().getStringExtra("vehicle_number"));

        } else {

            ownersContainer.setVisibility(View.GONE);
            balanceContainer.setVisibility(View.GONE);
            issuerContainer.setVisibility(View.GONE);
            numberContainer.setVisibility(View.GONE);
            isValideContainer.setVisibility(View.VISIBLE);
            // reasonContainer is only set here; the "Yes" branch leaves it with the visibility it
            // has in the layout.
            reasonContainer.setVisibility(View.VISIBLE);
            numberplate.setVisibility(View.VISIBLE);

            isValied.setText(getIntent().getStringExtra("fastag_valied"));
            numberplate.setText(getIntent().getStringExtra("id_vehicle"));
            // Concatenating with "" turns the extra into text before the toast shows it.
            Toast.makeText(this, ""+getIntent().getStringExtra("fastag_valied"), Toast.LENGTH_SHORT).show();
            // The reason is fixed text, not read from the intent.
            reason.setText("Data Not Found");
        }

        MoPub.initializeSdk(this, new SdkConfiguration.Builder("").build(), initSdkListener());


    }



    private void initialize(){

        ownersContainer = findViewById(R.id.owners_details_container);
        balanceContainer = findViewById(R.id.balance_container);
        issuerContainer = findViewById(R.id.issuer_name_container);
        reasonContainer = findViewById(R.id.reason_container);
        isValideContainer = findViewById(R.id.fast_tag_active_container);
        numberContainer = findViewById(R.id.vehicalNuber_fast_tag_container);

        owner = findViewById(R.id.owners_name_fasttag);
        balance = findViewById(R.id.balance);
        issuer = findViewById(R.id.issuer_name_fasttag);
        reason = findViewById(R.id.reason);
        isValied = findViewById(R.id.active_or_not_fast_tag);
        numberplate = findViewById(R.id.vehical_id_fasttag);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and is treated as a back press; other items go
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Destroys the banner that initSdkListener loaded, before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        ((MoPubView) findViewById(R.id.banner_container_fastag_search_result)).destroy();
        super.onDestroy();
    }



    /**
     * The returned listener finds the FASTag result banner, sets its ad unit id and starts loading
     * an ad.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

                MoPubView adView = findViewById(R.id.banner_container_fastag_search_result);
                adView.setAdUnitId("YOUR_FASTAG_RESULT_BANNER_AD_UNIT_ID");
                adView.loadAd();
            }
        };
    }
}
