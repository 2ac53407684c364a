package com.fenvobex.www.alig.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App preferences that outlive a session: the connection id from the splash, and the mobile and
 * login JSON of the last login. Getters return null when nothing was stored.
 */
public class MyPref {
    private static final String PREF_NAME = "alig_pref";
    private static final String CONNECTION = "connection_id";
    private static final String MOBILE = "mobile";
    private static final String LOGIN_DATA = "login_data";
    private final SharedPreferences preferences;

    public MyPref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getConnectonData() {
        return preferences.getString(CONNECTION, null);
    }

    public void setConnectonData(String connectionId) {
        preferences.edit().putString(CONNECTION, connectionId).apply();
    }

    public void setMobile(String mobile) {
        preferences.edit().putString(MOBILE, mobile).apply();
    }

    public String getLoginData() {
        return preferences.getString(LOGIN_DATA, null);
    }

    public void setLoginData(String loginData) {
        preferences.edit().putString(LOGIN_DATA, loginData).apply();
    }
}
