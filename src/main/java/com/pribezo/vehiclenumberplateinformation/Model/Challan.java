/*
 * Top-level wrapper of the challan reply: Gson maps its "response" object to ChallanResponce,
 * which ChallanActivity reads through getResponse.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Challan {

    @SerializedName("response")
    @Expose
    private ChallanResponce response;

    public Challan(ChallanResponce response) {
        this.response = response;
    }

    public ChallanResponce getResponse() {
        return response;
    }

}
