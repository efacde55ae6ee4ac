package ad.view.bridge;

import org.json.JSONObject;

/**
 * The JSON payload of a bridge message. Getters answer a default (0, "", false) for a missing key,
 * as the handlers expect. Access to the object is synchronized on json.
 */
public final class AdParams {
    public final JSONObject json;

    public AdParams() {
        this(new JSONObject());
    }

    public AdParams(JSONObject json) {
        this.json = json;
    }

    public int getInt(String key) {
        synchronized (json) {
            return json.optInt(key);
        }
    }

    public String getString(String key) {
        synchronized (json) {
            return json.optString(key);
        }
    }

    public boolean getBoolean(String key) {
        synchronized (json) {
            return json.optBoolean(key);
        }
    }

    // null when the key holds no object
    public AdParams getObject(String key) {
        synchronized (json) {
            JSONObject o = json.optJSONObject(key);
            return o == null ? null : new AdParams(o);
        }
    }

    // an empty object when the key holds none
    public AdParams optObject(String key) {
        AdParams o = getObject(key);
        return o == null ? new AdParams() : o;
    }

    @Override
    public String toString() {
        synchronized (json) {
            return json.toString();
        }
    }
}
