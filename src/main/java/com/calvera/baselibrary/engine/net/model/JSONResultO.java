/*
 * Holds the server's answer envelope: a success flag, a message and the raw JSON data, which
 * getObject and getList parse into the caller's type only when asked. failed builds a local result
 * for errors that never produced a server answer.
 */
package com.calvera.baselibrary.engine.net.model;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.module.base.util.json.JsonParser;

/**
 * The server's answer envelope as PostEngine hands it on; the data is read by type on demand.
 */
public class JSONResultO {
    public boolean success;
    public String message;
    public JsonElement data;

    /**
     * success keeps its default false and data stays null, so answer routes this result to
     * onFailed.
     */
    public static JSONResultO failed(String message) {
        JSONResultO resultO = new JSONResultO();
        resultO.message = message;
        return resultO;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public <T> T getObject(Class<T> clazz) {
        // A missing data element gives null rather than an exception.
        return data == null ? null : JsonParser.gson.fromJson(data, clazz);
    }

    public <T> List<T> getList(Class<T> clazz) {
        // The parameterized List type keeps the element class, so the items come back as T instead
        // of Gson's generic maps.
        return data == null ? null : JsonParser.gson.<List<T>>fromJson(data, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
