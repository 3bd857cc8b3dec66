/*
 * Maps a licence reply to a LicenceResponse, treating an object with a "response" key as a failure
 * and any other object as a success. One side of the result is always null.
 */
package com.pribezo.vehiclenumberplateinformation.Deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pribezo.vehiclenumberplateinformation.Model.LicenceResponceNotSuccessl;
import com.pribezo.vehiclenumberplateinformation.Model.LicenceResponse;
import com.pribezo.vehiclenumberplateinformation.Model.LicenceResponseSuccessful;

import java.lang.reflect.Type;

public class LicenceResponseDeserialiser implements JsonDeserializer<LicenceResponse> {
    @Override
    public LicenceResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();

        // The test is inverted compared with the other deserializers: the key's absence means
        // success, so {} becomes an empty LicenceResponseSuccessful.
        if(!jsonObject.has("response")){
            return new LicenceResponse(new Gson().fromJson(jsonObject, LicenceResponseSuccessful.class), null);
        }
        else {
            // LicenceResponceNotSuccessl has no @SerializedName, but its field is named
            // "response", so Gson fills it by matching the field name to the key.
            return new LicenceResponse(null, new Gson().fromJson(jsonObject, LicenceResponceNotSuccessl.class));
        }
    }
}
