/*
 * Holds the FASTag reply variant that includes a "reason". FastagresponseDeserializer picks this
 * class whenever that key exists.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FastagNotValied {

    /**
     * Kept as the raw string from the reply, not a boolean; callers compare the text themselves.
     */
    @SerializedName("isValid")
    @Expose
    private String isValid;
    @SerializedName("reason")
    @Expose
    private String reason;

    public FastagNotValied(String isValid, String reason) {
        this.isValid = isValid;
        this.reason = reason;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


}
