/*
 * Plain holder of one vehicle's fields, all strings. It has no JSON annotations, so its values
 * arrive through the constructor, and only the getters read them afterwards. The order of
 * constructor parameters is the only thing tying each value to its field.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

/**
 * One vehicle record as VehicalNumberAdaptor shows it, a label/value row a field.
 */
public class NumberModel {

    private String owner_name;
    private String license_plate;
    private String model;
    private String brand_name;
    /**
     * Named classes because class is a reserved word in Java.
     */
    private String classes;
    private String engine_number;
    private String chassis_number;
    private String fuel_type;
    private String registration_date;
    private String vehicle_age;
    private String fitness_upto;
    private String insurance_expiry;
    /**
     * Text such as "Yes" in the tests, not a boolean.
     */
    private String isValid;
    private String rto;
    private String rto_code;
    private String state;

    /**
     * Sixteen String parameters in field order; a swapped pair still compiles. In ScreensTest,
     * owner is the 1st, brand the 4th and fitness the 11th, and the adaptor shows them at rows 0,
     * 3 and 10.
     */
    public NumberModel(String owner_name, String license_plate, String model, String brand_name, String classes, String engine_number, String chassis_number, String fuel_type, String registration_date, String vehicle_age, String fitness_upto, String insurance_expiry, String isValid, String rto, String rto_code, String state) {
        this.owner_name = owner_name;
        this.license_plate = license_plate;
        this.model = model;
        this.brand_name = brand_name;
        this.classes = classes;
        this.engine_number = engine_number;
        this.chassis_number = chassis_number;
        this.fuel_type = fuel_type;
        this.registration_date = registration_date;
        this.vehicle_age = vehicle_age;
        this.fitness_upto = fitness_upto;
        this.insurance_expiry = insurance_expiry;
        this.isValid = isValid;
        this.rto = rto;
        this.rto_code = rto_code;
        this.state = state;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public String getModel() {
        return model;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getClasses() {
        return classes;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public String getChassis_number() {
        return chassis_number;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public String getRegistration_date() {
        return registration_date;
    }

    public String getVehicle_age() {
        return vehicle_age;
    }

    public String getFitness_upto() {
        return fitness_upto;
    }

    public String getInsurance_expiry() {
        return insurance_expiry;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getRto() {
        return rto;
    }

    public String getRto_code() {
        return rto_code;
    }

    public String getState() {
        return state;
    }

}
