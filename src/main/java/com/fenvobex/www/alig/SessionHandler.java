package com.fenvobex.www.alig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in session: auth code, school, teacher and the other login values, kept in shared
 * preferences under the AppConstent keys. get returns null for a key that was never saved.
 */
public class SessionHandler {
    private static final String PREF_NAME = "alig_session";
    private static SessionHandler instance;

    public static synchronized SessionHandler getInstance() {
        if (instance == null) {
            instance = new SessionHandler();
        }
        return instance;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void save(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public String get(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public void removeAll(Context context) {
        preferences(context).edit().clear().apply();
    }
}
