/*
 * Licence lookup reply: a numeric code and a status text sit beside the "response" object, which
 * Gson maps to LicenceResponse. Nothing changes them after construction.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Licence {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private LicenceResponse licenceResponse;

    public Licence(Integer code, String status, LicenceResponse licenceResponse) {
        this.code = code;
        this.status = status;
        this.licenceResponse = licenceResponse;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public LicenceResponse getLicenceResponse() {
        return licenceResponse;
    }

}
