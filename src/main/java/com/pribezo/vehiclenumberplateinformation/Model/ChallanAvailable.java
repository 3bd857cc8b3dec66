/*
 * Holds the list form of the challan reply. It is a list of Detail entries, each with number,
 * date, offence, amount and status kept as text. ChallanActivity formats the list into one block
 * per challan.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A challan_info reply that lists the vehicle's challans.
 */
public class ChallanAvailable {

    @SerializedName("challans")
    @Expose
    private List<Detail> challans;

    public ChallanAvailable(List<Detail> challans) {
        this.challans = challans;
    }

    public List<Detail> getChallans() {
        return challans;
    }

    /**
     * One challan entry. All five fields are strings, so the amount is shown exactly as the server
     * sends it and is never parsed as a number.
     */
    public static class Detail {

        @SerializedName("challan_no")
        @Expose
        private String challan_no;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("offence")
        @Expose
        private String offence;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Parameters follow field order; since all are Strings, swapping two still compiles.
         */
        public Detail(String challan_no, String date, String offence, String amount, String status) {
            this.challan_no = challan_no;
            this.date = date;
            this.offence = offence;
            this.amount = amount;
            this.status = status;
        }

        public String getChallan_no() {
            return challan_no;
        }

        public String getDate() {
            return date;
        }

        public String getOffence() {
            return offence;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
