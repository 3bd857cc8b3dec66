/*
 * Wraps a licence lookup result with either a successful part or a failure part.
 * LicenceResponseDeserialiser always sets one and leaves the other null.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

public class LicenceResponse {
    private LicenceResponseSuccessful successful;
    private LicenceResponceNotSuccessl responce;

    public LicenceResponse(LicenceResponseSuccessful successful, LicenceResponceNotSuccessl responce) {
        this.successful = successful;
        this.responce = responce;
    }

    public LicenceResponseSuccessful getSuccessful() {
        return successful;
    }

    public void setSuccessful(LicenceResponseSuccessful successful) {
        this.successful = successful;
    }

    /**
     * This returns the failure wrapper object, not the raw response text; call getResponce on it
     * to get the string.
     */
    public LicenceResponceNotSuccessl getResponse() {
        return responce;
    }

    public void setResponse(LicenceResponceNotSuccessl responce) {
        this.responce = responce;
    }
}
