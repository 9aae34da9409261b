package com.galleno.net.net;

import android.content.Context;

import com.galleno.net.net.constants.FeatureEnum;
import com.galleno.net.net.constants.SysConfigEnum;
import com.galleno.net.net.util.SharePreferenceUtils;

import org.json.JSONObject;

/**
 * In-memory configs and login of this run; the account for auto-login is kept in preferences.
 */
public class CacheUtils {

    /**
     * Read by InterfaceManager.post to find API_BASE_URL, so init must run before any request.
     */
    static Context context;
    private static final LoginData loginData = new LoginData();

    public static void init(Context appContext) {
        // The application context, so this static field holds no Activity.
        context = appContext.getApplicationContext();
        SharePreferenceUtils.init(context);
    }

    public static LoginData getLoginData() {
        return loginData;
    }

    public static boolean isLogin() {
        return loginData.token != null;
    }

    static void login(String userName, String password, JSONObject data) {
        // Memory keeps the name from the reply, while preferences keep the name as typed.
        loginData.userName = data.optString("userName");
        loginData.token = data.optString("token");
        loginData.setFeatures(data.optJSONObject("features"));
        SharePreferenceUtils.put("userName", userName);
        SharePreferenceUtils.put("password", password);
    }

    /**
     * Forgets the user and the saved account, so the next start does not log in again.
     */
    public static void exitLogin() {
        // Configs survive logout; only user data is cleared.
        loginData.userName = null;
        loginData.token = null;
        loginData.features.clear();
        SharePreferenceUtils.put("userName", "");
        SharePreferenceUtils.put("password", "");
    }

    public static UserPassword getUserPassword() {
        return new UserPassword((String) SharePreferenceUtils.get("userName", ""), (String) SharePreferenceUtils.get("password", ""));
    }

    public static String getConfig(String key, String defaultValue) {
        return loginData.getConfig(key, defaultValue);
    }

    public static int getConfigInt(SysConfigEnum config) {
        // A missing key gives 0; a value that is not a whole number throws NumberFormatException.
        return Integer.parseInt(getConfig(config.getKey(), "0"));
    }

    /**
     * Paid mode stays on unless the backend's config turns it off.
     */
    public static boolean isNeedPay() {
        // Only the exact string "false" turns it off; "False" or "0" leave it on.
        return !"false".equals(getConfig(SysConfigEnum.NEED_PAY.getKey(), "true"));
    }

    /**
     * True while the logged-in user holds the feature and its term has not ended.
     */
    public static boolean canUse(FeatureEnum feature) {
        Long end = loginData.features.get(feature.name());
        // The end is compared with the device clock in ms; a feature stored as 0 never counts.
        return end != null && end > System.currentTimeMillis();
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }
}
