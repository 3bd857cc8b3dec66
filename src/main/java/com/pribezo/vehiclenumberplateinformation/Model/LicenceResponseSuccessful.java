/*
 * Holds the details of a found driving licence. Gson maps each field from the JSON key named in
 * its annotation and keeps it as plain text. Nothing here parses or checks a value: dates, the
 * validity flag and the codes reach callers exactly as sent, and a key missing from the reply
 * leaves its field null. The fields are filled by Gson or by the constructor, and nothing in the
 * class changes them afterwards.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenceResponseSuccessful {

    /**
     * A String rather than a boolean, so callers compare the text the server sends.
     */
    @SerializedName("isValid")
    @Expose
    private String isValid;
    @SerializedName("license_number")
    @Expose
    private String license_number;
    /**
     * Dates such as dob, issue_date, valid_from and valid_upto stay strings in whatever format the
     * reply uses.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Like the other fields, holder_name keeps the underscore of its key in both the Java name and
     * the getter.
     */
    @SerializedName("holder_name")
    @Expose
    private String holder_name;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("issue_date")
    @Expose
    private String issue_date;
    @SerializedName("vehicle_class")
    @Expose
    private String vehicle_class;
    @SerializedName("valid_from")
    @Expose
    private String valid_from;
    @SerializedName("valid_upto")
    @Expose
    private String valid_upto;
    @SerializedName("rto_code")
    @Expose
    private String rto_code;
    @SerializedName("rto")
    @Expose
    private String rto;

    /**
     * Twelve String parameters in field order. A swapped pair compiles without complaint, so
     * callers must keep this order.
     */
    public LicenceResponseSuccessful(String isValid, String license_number, String dob, String status, String holder_name, String gender, String issue_date, String vehicle_class, String valid_from, String valid_upto, String rto_code, String rto) {
        this.isValid = isValid;
        this.license_number = license_number;
        this.dob = dob;
        this.status = status;
        this.holder_name = holder_name;
        this.gender = gender;
        this.issue_date = issue_date;
        this.vehicle_class = vehicle_class;
        this.valid_from = valid_from;
        this.valid_upto = valid_upto;
        this.rto_code = rto_code;
        this.rto = rto;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getLicense_number() {
        return license_number;
    }

    public String getDob() {
        return dob;
    }

    public String getStatus() {
        return status;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public String getGender() {
        return gender;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public String getVehicle_class() {
        return vehicle_class;
    }

    public String getValid_from() {
        return valid_from;
    }

    public String getValid_upto() {
        return valid_upto;
    }

    public String getRto_code() {
        return rto_code;
    }

    public String getRto() {
        return rto;
    }

}
