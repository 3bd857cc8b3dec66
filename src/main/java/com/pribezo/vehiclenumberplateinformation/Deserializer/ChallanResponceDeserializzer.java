/*
 * Turns a challan reply into a ChallanResponce, choosing between two shapes by whether the JSON
 * object contains a "challanDetails" key. Exactly one side of the wrapper is filled and the other
 * is null.
 */
package com.pribezo.vehiclenumberplateinformation.Deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pribezo.vehiclenumberplateinformation.Model.ChallanAvailable;
import com.pribezo.vehiclenumberplateinformation.Model.ChallanNotAvailable;
import com.pribezo.vehiclenumberplateinformation.Model.ChallanResponce;

import java.lang.reflect.Type;

public class ChallanResponceDeserializzer implements JsonDeserializer<ChallanResponce> {
    @Override
    public ChallanResponce deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Gson throws IllegalStateException here if the reply is an array, a primitive or JSON
        // null rather than an object.
        JsonObject jsonObject = json.getAsJsonObject();
        if(jsonObject.has("challanDetails")){
          // A fresh Gson parses the inner type, so adapters and settings registered on the
          // caller's Gson do not apply to it.
          return new ChallanResponce(null, new Gson().fromJson(jsonObject, ChallanNotAvailable.class));
        }
        else {
            // Any object without the key lands here, including {}, which yields a ChallanAvailable
            // with unset fields.
            return new ChallanResponce(new Gson().fromJson(jsonObject, ChallanAvailable.class), null);
        }
    }
}
