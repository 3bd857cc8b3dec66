/*
 * Shows one vehicle's registration details, which arrive as Intent string extras and are copied
 * into one TextView per field in onCreate. From the registration date two further values are
 * derived: the vehicle's age and a fitness date 15 years later, both accepting yyyy-MM-dd or
 * dd-MMM-yyyy input. The age uses java.time on API 26 and up, and 365-day millisecond arithmetic
 * below that. Audience Network and then the MoPub SDK are initialized; the MoPub init callback
 * loads the banner, and onDestroy destroys it. The toolbar's up arrow acts as back.
 */
package com.pribezo.vehiclenumberplateinformation;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ShowResultActivity extends AppCompatActivity {

    /**
     * Views bound in onCreate after setContentView; getVehicleAge writes vehicleAgeText and
     * setfinessUpto writes fitnessUptoo.
     */
    TextView ownerNameText ,registrationNumberText,fitnessUptoo
            ,financeCompanyNameText ,modelText , brandNameText
            , engineNumberText ,chassisNumberText ,fuelTypeText
            , registrationDateText ,insuranceExpiryDate, rcStatus
            ,rtoText , rtoCodeText ,stateText , vehicleClass  , vehicleAgeText;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_result);
        AudienceNetworkAds.initialize(this);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        toolbar.setTitle("Vehicle Number Info");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line before; its up arrow arrives in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

         // These lookups must follow setContentView, because until the layout is set findViewById
         // finds no views.
         financeCompanyNameText = findViewById(R.id.financer_name);
         ownerNameText = findViewById(R.id.ownerName);
        registrationNumberText = findViewById(R.id.registrationNumber);
        modelText = findViewById(R.id.model);
        brandNameText = findViewById(R.id.brandName);
        vehicleClass = findViewById(R.id.vehicleClass);
        engineNumberText = findViewById(R.id.engineNumber);
        chassisNumberText = findViewById(R.id.chassisNumber);
        fuelTypeText = findViewById(R.id.fuelType);
        registrationDateText = findViewById(R.id.registrationDate);
       vehicleAgeText = findViewById(R.id.vehicleAge);
        fitnessUptoo = findViewById(R.id.fitnessUptoo);
        insuranceExpiryDate = findViewById(R.id.insuranceExpiryDate);
        rcStatus = findViewById(R.id.rcStatus);
        rtoText = findViewById(R.id.rto);
        rtoCodeText = findViewById(R.id.rtoCode);
        stateText = findViewById(R.id.state);

        // Each extra is read by key, and a key the Intent lacks gives null, which TextView.setText
        // shows as empty text.
        String isValid = getIntent().getStringExtra("isValid");
        String licensePlate = getIntent().getStringExtra("license_plate");
        String ownerName = getIntent().getStringExtra("owner_name");
        String financer = getIntent().getStringExtra("financer");
        String model = getIntent().getStringExtra("model");
        String classes = getIntent().getStringExtra("classes");
        String registrationDate = getIntent().getStringExtra("registration_date");
        String insuranceExpiryD = getIntent().getStringExtra("insurance_expiry");
        String chassisNumber = getIntent().getStringExtra("chassis_number");
        String engineNumber = getIntent().getStringExtra("engine_number");
        String fuelType = getIntent().getStringExtra("fuel_type");
        String brandName = getIntent().getStringExtra("brand_name");
        String rtoCode = getIntent().getStringExtra("rto_code");
        String rto = getIntent().getStringExtra("rto");
        String state = getIntent().getStringExtra("state");

        ownerNameText.setText(ownerName);
        registrationNumberText.setText(licensePlate);
        modelText.setText(model);
        brandNameText.setText(brandName);
        vehicleClass.setText(classes);
        engineNumberText.setText(engineNumber);
        chassisNumberText.setText(chassisNumber);
        fuelTypeText.setText(fuelType);
        registrationDateText.setText(registrationDate);


        financeCompanyNameText.setText(financer);
        // A failed age parse is only logged, so vehicleAgeText keeps its layout text.
        try {
            getVehicleAge(registrationDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A registration date in neither yyyy-MM-dd nor dd-MMM-yyyy form ends here, with the parse
        // message shown in a toast.
        try {
            setfinessUpto(registrationDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // Concatenating with "" turns a null exception message into the text "null" rather
            // than passing null to the toast.
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_LONG).show();
        }
        insuranceExpiryDate.setText(insuranceExpiryD);

        // Only the exact, case-sensitive "Yes" rewrites rcStatus; any other value leaves the text
        // from the layout.
        if (isValid.equals("Yes")) {
            rcStatus.setText("Active");
        }

        rtoText.setText(rto);
        rtoCodeText.setText(rtoCode);
        stateText.setText(state);

        // Initialization finishes asynchronously, so the banner is loaded in the listener from
        // initSdkListener, not here.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder("").build(), initSdkListener());

    }



    /**
     * Writes an age text built from the registration date up to today; a date that matches neither
     * accepted pattern throws ParseException to the caller.
     */
    private void getVehicleAge(String registration_date) throws ParseException {

        // java.time classes such as LocalDate and Period exist only from API 26, so older devices
        // take the Calendar branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeFormatter format1 = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate birthday= null;
            try {
                // A mismatch throws the unchecked DateTimeParseException, which the catch of
                // Exception turns into the dd-MMM-yyyy attempt.
                birthday = LocalDate.parse(registration_date, format1);
            } catch (Exception e) {
                // Fall back to the "dd-MMM-yyyy" form
                DateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // If this parse fails as well, its ParseException leaves the method.
                Date convertedDate = sdf.parse(registration_date);
                // The parsed Date is formatted back to yyyy-MM-dd so that LocalDate.parse, whose
                // default is that ISO form, can read it.
                birthday = LocalDate.parse(isoFormat.format(convertedDate));
            }
            LocalDate today = LocalDate.now();    //Today's date

            // Period counts calendar years, then months, then days; for example 9 years, 0 months
            // and 12 days takes the third branch and shows "9 years 12 Days". A registration date
            // after today gives negative parts, which match no branch and leave the text
            // unchanged.
            Period p = Period.between(birthday,today);
            // Each combination of zero and non-zero parts writes its own text.
            if(p.getYears()>0 && p.getMonths()>0 && p.getDays()>0){
                vehicleAgeText
                        .setText(p.getYears()+" years "+p.getMonths()+" Months "+p.getDays()+" Days");
            } else if(p.getYears()==0 && p.getMonths()>0 && p.getDays()>0){
                vehicleAgeText.setText(p.getMonths()+" Months "+p.getDays()+" Days");
            } else if(p.getYears()>0 && p.getMonths()==0 && p.getDays()>0){
                vehicleAgeText.setText(p.getYears()+" years "+p.getDays()+" Days");
            } else if(p.getYears()>0 && p.getMonths()>0 && p.getDays()==0){
                vehicleAgeText.setText(p.getYears()+" years "+p.getMonths()+" Months ");
            }else if(p.getYears()==0 && p.getMonths()==0 && p.getDays()==0){
                vehicleAgeText.setText("Today");
            } else if(p.getYears()>0 && p.getMonths()==0 && p.getDays()==0){
                vehicleAgeText.setText(p.getYears()+" years ");
            } else if(p.getYears()==0 && p.getMonths()>0 && p.getDays()==0){
                vehicleAgeText.setText(p.getMonths()+" Months ");
            } else if(p.getYears()==0 && p.getMonths()==0 && p.getDays()>0){
                vehicleAgeText.setText(p.getDays()+" Days");
            }
        } else {

            // Without a Locale argument this formatter uses the device default, unlike formatter2,
            // whose English locale lets month names such as "Mar" parse.
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

            Calendar c = Calendar.getInstance();
            Date currentDate = c.getTime();
            // Drop the time of day from the current date
            String dateToday = formatter1.format(currentDate);
            // Formatting and reparsing sets currentDate to midnight, so the difference counts only
            // whole days.
            currentDate = formatter1.parse(dateToday);

            long milliseconds = 0;
            long days = 0;
            long years = 0;
            double months = 0;

            try {

                Date date1 = formatter1.parse(registration_date);
                milliseconds = (currentDate.getTime() - date1.getTime());
                // Years are 365-day blocks with leap days ignored: 800 days gives years 2, days
                // 70, and months 70 / 30.29 ≈ 2.31.
                years = TimeUnit.MILLISECONDS.toDays(milliseconds) / 365;
                days = (TimeUnit.MILLISECONDS.toDays(milliseconds) % 365);
                months = Math.abs((days % 365) / 30.29);
            } catch (Exception e) {
                // Reached when the yyyy-MM-dd parse fails; a ParseException here leaves the
                // method.
                Date date1 = formatter2.parse(registration_date);
                milliseconds = (currentDate.getTime() - date1.getTime());
                years = TimeUnit.MILLISECONDS.toDays(milliseconds) / 365;
                days = (TimeUnit.MILLISECONDS.toDays(milliseconds) % 365);
                months = Math.abs((days % 365) / 30.29);
            }

            // Truncation keeps whole months only, so 2.31 becomes 2 and the example shows "2 years
            // 2 Months ". Leftover days are never shown here, and when years and months are both
            // zero no text is set.
            int wholeMonths = (int) months;
            if (years > 0 && wholeMonths > 0){
                vehicleAgeText.setText(years+" years "+wholeMonths+" Months ");
            } else if(years == 0 && wholeMonths>0 ){
                vehicleAgeText.setText(wholeMonths+" Months ");
            } else if(years >0 && wholeMonths ==0){
                vehicleAgeText.setText(years+" years ");
            }

        }
    }


    /**
     * Writes the registration date plus 15 years as yyyy-MM-dd. Tries yyyy-MM-dd first, then
     * dd-MMM-yyyy.
     */
    private void setfinessUpto(String registration_date) throws ParseException
    {
        Calendar cal = Calendar.getInstance();
        // Uses the device default locale, so only the numeric pattern is expected to match on the
        // first try.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            cal.setTime(sdf.parse(registration_date));
        } catch (ParseException e) {
            // A ParseException from this second parse propagates to onCreate, which shows its
            // message in a toast.
            cal.setTime(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(registration_date));
        }

        // Calendar.add keeps the day of month where it can; a 29 February start lands on 28
        // February, because a year 15 years after a leap year is never a leap year.
        cal.add(Calendar.YEAR, 15);
        SimpleDateFormat outdate = new SimpleDateFormat("yyyy-MM-dd");


        fitnessUptoo.setText(outdate.format(cal.getTime()));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The only item handled is the toolbar's up arrow; any other id goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Destroy the ad view.
        if (adView != null) {
            adView.destroy();
        }
        ((MoPubView) findViewById(R.id.banner_container_number_search_result)).destroy();
        super.onDestroy();
    }

    /**
     * The callback runs once the MoPub SDK is ready; only then is the banner given its ad unit and
     * asked to load.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /* MoPub SDK initialized; load the banner. */

                MoPubView moPubView = findViewById(R.id.banner_container_number_search_result);
                moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID"); // Enter your Ad Unit ID from www.mopub.com

                // loadAd needs the ad unit id set on the line above, so those two calls must stay
                // in this order.
                moPubView.loadAd();

            }
        };
    }

}
