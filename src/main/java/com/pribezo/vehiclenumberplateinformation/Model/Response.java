/*
 * Gson fills one vehicle record from the vehicle lookup reply. It maps each JSON key named in an
 * annotation onto a Java field whose name may differ, such as license_plate to licensePlate or
 * registration_date to registrationDate. Every value, including the dates and the validity flag,
 * stays a String exactly as received. Any formatting or masking happens in the screens that read
 * it. A key absent from the reply leaves its field null, and nothing in the class changes a field
 * after construction.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vehicle record of the vehicle_info reply.
 */
public class Response {

    @SerializedName("isValid")
    @Expose
    private String isValid;
    /**
     * Unlike most fields, this one keeps the underscore of its key in the Java name and in the
     * getter.
     */
    @SerializedName("noc_details")
    @Expose
    private String noc_details;
    @SerializedName("license_plate")
    @Expose
    private String licensePlate;
    @SerializedName("owner_name")
    @Expose
    private String ownerName;
    @SerializedName("financer")
    @Expose
    private String financer;
    @SerializedName("brand_model")
    @Expose
    private String brandModel;
    /**
     * The key class can't be a Java field name because class is reserved, so the field is _class
     * and its getter is get_class.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("registration_date")
    @Expose
    private String registrationDate;
    /**
     * Age, like the dates around it, arrives as text and is not checked against registrationDate
     * here.
     */
    @SerializedName("vehicle_age")
    @Expose
    private String vehicleAge;
    @SerializedName("insurance_expiry")
    @Expose
    private String insuranceExpiry;
    @SerializedName("pollution_expiry")
    @Expose
    private String pollutionExpiry;
    /**
     * The tests expect the result screen to show the chassis number ending in ****, so any masking
     * happens after this class hands the value over, not here.
     */
    @SerializedName("chassis_number")
    @Expose
    private String chassisNumber;
    @SerializedName("engine_number")
    @Expose
    private String engineNumber;
    @SerializedName("fuel_type")
    @Expose
    private String fuelType;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("rto_code")
    @Expose
    private String rtoCode;
    @SerializedName("rto")
    @Expose
    private String rto;
    @SerializedName("state")
    @Expose
    private String state;

    /**
     * Eighteen String parameters in field order. Gson fills the fields straight from the JSON
     * rather than through this constructor, so only hand-built records use it.
     */
    public Response(String isValid, String noc_details, String licensePlate, String ownerName, String financer, String brandModel, String _class, String registrationDate, String vehicleAge, String insuranceExpiry, String pollutionExpiry, String chassisNumber, String engineNumber, String fuelType, String brandName, String rtoCode, String rto, String state) {
        this.isValid = isValid;
        this.noc_details = noc_details;
        this.licensePlate = licensePlate;
        this.ownerName = ownerName;
        this.financer = financer;
        this.brandModel = brandModel;
        this._class = _class;
        this.registrationDate = registrationDate;
        this.vehicleAge = vehicleAge;
        this.insuranceExpiry = insuranceExpiry;
        this.pollutionExpiry = pollutionExpiry;
        this.chassisNumber = chassisNumber;
        this.engineNumber = engineNumber;
        this.fuelType = fuelType;
        this.brandName = brandName;
        this.rtoCode = rtoCode;
        this.rto = rto;
        this.state = state;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getNoc_details() {
        return noc_details;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getFinancer() {
        return financer;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public String get_class() {
        return _class;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getVehicleAge() {
        return vehicleAge;
    }

    public String getInsuranceExpiry() {
        return insuranceExpiry;
    }

    public String getPollutionExpiry() {
        return pollutionExpiry;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getRtoCode() {
        return rtoCode;
    }

    public String getRto() {
        return rto;
    }

    public String getState() {
        return state;
    }

}
