/*
 * Holds the text of a failed licence reply, filled by Gson through the field name "response".
 */
package com.pribezo.vehiclenumberplateinformation.Model;

public class LicenceResponceNotSuccessl {
    private String response;

    public LicenceResponceNotSuccessl(String responce) {
        this.response = responce;
    }

    public String getResponce() {
        return response;
    }

    public void setResponce(String responce) {
        this.response = responce;
    }
}
