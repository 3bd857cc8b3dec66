/*
 * Wraps one vehicle record: Gson maps the reply's "response" object to Response, which is read
 * through getResponse.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Example {

    @SerializedName("response")
    @Expose
    private Response response;

    public Example(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

}
