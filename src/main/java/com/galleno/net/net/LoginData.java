package com.galleno.net.net;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The configs, and while logged in the user, the token and the user's features (name to the end
 * of their term in ms).
 */
public class LoginData {
    /**
     * Package-private, so only the net package writes these.
     */
    String userName;
    String token;
    final Map<String, Long> features = new HashMap<>();
    final Map<String, String> configs = new HashMap<>();

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getConfig(String key, String defaultValue) {
        String value = configs.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Replaces all features. A value that is not a number is stored as 0, which canUse never
     * accepts.
     */
    void setFeatures(JSONObject json) {
        features.clear();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String name = it.next();
            features.put(name, json.optLong(name));
        }
    }
}
