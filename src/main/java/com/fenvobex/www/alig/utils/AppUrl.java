package com.fenvobex.www.alig.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fenvobex.www.alig.dialogs.ProgressDialogFragment;

/**
 * Server addresses and the shared progress dialog. The screens call
 * BASE_URL_INTERNAL + alig_type ("schoolApi/" or the centre's) + the call's name.
 */
public class AppUrl {
    /** The app's web server; here the stand-in in stubs/server on this machine. */
    public static final String BASE_URL_INTERNAL = "http://localhost:8765/";
    public static final String GET_CONNECTION = BASE_URL_INTERNAL + "getConnection";
    public static final String LOGIN_URL = BASE_URL_INTERNAL + "login";
    public static final String LOGOUT_URL = BASE_URL_INTERNAL + "logout";
    public static final String API_KEY = "alig-teacher-app";

    /** The year last chosen or computed by a screen. */
    public static String SetCurrentYear = "";

    private static RequestQueue requestQueue;

    /** One request queue for the whole app, so a request starts no threads of its own. */
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static void showProgressDialog(Context context) {
        if (context instanceof FragmentActivity) {
            ProgressDialogFragment.showProgress(((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    /** Does nothing when no progress dialog is showing. */
    public static void hideProgreesDialog(Context context) {
        if (context instanceof FragmentActivity) {
            ProgressDialogFragment.dismissProgress(((FragmentActivity) context).getSupportFragmentManager());
        }
    }
}
