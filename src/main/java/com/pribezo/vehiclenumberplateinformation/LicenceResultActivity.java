/*
 * Shows a driving licence lookup result with a toolbar and a banner ad. onCreate binds the text
 * views through initialize and reads thirteen string extras from the launching intent. It writes
 * eleven of them into the views, and only when the "code" extra equals "200". The toolbar's up
 * arrow is routed to back navigation. The banner loads through the listener from initSdkListener
 * once the MoPub SDK finishes initializing, and onDestroy destroys it.
 */
package com.pribezo.vehiclenumberplateinformation;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

public class LicenceResultActivity extends AppCompatActivity  {
  private Toolbar toolbar;
  /**
   * One TextView per displayed licence field. initialize binds each to the view id of the same
   * name, and onCreate fills each from the intent extra with the same key.
   */
  private TextView
          license_number,
          dob,
          status,
          holder_name,
          gender,
          issue_date,
          vehicle_class,
          valid_from,
          valid_upto,
          rto_code,
          rto
          ;

  private LinearLayout
          license_numberContainer,
          dobContainer,
          statusContainer,
          holder_nameContainer,
          genderContainer,
          issue_dateContainer,
          vehicle_classContainer,
          valid_fromContainer,
          rto_codeContainer,
          valid_uptoContainer,
          rtoContainer
          ;




  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_licence_result);

    AudienceNetworkAds.initialize(this);

    // initialize must run after setContentView, because findViewById only finds views in the
    // inflated layout. It is called again below, which looks the same views up a second time.
    initialize();

    toolbar = findViewById(R.id.toolbar_licence_result);
    toolbar.setTitle("Licence");
    // setSupportActionBar must come before the getSupportActionBar calls, which turn on the up
    // arrow that onOptionsItemSelected handles.
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    initialize();



    String code;
    String isValid;
    // These locals share names with the TextView fields and shadow them in this method, so the
    // views are reached through "this." below.
    String license_number;
    String dob;
    String status;
    String holder_name;
    String gender;
    String issue_date;
    String vehicle_class;
    String valid_from;
    String valid_upto;
    String rto_code;
    String rto;
    // The extra must be present, since equals is called on it in the check below.
    code = getIntent().getStringExtra("code");

    isValid = getIntent().getStringExtra("isValid");
    license_number = getIntent().getStringExtra("license_number");
    dob = getIntent().getStringExtra("dob");
    status = getIntent().getStringExtra("status");
    holder_name = getIntent().getStringExtra("holder_name");
    gender = getIntent().getStringExtra("gender");
    issue_date = getIntent().getStringExtra("issue_date");
    vehicle_class = getIntent().getStringExtra("vehicle_class");
    valid_from = getIntent().getStringExtra("valid_from");
    valid_upto = getIntent().getStringExtra("valid_upto");
    rto_code = getIntent().getStringExtra("rto_code");
    rto = getIntent().getStringExtra("rto");

    // Only the exact text "200" fills the views. Any other code, such as "404", leaves each view
    // with the text it has in the layout.
    if (code.equals("200")){
      this.license_number.setText(license_number);
      this.dob.setText(dob);
      this.status.setText(status);
      this.holder_name.setText(holder_name);
      this.gender.setText(gender);
      this.issue_date.setText(issue_date);
      this.vehicle_class.setText(vehicle_class);
      this.valid_from.setText(valid_from);
      this.valid_upto.setText(valid_upto);
      this.rto_code.setText(rto_code);
      this.rto.setText(rto);
    }
    // The banner is loaded only when the listener from initSdkListener runs after SDK
    // initialization.
    MoPub.initializeSdk(this, new SdkConfiguration.Builder("").build(), initSdkListener());



  }



  private void initialize(){

    license_number = findViewById(R.id.license_number);
    dob = findViewById(R.id.dob);
    status = findViewById(R.id.status);
    holder_name = findViewById(R.id.holder_name);
    gender = findViewById(R.id.gender);
    issue_date = findViewById(R.id.issue_date);
    vehicle_class = findViewById(R.id.vehicle_class);
    valid_from = findViewById(R.id.valid_from);
    valid_upto = findViewById(R.id.valid_upto);
    rto_code = findViewById(R.id.rto_code);
    rto = findViewById(R.id.rto);
    license_numberContainer = findViewById(R.id.license_number_container);
    dobContainer = findViewById(R.id.license_number_container);
    statusContainer = findViewById(R.id.license_number_container);
    holder_nameContainer = findViewById(R.id.license_number_container);
    genderContainer = findViewById(R.id.license_number_container);
    issue_dateContainer = findViewById(R.id.license_number_container);
    vehicle_classContainer = findViewById(R.id.license_number_container);
    valid_fromContainer = findViewById(R.id.license_number_container);
    rto_codeContainer = findViewById(R.id.license_number_container);
    valid_uptoContainer = findViewById(R.id.license_number_container);
    rtoContainer = findViewById(R.id.license_number_container);

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow arrives as android.R.id.home and is treated as a back press. Any other item
    // goes to the superclass.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
  /**
   * Destroys the banner view that initSdkListener loaded, before super.onDestroy runs.
   */
  @Override
  protected void onDestroy() {
    ((MoPubView) findViewById(R.id.banner_container_licence_search_result)).destroy();
    super.onDestroy();
  }


  /**
   * The returned listener finds the banner, sets its ad unit id and starts loading an ad.
   */
  private SdkInitializationListener initSdkListener() {
    return new SdkInitializationListener() {
      @Override
      public void onInitializationFinished() {

        MoPubView adView = findViewById(R.id.banner_container_licence_search_result);
        adView.setAdUnitId("YOUR_LICENCE_RESULT_BANNER_AD_UNIT_ID");
        adView.loadAd();
      }
    };
  }
}
