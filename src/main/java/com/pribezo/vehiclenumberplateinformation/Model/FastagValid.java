/*
 * Maps the FASTag reply that has no "reason" key, one string field per JSON key.
 * FastagresponseDeserializer fills it with a plain Gson. Every value, including the amounts, stays
 * text, so a caller must parse numbers itself.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FastagValid {

    /**
     * The deserializer routes on "reason", not on this value, so a reply here may still carry a
     * non-true "isValid".
     */
    @SerializedName("isValid")
    @Expose
    private String isValid;
    @SerializedName("vehicle_number")
    @Expose
    private String vehicle_number;
    @SerializedName("owner_name")
    @Expose
    private String owner_name;
    @SerializedName("biller_id")
    @Expose
    private String biller_id;
    @SerializedName("issuer_name")
    @Expose
    private String issuer_name;
    /**
     * The balance is stored as the text received; parsing it with Double.parseDouble would throw
     * on an empty or non-numeric value.
     */
    @SerializedName("fastag_balance")
    @Expose
    private String fastag_balance;
    /**
     * The minimum and maximum are separate strings; comparing them as text orders "100" before
     * "50", so parse them before comparing.
     */
    @SerializedName("min_amount")
    @Expose
    private String min_amount;
    @SerializedName("max_amount")
    @Expose
    private String max_amount;
    /**
     * Kept as text like the other amounts; no check ties it to the min and max values.
     */
    @SerializedName("max_recharge_limit")
    @Expose
    private String max_recharge_limit;

    /**
     * The nine arguments follow field order, and all are strings, so swapping two compiles without
     * error; Gson does not call this constructor.
     */
    public FastagValid(String isValid, String vehicle_number, String owner_name, String biller_id, String issuer_name, String fastag_balance, String min_amount, String max_amount, String max_recharge_limit) {
        this.isValid = isValid;
        this.vehicle_number = vehicle_number;
        this.owner_name = owner_name;
        this.biller_id = biller_id;
        this.issuer_name = issuer_name;
        this.fastag_balance = fastag_balance;
        this.min_amount = min_amount;
        this.max_amount = max_amount;
        this.max_recharge_limit = max_recharge_limit;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getBiller_id() {
        return biller_id;
    }

    public void setBiller_id(String biller_id) {
        this.biller_id = biller_id;
    }

    public String getIssuer_name() {
        return issuer_name;
    }

    public void setIssuer_name(String issuer_name) {
        this.issuer_name = issuer_name;
    }

    public String getFastag_balance() {
        return fastag_balance;
    }

    public void setFastag_balance(String fastag_balance) {
        this.fastag_balance = fastag_balance;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
    }

    public String getMax_recharge_limit() {
        return max_recharge_limit;
    }

    public void setMax_recharge_limit(String max_recharge_limit) {
        this.max_recharge_limit = max_recharge_limit;
    }

}
