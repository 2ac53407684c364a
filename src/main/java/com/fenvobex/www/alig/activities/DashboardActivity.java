/*
 * Runs the dashboard for a logged-in teacher. On creation it reads the stored login JSON, saves
 * the school id and type into the session, sets the toolbar's school name from the first row of a
 * local table, and shows the student management fragment in the container. The bottom bar swaps
 * fragments through replace_fragment, or opens a switch-account dialog that carries the login
 * JSON. The action_settings menu item clears the local user table and posts a logout request; only
 * a success status clears the session and opens the login screen. In onCreate, getSchoolNameJson
 * must fill loginData before updateSharedPreference reads it.
 */
package com.fenvobex.www.alig.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenvobex.www.alig.Auth.LoginActivity;
import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.SessionHandler;
import com.fenvobex.www.alig.database.DBManager;
import com.fenvobex.www.alig.fragments.StudentManagementFragment;
import com.fenvobex.www.alig.fragments.TeacherProfileFragment;
import com.fenvobex.www.alig.fragments.TeacherSettingFragment;
import com.fenvobex.www.alig.interfaces.ToolbarListener;
import com.fenvobex.www.alig.utils.AppConstent;
import com.fenvobex.www.alig.utils.AppUrl;
import com.fenvobex.www.alig.utils.MyPref;
import com.fenvobex.www.alig.utils.SwitchAccountDialogFragment;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as its own ToolbarListener, so the title found by
 * fetchtoolbartilte comes back into changeToolbarTitle here.
 */
public class DashboardActivity extends AppCompatActivity implements ToolbarListener {
    private static final String TAG = "DashboardActivity";
    private BottomBar bottomBar;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private MyPref myPref;
    /**
     * Holds the raw login JSON from MyPref. It stays null when nothing is stored; then
     * updateSharedPreference only shows a toast and the switch dialog gets a null "list" argument.
     */
    private String loginData;
    private ToolbarListener toolbarListener;
    private DBManager dbManager;
    private TextView tv_title, tv_school_name;
    /**
     * Set by the first BACK press and cleared two seconds later by a posted Runnable.
     */
    boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must be assigned before getSchoolNameJson runs, because fetchtoolbartilte calls through
        // this reference.
        toolbarListener = this;
        dbManager = new DBManager(this);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        bottomBar = findViewById(R.id.bottombar);
        // The title views are looked up inside the toolbar; changetoolbartitle still checks
        // tv_school_name for null before writing to it.
        tv_title = toolbar.findViewById(R.id.tv_title);
        tv_school_name = toolbar.findViewById(R.id.tv_school_name);
        setSupportActionBar(toolbar);

        // myPref must exist before getSchoolNameJson reads the login data from it.
        myPref = new MyPref(DashboardActivity.this);

        // getSchoolNameJson fills loginData, which updateSharedPreference parses next; if the two
        // calls were swapped, updateSharedPreference would see null and only show its toast.
        getSchoolNameJson();
        updateSharedPreference();

        fragmentManager = getSupportFragmentManager();

