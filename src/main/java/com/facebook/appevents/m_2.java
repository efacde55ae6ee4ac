package com.facebook.appevents;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import ad.view.bridge.AdParams;
import helpers.UuidList;

/**
 * The app's own holder of the analytics instance the first-open flow logs its events to (a, set
 * at app start), and its helpers that put values into bridge params (AdParams), each under the
 * params' lock. A value JSONObject refuses (NaN, null key) is left out.
 */
public final class m_2 {
    public static FirebaseAnalytics a;

    private m_2() {
    }

    public static void k(int value, String key, AdParams params) {
        put(params, key, value);
    }

    public static void g(AdParams params, String key, String value) {
        put(params, key, value);
    }

    public static void l(AdParams params, String key, boolean value) {
        put(params, key, value);
    }

    public static void f(AdParams params, String key, UuidList list) {
        put(params, key, list.array);
    }

    public static void h(AdParams params, String key, AdParams value) {
        put(params, key, value.json);
    }

    // The array under key, or an empty one
    public static UuidList getArray(AdParams params, String key) {
        UuidList list = new UuidList(29);
        synchronized (params.json) {
            JSONArray array = params.json.optJSONArray(key);
            if (array != null) {
                list.array = array;
            }
        }
        return list;
    }

    // All keys of the given params in one new params; a later one wins on a shared key
    public static AdParams d(AdParams[] all) {
        AdParams merged = new AdParams();
        for (AdParams params : all) {
            if (params == null) {
                continue;
            }
            synchronized (params.json) {
                Iterator<String> keys = params.json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    put(merged, key, params.json.opt(key));
                }
            }
        }
        return merged;
    }

    private static void put(AdParams params, String key, Object value) {
        JSONObject json = params.json;
        try {
            synchronized (json) {
                json.put(key, value);
            }
        } catch (JSONException ignored) {
        }
    }

    // Parses a JSON object; text that does not parse is logged under the message and gives empty params
    public static AdParams c(String json, String message) {
        try {
            return new AdParams(new org.json.JSONObject(json));
        } catch (org.json.JSONException | NullPointerException e) {
            logging.AdLogger.log(0, 0, message + ": " + e, true);
            return new AdParams();
        }
    }

    // Writes the params as JSON text to the file at path; false when it cannot be written
    public static boolean w(AdParams params, String path) {
        try (java.io.FileWriter writer = new java.io.FileWriter(path)) {
            writer.write(params.toString());
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    // Throws NullPointerException with the message when the value is null
    public static void q(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
