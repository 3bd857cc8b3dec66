/*
 * Lets the user type a vehicle number, checks the network and the input, then asks the vehicle
 * search service for that vehicle's challans and writes them into one text view on this same
 * screen. onCreate wires the views and the button listener and builds the Retrofit service once.
 * That service uses a Gson that decodes ChallanResponce through its own deserializer.
 * createChallan depends on that service, so it only works after onCreate has run. The progress
 * dialog is shown before each request and cancelled in both callbacks, which Retrofit delivers on
 * the main thread.
 */
package com.pribezo.vehiclenumberplateinformation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pribezo.vehiclenumberplateinformation.ApiClass.VehicleSearch;
import com.pribezo.vehiclenumberplateinformation.Connectioncheck.InternetConnectionCheck;
import com.pribezo.vehiclenumberplateinformation.Deserializer.ChallanResponceDeserializzer;
import com.pribezo.vehiclenumberplateinformation.Model.Challan;
import com.pribezo.vehiclenumberplateinformation.Model.ChallanAvailable;
import com.pribezo.vehiclenumberplateinformation.Model.ChallanResponce;
import com.pribezo.vehiclenumberplateinformation.PrgressBar.CustomProgressBar;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Looks up the challans of a vehicle number and shows them on this screen, or the reply's
 * challanDetails text when the vehicle has none.
 */
public class ChallanActivity extends AppCompatActivity {
    EditText challanEditText;
    Button buttonChallan;
    TextView challanResult;
    /**
     * Each search replaces this with its new request; the callbacks receive their own call as a
     * parameter and don't read this field.
     */
    Call<Challan> call;
    /**
     * Built once in onCreate from the Retrofit instance and stays null before that.
     */
    VehicleSearch vehicleSearch;

    private Toolbar toolbar;
    /**
     * One dialog reused for every search, created in onCreate with a transparent window background
     * so only the spinner shows.
     */
    private CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challan);

        challanEditText = findViewById(R.id.editText_challan_search);
        buttonChallan = findViewById(R.id.search_challan);
        challanResult = findViewById(R.id.challan_result);
        toolbar = findViewById(R.id.challan_toolbar);
        toolbar.setTitle("Challan Info");
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose tap onOptionsItemSelected turns into back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        customProgressBar = new CustomProgressBar(this);
        customProgressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        buttonChallan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection check comes first, so with no network the user gets that toast
                // even when the field is empty.
                if (InternetConnectionCheck.checkConnection(ChallanActivity.this)) {
                    if (challanEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(ChallanActivity.this, "Please Enter vehicle Number", Toast.LENGTH_SHORT).show();
                    } else {
                        // The number is trimmed and upper-cased before the request, so "
                        // mh12ab1234 " is sent as "MH12AB1234".
                        createChallan(challanEditText.getText().toString().trim().toUpperCase());
                    }
                } else {
                    Toast.makeText(ChallanActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // ChallanResponce goes through its own deserializer, which fills one of its two shapes.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ChallanResponce.class, new ChallanResponceDeserializzer())
                .create();

        // Both timeouts are 100 seconds, so a slow server keeps the progress dialog up that long
        // before onFailure runs.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).build();

        // The base URL comes from the api.base.url system property when it is set, which the tests
        // use to point at a local server; otherwise the default applies. Retrofit requires a base
        // URL ending in a slash.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.apiclub.in/api/v1/")).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).build();
        vehicleSearch = retrofit.create(VehicleSearch.class);
    }

    /**
     * Every outcome cancels the progress dialog shown here.
     */
    private void createChallan(String vehicleNumber) {
        // Shown before the request is queued; enqueue returns at once and the result arrives later
        // in one of the two callbacks.
        customProgressBar.show();
        call = vehicleSearch.createChallan(vehicleNumber);
        call.enqueue(new Callback<Challan>() {
            @Override
            public void onResponse(Call<Challan> call, Response<Challan> response) {
                // Cancelled first, so every branch below, including the early return, ends the
                // progress.
                customProgressBar.cancel();
                // A non-2xx status, an empty body or a body without a response object all count as
                // an unknown number and give the same toast as a network failure.
                if (!response.isSuccessful() || response.body() == null || response.body().getResponse() == null) {
                    Toast.makeText(ChallanActivity.this, "Number Not Found", Toast.LENGTH_SHORT).show();
                    return;
                }

                ChallanResponce challanResponce = response.body().getResponse();
                // A non-null challan list shape is preferred; only when it is null is the
                // no-challan shape's text shown.
                if (challanResponce.getChallanAvailable() != null) {
                    StringBuilder challans = new StringBuilder();
                    for (ChallanAvailable.Detail detail : challanResponce.getChallanAvailable().getChallans()) {
                        // Each challan becomes three lines, then a blank line: number and date,
                        // then offence, then amount and status. For example, one entry gives "NO
                        // DATE\nOFFENCE\nRs AMOUNT  STATUS\n\n".
                        challans.append(detail.getChallan_no()).append("  ").append(detail.getDate())
                                .append("\n").append(detail.getOffence())
                                .append("\nRs ").append(detail.getAmount()).append("  ").append(detail.getStatus())
                                .append("\n\n");
                    }
                    // trim drops the trailing blank line after the last challan, and an empty list
                    // leaves the view empty.
                    challanResult.setText(challans.toString().trim());
                } else {
                    // The no-challan reply carries its own message, shown as is, for example "No
                    // Challan Found for KA01CD5678" in the tests.
                    challanResult.setText(challanResponce.getChallanNotAvailable().getChallanDetails());
                }
            }

            @Override
            public void onFailure(Call<Challan> call, Throwable t) {
                // Network errors, timeouts and replies Gson cannot parse end here, and are
                // reported the same way as an unknown number.
                customProgressBar.cancel();
                Toast.makeText(ChallanActivity.this, "Number Not Found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow acts as back and simply leaves this screen.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        // Any other item keeps the default handling.
        return super.onOptionsItemSelected(item);
    }
}
