/*
 * Top-level wrapper of a FASTag reply, whose "response" object Gson maps to FastagResponce, which
 * is read through getResponse.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FasTag {

    @SerializedName("response")
    @Expose
    private FastagResponce response;

    public FasTag(FastagResponce response) {
        this.response = response;
    }

    public FastagResponce getResponse() {
        return response;
    }

}
