/*
 * Startup screen that decides where the user goes next. If the device is online, onCreate colours
 * the status bar and waits 3 seconds, then either requests a connection id or routes at once;
 * offline, it shows a toast and stays here. getUniqueConnection posts the API key, stores the
 * returned id in MyPref and then routes. login_naigation opens the dashboard when an auth code is
 * stored, otherwise LoginActivity, and finishes this screen either way.
 */
package com.fenvobex.www.alig;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenvobex.www.alig.Auth.LoginActivity;
import com.fenvobex.www.alig.activities.DashboardActivity;
import com.fenvobex.www.alig.helper.CheckInternetConnection;
import com.fenvobex.www.alig.utils.AppConstent;
import com.fenvobex.www.alig.utils.AppUrl;
import com.fenvobex.www.alig.utils.MyPref;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashSceen extends AppCompatActivity {
    private static final String TAG = "SplashSceen";
    private MyPref myPref;
    private ProgressBar progress_circular;
    /**
     * Volley queue obtained from AppUrl and used by getUniqueConnection.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            setStatusColor();
            progress_circular = findViewById(R.id.progress_circular);
            myPref = new MyPref(this);
            getCurrentDate();
            requestQueue = AppUrl.getRequestQueue(this);
            // With no connection nothing is scheduled, so the app stays on this screen until it is
            // relaunched.
            if (CheckInternetConnection.checkInternetConnection(this)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty connection id means none has been fetched yet. Once stored, it
                        // is reused on later launches and sent by LoginActivity with each login.
                        if (TextUtils.isEmpty(myPref.getConnectonData())) {
                            getUniqueConnection();
                        } else {
                            login_naigation();
                        }
                    }
                }, 3000);
            } else {
                Toast.makeText(this, "Please check your network", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    private void getUniqueConnection() {
        // Shown only while the request runs; every response and error path hides it again.
        progress_circular.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrl.GET_CONNECTION, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.v("ACCESS_RESPONSE", response);
                try {
                    progress_circular.setVisibility(View.GONE);
                    if (!response.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("Status");
                        // Only a success status, after its Data is stored, leads on; any other
                        // status shows the raw reply and leaves the user here.
                        if (status.equalsIgnoreCase(AppConstent.Sueess)) {
                            String connection_id = jsonObject.getString("Data");
                            Log.d(TAG, "connection_id: " + connection_id);
                            myPref.setConnectonData(connection_id);
                            login_naigation();
                        } else {
                            Toast.makeText(SplashSceen.this, "" + response, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SplashSceen.this, "" + response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that can't be read is shown like a failed status.
                    Toast.makeText(SplashSceen.this, "" + response, Toast.LENGTH_SHORT).show();
                }
                // Hides the spinner again, so the catch path also clears it.
                progress_circular.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only hides the spinner and does not route, so the user stays on
                // the splash screen.
                System.out.println("ACCESS ERROR : " + error.getLocalizedMessage());
                progress_circular.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> hm = new HashMap<>();
                // The only field sent is the API key; the reply's Data becomes the connection id.
                hm.put("api_key", AppUrl.API_KEY);

                Log.v("request_token", "" + hm.keySet());
                return hm;
            }
        };
        requestQueue.add(stringRequest);
    }

    private void login_naigation() {
        // LoginActivity writes the auth code only after it has processed a full login reply, so
        // its presence marks a completed sign-in.
        String auth_code = SessionHandler.getInstance().get(SplashSceen.this, AppConstent.auth_code);
        if (TextUtils.isEmpty(auth_code)) {
            Intent intent = new Intent(SplashSceen.this, LoginActivity.class);
            startActivity(intent);
            // finish() removes the splash screen, so back from the next screen does not return
            // here.
            finish();
        } else {
            Log.d(TAG, "login_naigation: auth code present");
            Intent intent = new Intent(SplashSceen.this, DashboardActivity.class);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Formats the current time as day-month-year using the default locale and time zone.
     */
    private String getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);
        return formattedDate;
    }

    private void setStatusColor() {
        // setStatusBarColor exists from Lollipop (API 21), so older versions keep the default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Parses text in dd-MM-yyyy form; text that does not match prints a ParseException and returns
     * null.
     */
    private Date getDate(String date) {
        Date date1 = null;
        try {
            date1 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }
}
