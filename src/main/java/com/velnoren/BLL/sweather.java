/*
 * Fetches current weather for a city from a public JSON weather endpoint and maps it to a WEATHER
 * model. The fetched text is unwrapped with the same replacement steps used in SUser. Today's
 * values are taken from the first entry of data.forecast, with the temperature taken from
 * data.wendu.
 */
package com.velnoren.BLL;

import com.velnoren.MODELS.WEATHER;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class sweather {
    public static String pName = "http://www.sojson.com/open/api/weather/json.shtml?city=@city";

    public WEATHER Login(String city) throws Exception {
        // A fixed trailing character is removed from the city name before encoding, and the
        // shortened name is also what gets stored in weather.city.
        city = city.replace("市", "");
        String url = pName.replace("@city", URLEncoder.encode(city, "utf-8"));
        String result = "";
        try {
            result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            result = result.replace("{\"Table\":]}", "");
        } catch (Exception e) {
            throw e;
        }
        if (!"".equals(result)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            WEATHER weather = new WEATHER();
            JSONObject jep = new JSONObject(result);
            // data and forecast are read as strings and then re-parsed, so each must yield valid
            // JSON text.
            JSONObject data = new JSONObject(jep.getString("data"));
            JSONArray jav = new JSONArray(data.getString("forecast"));
            // Index 0 of the forecast array is taken as today's entry; an empty array throws
            // JSONException.
            weather = JoH.getObj(weather, jav.getJSONObject(0));
            weather.wendu = data.getString("wendu");
            weather.city = city;
            // The date is the device's current date in yyyy/MM/dd form, not a date from the reply.
            weather.date = sdf.format(new Date());
            // A fixed label prefix is stripped from high and low, leaving just the value text.
            weather.high = weather.high.replace("高温 ", "");
            weather.low = weather.low.replace("低温 ", "");
            return weather;
        } else return null;
    }


}
