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

        JsonObject jsonObject = json.getAsJsonObject();
        ChallanAvailable challanAvailable;
        ChallanNotAvailable challanNotAvailable;
        if(jsonObject.has("challanDetails")){
          challanNotAvailable = new Gson().fromJson(jsonObject, ChallanNotAvailable.class);
          return new ChallanResponce(null, challanNotAvailable);
        }
        else {
            challanAvailable = new Gson().fromJson(jsonObject, ChallanAvailable.class);
            return new ChallanResponce(challanAvailable, null);
        }
    }
}
