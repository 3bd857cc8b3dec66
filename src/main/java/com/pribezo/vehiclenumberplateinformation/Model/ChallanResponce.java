/*
 * Holds either the available or the not-available challan result. The deserializer fills exactly
 * one field and leaves the other null. Callers should test which getter returns non-null before
 * reading further.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

public class ChallanResponce {
    private ChallanAvailable challanAvailable;
    private ChallanNotAvailable challanNotAvailable;

    public ChallanResponce(ChallanAvailable challanAvailable, ChallanNotAvailable challanNotAvailable) {
        this.challanAvailable = challanAvailable;
        this.challanNotAvailable = challanNotAvailable;
    }

    public ChallanAvailable getChallanAvailable() {
        return challanAvailable;
    }

    /**
     * The setters do not clear the other field, so calling one can leave both fields set or both
     * null.
     */
    public void setChallanAvailable(ChallanAvailable challanAvailable) {
        this.challanAvailable = challanAvailable;
    }

    public ChallanNotAvailable getChallanNotAvailable() {
        return challanNotAvailable;
    }

    public void setChallanNotAvailable(ChallanNotAvailable challanNotAvailable) {
        this.challanNotAvailable = challanNotAvailable;
    }
}
