/*
 * Screen that signs a user in by posting a mobile number, password and stored connection id to the
 * login endpoint, then stores the returned profile and moves on to the dashboard. The click
 * handler on card_login validates the fields and calls login() only when no auth code is stored.
 * The Volley response listener parses the reply, writes the session keys, the MyPref mobile and
 * login data, and makes one DBManager call per school map entry, then calls navigate_home_page().
 * The two eye icons, bound through ButterKnife, switch the password between masked and plain text,
 * and a double back press exits.
 */
package com.fenvobex.www.alig.Auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.SessionHandler;
import com.fenvobex.www.alig.activities.DashboardActivity;
import com.fenvobex.www.alig.database.DBManager;
import com.fenvobex.www.alig.utils.AppConstent;
import com.fenvobex.www.alig.utils.AppUrl;
import com.fenvobex.www.alig.utils.MyPref;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";
    private CardView card_login;
    private EditText et_username, et_password;
    /**
     * Supplies the connection id sent with each login, and receives the mobile and the raw profile
     * JSON after a successful reply.
     */
    private MyPref myPref;
    /**
     * Receives one addData call per school entry in the login reply.
     */
    private DBManager dbManager;
    private String aligType;
    /**
     * Assigned by LoginActivity_ViewBinding when ButterKnife.bind runs in onCreate; watch and hide
     * are toggled so one is gone whenever the other is shown.
     */
    @BindView(R.id.oldtextwatch)
    ImageView watch;
    @BindView(R.id.oldtextwatchHide)
    ImageView hide;



    /**
     * Looks up the three views used by the click handler and login(); it must run after
     * setContentView, or the lookups find nothing.
     */
    private void getViewID() {
        card_login = findViewById(R.id.card_login);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binds watch and hide and wires their clicks to onClickImage; it must also follow
        // setContentView, because the binder searches the window's decor view.
        ButterKnife.bind(this);
        // Any exception in these setup steps is printed rather than thrown.
        try {
            getSupportActionBar().hide();
            myPref = new MyPref(LoginActivity.this);
            getViewID();
            dbManager = new DBManager(this);
        } catch (Exception x) {
            x.printStackTrace();
        }
        card_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure: empty user id, then empty
                // password, then a user id shorter than 10 characters.
                if (et_username.getText().toString().trim().isEmpty()) {
                    et_username.setError("Please enter userid!");
                    et_username.requestFocus();
                } else if (et_password.getText().toString().trim().isEmpty()) {
                    et_password.setError("Please enter password!");
                    et_password.requestFocus();
                } else if (et_username.length() < 10) {
                    et_username.setError("Please enter correct userid!");
                    et_username.requestFocus();
                } else {
                    // A stored auth code means a session already exists, so a second login is
                    // refused; after a restart, SplashSceen sees the code and opens the dashboard
                    // instead.
                    String auth_code = SessionHandler.getInstance().get(LoginActivity.this, AppConstent.auth_code);
                    if (TextUtils.isEmpty(auth_code)) {
                        login();
                    } else {
                        Toast.makeText(LoginActivity.this, "Please restart app!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    public void login() {
        // The progress dialog shown here is hidden by whichever listener finishes the request.
        RequestQueue queue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrl.LOGIN_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response received");
                        try {
                            // An empty body, a status other than the success constant, and a JSON
                            // error each show a toast and clear both fields, so the user must type
                            // the credentials again.
                            if (!response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d(TAG, "onResponse: " + jsonObject.names());
                                // A missing Status key throws here and lands in the catch below.
                                String Status = jsonObject.getString("Status");
                                if (Status.equalsIgnoreCase(AppConstent.Sueess)) {
                                    Toast.makeText(LoginActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                    // Data is read as text and parsed again into its own object,
                                    // which holds the profile fields used below.
                                    String jsonArray = jsonObject.getString("Data");
                                    JSONObject jsonObject1 = new JSONObject(jsonArray);
                                    Log.d(TAG, "usedata: " + jsonObject1.names());
                                    // The stored type gets "Api/" appended, so a value "X" is
                                    // saved as "XApi/".
                                    SessionHandler.getInstance().save(LoginActivity.this, AppConstent.alig_type, jsonObject1.getString(AppConstent.alig_type) + "Api/");
                                    Log.d(TAG, "alig_type: " + jsonObject1.getString(AppConstent.alig_type) + "Api");
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray("teacher_school_map");
                                    // The first school map entry supplies the session school id.
                                    // An empty array throws here and skips every save after this
                                    // point, including the auth code.
                                    JSONObject jsonObject2 = jsonArray1.getJSONObject(0);
                                    SessionHandler.getInstance().save(LoginActivity.this, AppConstent.school_id, jsonObject2.getString("id"));

                                    myPref.setMobile(jsonObject1.getString(AppConstent.mobile));
                                    myPref.setLoginData(jsonObject1.toString());
                                    SessionHandler.getInstance().save(LoginActivity.this, AppConstent.name, jsonObject1.getString(AppConstent.name));
                                    SessionHandler.getInstance().save(LoginActivity.this, AppConstent.email, jsonObject1.getString(AppConstent.email));
                                    SessionHandler.getInstance().save(LoginActivity.this, AppConstent.mobile, jsonObject1.getString(AppConstent.mobile));
                                    SessionHandler.getInstance().save(LoginActivity.this, AppConstent.id, jsonObject1.getString(AppConstent.id));
                                    SessionHandler.getInstance().save(LoginActivity.this, AppConstent.gender, jsonObject1.getString(AppConstent.gender));
                                    SessionHandler.getInstance().save(LoginActivity.this, AppConstent.role_id, jsonObject1.getString(AppConstent.role_id));
                                    SessionHandler.getInstance().save(LoginActivity.this, AppConstent.created_at, jsonObject1.getString(AppConstent.created_at));
                                    Log.d(TAG, "login_time: " + myPref.getConnectonData());
                                    JSONArray mapArray = jsonObject1.getJSONArray("teacher_school_map");
                                    // Every school entry, including the first, is trimmed and
                                    // passed to dbManager.addData, so a user mapped to three
                                    // schools makes three addData calls.
                                    for (int i = 0; i < mapArray.length(); i++) {
                                        JSONObject jo = mapArray.getJSONObject(i);
                                        String school_code = jo.getString("id").trim();
                                        String school_name = jo.getString("school_name").trim();
                                        String district = jo.getString("district").trim();
                                        String state = jo.getString("state").trim();
                                        Log.d(TAG, "onResponsedbmanager: " + school_code + " " + school_name + " " + district + " " + state);
                                        dbManager.addData(school_code, school_name, district, state);
                                    }
                                    // SplashSceen and the click handler both read this key to
                                    // decide whether the user is logged in, so it is saved only
                                    // once every field above has been read.
                                    SessionHandler.getInstance().save(LoginActivity.this, AppConstent.auth_code, jsonObject1.getString(AppConstent.auth_code));
                                    navigate_home_page();
                                } else {
                                    Toast.makeText(LoginActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                    et_username.getText().clear();
                                    et_password.getText().clear();
                                }
                            } else {
                                Log.d(TAG, "onResponse: userdata not avaialable");
                                Toast.makeText(LoginActivity.this, "User data is not available! Please contact to admin!", Toast.LENGTH_SHORT).show();
                                et_username.getText().clear();
                                et_password.getText().clear();
                            }


                        } catch (JSONException e) {
                            Toast.makeText(LoginActivity.this, "Oops!! Some error occurred. Please try again.", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            et_username.getText().clear();
                            et_password.getText().clear();
                            Log.d(TAG, "JSONException : login succssfull  " + e.getMessage());
                        }
                        // Runs after every parse outcome, including the success path that has
                        // already called finish().
                        AppUrl.hideProgreesDialog(LoginActivity.this);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure or timeout only shows a toast; the fields keep their text so
                // the user can tap login again.
                Log.d("TAG", "Error = " + error);
                Toast.makeText(LoginActivity.this, "Oops!! Some error occurred. Please try again.", Toast.LENGTH_SHORT).show();
                AppUrl.hideProgreesDialog(LoginActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> hm = new HashMap<>();
                // connection_id is the value SplashSceen fetched and stored in MyPref before it
                // routed here.
                hm.put("connection_id", myPref.getConnectonData());
                hm.put("mobile", et_username.getText().toString().trim());
                hm.put("password", et_password.getText().toString().trim());

                // Only the key names are logged.
                Log.v("login_token", "" + hm.keySet());
                return hm;
            }
        };
        // 80000 ms timeout, 0 retries and backoff multiplier 1 mean a single attempt that waits up
        // to 80 seconds, so Volley sends the login post once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1f));

        //Adding the string request to the queue
        queue.add(stringRequest);
    }


    private void navigate_home_page() {
        Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
        // Together with finish() below, this removes the login screen, so back from the dashboard
        // does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Stays true for 2000 ms after the first back press; a second press inside that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            finishAffinity();
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // Clears the flag after 2000 ms, so two presses further apart only repeat the toast.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @OnClick({R.id.oldtextwatch, R.id.oldtextwatchHide})
    void onClickImage(View view) {
        // Tapping watch masks the password and shows hide. Tapping hide shows the password as
        // plain text and shows watch. The visibility checks ignore a tap on an icon that is already
        // gone.
        switch (view.getId()) {
            case R.id.oldtextwatch:
                if (watch.getVisibility() == View.VISIBLE) {
                    watch.setVisibility(View.GONE);
                    hide.setVisibility(View.VISIBLE);
                    // TYPE_CLASS_TEXT combined with the password variation masks the typed
                    // characters.
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;

            case R.id.oldtextwatchHide:
                if (hide.getVisibility() == View.VISIBLE) {
                    hide.setVisibility(View.GONE);
                    watch.setVisibility(View.VISIBLE);
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
        }

    }
}