        transaction = fragmentManager.beginTransaction();
        // The first fragment is added without a back-stack entry, so it is the root of the
        // container. A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            transaction.add(R.id.container, new StudentManagementFragment(), StudentManagementFragment.class.getSimpleName()).commit();
        }

        // Each selection builds a new fragment instance. The tab ids are tested by separate ifs,
        // and at most one of them matches a given id.
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                if (tabId == R.id.tab_switch) {
                    // Looking the dialog up by its tag stops a second copy from being shown while
                    // one is still open.
                    Fragment switchAccountFragment = fragmentManager.findFragmentByTag(SwitchAccountDialogFragment.class.getSimpleName());
                    if (switchAccountFragment == null) {

                        Bundle bundle = new Bundle();
                        // The dialog gets the raw login JSON under the "list" key.
                        bundle.putString("list", loginData);

                        SwitchAccountDialogFragment switchAccountDialogFragment = new SwitchAccountDialogFragment();
                        switchAccountDialogFragment.setArguments(bundle);
                        switchAccountDialogFragment.setCancelable(true);
                        switchAccountDialogFragment.show(fragmentManager, SwitchAccountDialogFragment.class.getSimpleName());
                    }
                }
                if (tabId == R.id.tab_profile) {
                    TeacherProfileFragment teacherProfileFragment = new TeacherProfileFragment();

                    replace_fragment(teacherProfileFragment, "", TeacherProfileFragment.class.getSimpleName());
                }
                if (tabId == R.id.tab_homes) {
                    StudentManagementFragment studentManagementFragment = new StudentManagementFragment();

                    replace_fragment(studentManagementFragment, "", StudentManagementFragment.class.getSimpleName());
                }
                if (tabId == R.id.tab_settings) {
                   TeacherSettingFragment teacherSettingFragment = new TeacherSettingFragment();
                    // The back-stack entry for settings is named with StudentManagementFragment's
                    // simple name, the same name the home tab uses.
                    replace_fragment(teacherSettingFragment, "", StudentManagementFragment.class.getSimpleName());
                }
            }
        });

        // Repeats the select logic, so tapping the current tab again pushes a fresh instance of
        // the same fragment onto the back stack.
        bottomBar.setOnTabReselectListener(new OnTabReselectListener() {
            @Override
            public void onTabReSelected(int tabId) {
                if (tabId == R.id.tab_switch) {
                    Fragment switchAccountFragment = fragmentManager.findFragmentByTag(SwitchAccountDialogFragment.class.getSimpleName());
                    if (switchAccountFragment == null) {

                        Bundle bundle = new Bundle();
                        bundle.putString("list", loginData);

                        SwitchAccountDialogFragment switchAccountDialogFragment = new SwitchAccountDialogFragment();
                        switchAccountDialogFragment.setArguments(bundle);
                        // Only the reselect path shows the dialog with STYLE_NO_TITLE; the select
                        // path keeps the default style.
                        switchAccountDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        switchAccountDialogFragment.setCancelable(true);
                        switchAccountDialogFragment.show(fragmentManager, SwitchAccountDialogFragment.class.getSimpleName());
                    }
                }
                if (tabId == R.id.tab_profile) {
                    TeacherProfileFragment teacherProfileFragment = new TeacherProfileFragment();

                    replace_fragment(teacherProfileFragment, "", TeacherProfileFragment.class.getSimpleName());
                }
                if (tabId == R.id.tab_homes) {
                    StudentManagementFragment studentManagementFragment = new StudentManagementFragment();

                    replace_fragment(studentManagementFragment, "", StudentManagementFragment.class.getSimpleName());
                }
                if (tabId == R.id.tab_settings) {
                    TeacherSettingFragment teacherSettingFragment = new TeacherSettingFragment();

                    replace_fragment(teacherSettingFragment, "", StudentManagementFragment.class.getSimpleName());
                }
            }
        });

    }

    /**
     * Replaces whatever is in the container and records a back-stack entry named by title. The
     * data argument is only logged, and the fragment always receives an empty Bundle, which takes
     * the place of any arguments it had.
     */
    public void replace_fragment(Fragment fragment, String data, String title) {

        Bundle bundle = new Bundle();
        Log.d(TAG, "data_home: " + data);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        fragment.setArguments(bundle);
        transaction.addToBackStack(title);
        transaction.commit();
    }

    /**
     * Only when stored login data is non-empty does this set loginData and load the toolbar title;
     * otherwise neither is touched.
     */
    private void getSchoolNameJson() {
        if (!TextUtils.isEmpty(myPref.getLoginData())) {
            loginData = myPref.getLoginData();
            Log.d(TAG, "getSchoolNameJson: login data found");

            fetchtoolbartilte();
        }
    }

    private void fetchtoolbartilte(){
        // try-with-resources closes the cursor on both the normal and the exception path.
        try (Cursor res_school = dbManager.showDataTable()) {

            // If the table is empty, moveToFirst returns false and getString throws. That is
            // caught below and the title stays unchanged; the cursor is closed either way.
            res_school.moveToFirst();
            // The value in column index 2 of the first row is used as the school name.
            String sname = res_school.getString(2);
            Log.d(TAG, "fetchtoolbartilte: "+sname);
            toolbarListener.changeToolbarTitle(sname);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super.onBackPressed is never called, so BACK does not pop the fragments pushed by
     * replace_fragment; it only arms the exit or performs it.
     */
    @Override
    public void onBackPressed() {
        // Exit only when BACK is pressed twice within two seconds
        if (doubleBackToExitPressedOnce) {
            // finishAffinity finishes this activity and the ones below it in the same task.
            finishAffinity();
            finish();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(DashboardActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The no-argument Handler uses the main looper here. Example: a press at 0 s shows the
        // toast, a press at 1.5 s exits, but a press at 2.5 s finds the flag cleared and only
        // shows the toast again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The local usertable rows are deleted before the server call, so they are gone even
            // if logout then fails.
            dbManager.getWritableDatabase().delete("usertable", null, null);

            logout_function();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void logout_function(){
         // Every logout call shares the app's one request queue.
         RequestQueue queue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(DashboardActivity.this);
        // The connection id and auth code are captured as finals because getParams reads them
        // later, when Volley builds the request body.
        final String connection_id = myPref.getConnectonData();

        final String authcode = SessionHandler.getInstance().get(this, AppConstent.auth_code);

        Log.d(TAG, "logout_function: "+connection_id);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrl.LOGOUT_URL,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        try {
                            /*
                             * Check for empty data in the response
                             */
                            if (!response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);

                                Log.d(TAG, "onResponse: "+jsonObject.toString());
                                // The status is compared to AppConstent.Sueess without regard to
                                // case; the server's Message is shown in either branch.
                                if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                    //If we are getting success message then proceed
                                    Toast.makeText(DashboardActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();

                                    // The session is cleared only after a success status; a
                                    // failure leaves the user logged in on the server side and in
                                    // the session.
                                    SessionHandler.getInstance().removeAll(DashboardActivity.this);

                                    navigate_login_page(); // logout from current page

                                } else {
                                    //If the server response is not success
                                    //Displaying an error message on toast
                                    Toast.makeText(DashboardActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(DashboardActivity.this, "User data is not available! Please contact to admin!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(DashboardActivity.this, "Oops!! Some error occurred. Please try again.", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            Log.d(TAG, "JSONException : login succssfull  " + e.getMessage());
                        }

                        // Reached after every branch, including the JSONException path, so the
                        // progress dialog is always hidden after a response; the error listener
                        // hides it too.
                        AppUrl.hideProgreesDialog(DashboardActivity.this);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //displaying the error in toast if occurrs
                        Log.d("TAG", "Error = " + error);
                        Toast.makeText(DashboardActivity.this, "Oops!! Some error occurred. Please try again.", Toast.LENGTH_SHORT).show();

                        AppUrl.hideProgreesDialog(DashboardActivity.this);
                    }
                }) {

            // Volley sends these pairs as the form-encoded POST body; only the key names are
            // logged.
            @Override
            protected Map<String, String> getParams() {
                //Adding parameters to request
                HashMap<String, String> hm = new HashMap<>();

                // Adding All values to Params.
                hm.put("connection_id", connection_id);
                hm.put("auth_code", authcode);

                Log.v("request_token", "" + hm.keySet());

                return hm;
            }
        };

        //adding the string request to request queue
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);
    }

    private void navigate_login_page() {
        Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);

        startActivity(intent);
        // Finishing the dashboard means BACK from the login screen does not return here.
        finish();
    }

    @Override
    public void changeToolbarTitle(String title) {

        changetoolbartitle(title);
    }

    /**
     * Left empty, so requests to show or hide the toolbar have no effect.
     */
    @Override
    public void showHideToolbar(boolean isShow) {
    }

    private void changetoolbartitle(String title) {
        // A null or empty title is ignored and the previous text stays.
        if (!TextUtils.isEmpty(title)) {

            if (tv_school_name != null) {
                tv_school_name.setText(title);
            }
        }
    }

    /**
     * Takes alig_type and the first element of teacher_school_map from loginData. A missing key or
     * an empty array throws, and saving stops at that point; for example, a missing id leaves only
     * alig_type saved.
     */
    private void updateSharedPreference() {
        if (!TextUtils.isEmpty(loginData)) {
            try {
                JSONObject jsonObject = new JSONObject(loginData);

                String alig_type = jsonObject.getString("alig_type");
                JSONArray jsonElements = jsonObject.getJSONArray("teacher_school_map");
                JSONObject jsonOb = jsonElements.getJSONObject(0);

                Log.d(TAG, "updateSharedPreference: "+jsonOb.toString()+" "+alig_type);

                // The type is stored with "Api/" appended, so "abc" becomes "abcApi/".
                SessionHandler.getInstance().save(DashboardActivity.this, AppConstent.alig_type, alig_type + "Api/");
                // The same id from the first school entry is stored under both the school_id key
                // and the id key.
                SessionHandler.getInstance().save(DashboardActivity.this, AppConstent.school_id, jsonOb.getString(AppConstent.id));
                SessionHandler.getInstance().save(DashboardActivity.this, AppConstent.id, jsonOb.getString(AppConstent.id));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Shown when no login data was found, because getSchoolNameJson then left loginData
            // null.
            Toast.makeText(this, "We not get teacher information", Toast.LENGTH_SHORT).show();
        }
    }

}
