/*
 * Holds the challan reply variant that carries a "challanDetails" string.
 * ChallanResponceDeserializzer parses the whole reply object into this class when that key is
 * present.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallanNotAvailable {

    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    @SerializedName("challanDetails")
    @Expose
    private String challanDetails;

    /**
     * Gson does not run this constructor while parsing, since there is no no-argument constructor;
     * it sets the fields directly.
     */
    public ChallanNotAvailable(String vehicleId, String challanDetails) {
        this.vehicleId = vehicleId;
        this.challanDetails = challanDetails;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getChallanDetails() {
        return challanDetails;
    }

    public void setChallanDetails(String challanDetails) {
        this.challanDetails = challanDetails;
    }

}
