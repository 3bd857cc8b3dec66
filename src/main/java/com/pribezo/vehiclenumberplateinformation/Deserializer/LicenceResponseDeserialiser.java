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

        LicenceResponseSuccessful successful;
        LicenceResponceNotSuccessl responce;

        if(!jsonObject.has("response")){
            successful = new Gson().fromJson(jsonObject, LicenceResponseSuccessful.class);

            return new LicenceResponse(successful, null);
        }
        else {
            responce = new Gson().fromJson(jsonObject, LicenceResponceNotSuccessl.class);

            return new LicenceResponse(null, responce);
        }
    }
}
