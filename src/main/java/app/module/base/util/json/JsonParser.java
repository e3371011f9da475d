/*
 * Holds one Gson whose Date adapters write dates as epoch milliseconds and read either numbers or
 * date text. Its helpers turn parse failures into null or an empty list instead of exceptions.
 */
package app.module.base.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Gson for every JSON the app reads and writes. Dates travel as milliseconds and are also read
 * from "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" text.
 */
public class JsonParser {

    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> parseDate(json))
            .create();

    public static Date parseDate(JsonElement json) {
        JsonPrimitive value = json.getAsJsonPrimitive();
        // A number is taken as epoch milliseconds, matching what the serializer writes.
        if (value.isNumber()) {
            return new Date(value.getAsLong());
        }
        String text = value.getAsString();
        try {
            // Text longer than ten characters is read with a time of day. A 19-character
            // date-and-time value takes the first pattern, and a 10-character date-only value
            // takes the second.
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            // Wrapped so Gson reports it as a parse failure; fromJson and fromJsonList then turn
            // it into null or an empty list.
            throw new JsonParseException(e);
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (RuntimeException e) {
            // Any runtime failure, malformed JSON or a bad date alike, yields null, so callers
            // check for null rather than catch.
            return null;
        }
    }

    /** Never null: text that is no list of clazz gives an empty list. */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = null;
        try {
            list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (RuntimeException e) {
        }
        // Gson gives null for empty input, so this check backs the never-null promise as well as
        // the swallowed exception.
        return list != null ? list : new ArrayList<T>();
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
