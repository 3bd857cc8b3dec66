/*
 * Splits a FASTag reply into a valid or an invalid result, depending only on whether the JSON
 * object contains a "reason" key. The result is wrapped in a FastagResponce with the other side
 * null.
 */
package com.pribezo.vehiclenumberplateinformation.Deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pribezo.vehiclenumberplateinformation.Model.FastagNotValied;
import com.pribezo.vehiclenumberplateinformation.Model.FastagResponce;
import com.pribezo.vehiclenumberplateinformation.Model.FastagValid;

import java.lang.reflect.Type;

public class FastagresponseDeserializer implements JsonDeserializer<FastagResponce> {
    @Override
    public FastagResponce deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();

        // The "isValid" value plays no part in this choice: {"isValid":"false"} without "reason"
        // still goes to FastagValid.
        if(jsonObject.has("reason")){
            return new FastagResponce(null, new Gson().fromJson(jsonObject, FastagNotValied.class));
        }
        else {
            // A fresh Gson is used here, so custom settings on the outer Gson are not applied to
            // the inner object.
            return new FastagResponce(new Gson().fromJson(jsonObject, FastagValid.class), null);
        }
    }
}
