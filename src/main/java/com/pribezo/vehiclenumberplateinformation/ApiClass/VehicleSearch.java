/*
 * Declares four Retrofit calls that each POST a single form-encoded field to a path relative to
 * the base URL of whichever Retrofit instance builds this interface. Every call sends the same two
 * fixed headers. Each method returns an unsent Call that the caller must execute or enqueue. The
 * reply body is converted into the model type named in the Call's type argument.
 */
package com.pribezo.vehiclenumberplateinformation.ApiClass;

import com.pribezo.vehiclenumberplateinformation.Model.Challan;
import com.pribezo.vehiclenumberplateinformation.Model.Example;
import com.pribezo.vehiclenumberplateinformation.Model.FasTag;
import com.pribezo.vehiclenumberplateinformation.Model.Licence;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VehicleSearch {

    /**
     * Sends the plate value as the form field "vehicleId" and parses the reply into Example.
     */
    @POST("vehicle_info")
    @Headers({"Referer: com.pribezo.vehicalinformation","API-KEY: YOUR_API_KEY"})
    @FormUrlEncoded
    Call<Example>createPost(@Field ("vehicleId")String vehicleId);

    /**
     * Uses the same "vehicleId" field as the other vehicle lookups, but the reply type is Challan.
     */
    @POST("challan_info")
    @Headers({"Referer: com.pribezo.vehicalinformation","API-KEY: YOUR_API_KEY"})
    @FormUrlEncoded
    Call<Challan>createChallan(@Field ("vehicleId") String vehicleId);

    @POST("fast_tag_info")
    @Headers({"Referer: com.pribezo.vehicalinformation","API-KEY: YOUR_API_KEY"})
    @FormUrlEncoded
    Call<FasTag>createFastTag(@Field ("vehicleId") String vehicleId);

    /**
     * Licence lookups use a different form key, "dl_no", unlike the three vehicle calls.
     */
    @POST("dl_info")
    @Headers({"Referer: com.pribezo.vehicalinformation","API-KEY: YOUR_API_KEY"})
    @FormUrlEncoded
    Call<Licence>searchLicence(@Field ("dl_no") String dlNumber);
}
