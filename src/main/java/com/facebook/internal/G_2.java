// App's own class (obfuscated name) in the Facebook SDK's package: small utilities.
package com.facebook.internal;

import org.json.JSONArray;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public final class G_2 {
    /** The strings of a JSON array. */
    public static List<String> E(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /** The hex digest of bytes with the named algorithm, or null when it is not available. */
    public static String w(String algorithm, byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
