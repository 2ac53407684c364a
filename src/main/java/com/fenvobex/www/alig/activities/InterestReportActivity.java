/*
 * Builds an interest report for one class: it loads the teacher's classes (or batches) and the
 * list of interests from the server, shows them in two spinners, and lists the students that match
 * the interest picked. onCreate binds the views, hides the list and, if a connection is present,
 * calls getteacherinfo and then setinteresttextviaapi. getteacherinfo stores the session values in
 * fields, then sends the school or center class-list request depending on school_type. Picking a
 * class only stores its mapping id in class_id. Picking an interest turns its title into a column
 * letter and calls getIntrestReport, which fills interestModelList and binds a new adapter to the
 * list view.
 */
package com.fenvobex.www.alig.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.SessionHandler;
import com.fenvobex.www.alig.adapters.InterestReportAdapter;
import com.fenvobex.www.alig.helper.CheckInternetConnection;
import com.fenvobex.www.alig.models.ClassList;
import com.fenvobex.www.alig.models.ClassListCenter;
import com.fenvobex.www.alig.models.InterestModelInterestReport;
import com.fenvobex.www.alig.models.IntreastChoiceMaster;
import com.fenvobex.www.alig.utils.AppConstent;
import com.fenvobex.www.alig.utils.AppUrl;
import com.fenvobex.www.alig.utils.MyPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterestReportActivity extends AppCompatActivity {

    private static final String TAG = "InterestReportActivity";
    /**
     * The class spinner only stores class_id, while the choice spinner starts the report request,
     * so the class in use is whichever was last selected when an interest is picked.
     */
    private Spinner interest_report_select_class_spinner, interest_report_choice_spinner;
    /**
     * Sent as mapping_id and holds the empty string until a class spinner item is selected.
     */
    private String class_id = "";
    private MyPref myPref;
    /**
     * Filled by getteacherinfo. school_type is also a path segment placed into every URL, so
     * "schoolApi/" turns the class request into BASE_URL_INTERNAL + "schoolApi/getClasses".
     */
    private String conmection_id, auth_code, teacher_id, school_type, school_id;
    private String loginData;
    /**
     * Two lists are kept because the school response names each entry class_name and the center
     * response names it batch_name. Only the list matching school_type gets filled.
     */
    private List<ClassList> mclasslist = new ArrayList<>();
    private List<ClassListCenter> mclasslistCenter = new ArrayList<>();
    /**
     * Report rows. They are cleared at the start of each report request and rebuilt from its
     * response.
     */
    private List<InterestModelInterestReport> interestModelList = new ArrayList<>();
    private InterestReportAdapter interestReportAdapter;
    private ListView interest_report_list_view;
    /**
     * Interest master list. Index 0 is the "Select Interest" placeholder added by
     * setinteresttextviaapi, so server entries start at index 1 and spinner positions match list
     * indexes.
     */
    ArrayList<IntreastChoiceMaster> choice = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_report);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setids();
        visibilityoff();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (CheckInternetConnection.checkInternetConnection(this)) {
            getteacherinfo();
            setinteresttextviaapi();


        } else {
            Toast.makeText(this, AppConstent.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * The String parameter choice hides the choice field inside this method, so getParams below
     * sends the letter and not the list. The letter is one of "a" to "d", picked by
     * setChoiceSpinner. The response's Data array holds {student_id, student_name} objects. Every
     * failure path shows "Data not found" and hides the list: a non-success Status, an empty Data
     * array, a parse exception or a network error.
     */
    private void getIntrestReport(final String choice) {
        // With school_type "schoolApi/" the URL becomes BASE_URL_INTERNAL +
        // "schoolApi/getCommunityIntrestReport".
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getCommunityIntrestReport";
        Log.d(TAG, "getSchoolStudents: " + url);
        // Cleared before the request so the new rows do not add onto the rows of the previous
        // report.
        interestModelList.clear();
        // Every call shares the app's one Volley queue.
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        Log.d(TAG, "getSchoolStudents: " + url + " " + choice);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("TAG", "getBatchDetail = " + response);

                try {
                    // The list is shown before parsing starts; each failure branch below hides it
                    // again.
                    visibilityon();
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");

                        Log.d(TAG, "onResponse: " + jsonArray.toString());

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            InterestModelInterestReport interestModelInterestReport = new InterestModelInterestReport();
                            // Serial numbers follow the order of the response and start at 1, so
                            // the third object becomes row 3.
                            interestModelInterestReport.setSrNo(i+1);
                            interestModelInterestReport.setStudent_id(jsonObject1.getString("student_id"));
                            interestModelInterestReport.setStudent_name(jsonObject1.getString("student_name"));
                            interestModelList.add(interestModelInterestReport);
                        }
                        if (interestModelList.size() > 0)
                        {

                            Log.d(TAG, "onResponseDataNow: "+interestModelList.toString());
                            // A new adapter is built on every successful response instead of
                            // updating the old one.
                            interestReportAdapter = new InterestReportAdapter(interestModelList,InterestReportActivity.this);
                            interest_report_list_view.setAdapter(interestReportAdapter);
                        }
                        else
                        {
                            visibilityoff();
                            Toast.makeText(InterestReportActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        visibilityoff();
                        Toast.makeText(InterestReportActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    visibilityoff();
                    Toast.makeText(InterestReportActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // Runs after both the success path and the caught-exception path; the error
                // listener hides the dialog on its own.
                AppUrl.hideProgreesDialog(InterestReportActivity.this);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                visibilityoff();
                Toast.makeText(InterestReportActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(InterestReportActivity.this);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Connection id and auth code are read at send time from MyPref and
                // SessionHandler, not from the fields getteacherinfo set.
                params.put("connection_id",myPref.getConnectonData());
                params.put("auth_code", SessionHandler.getInstance().get(InterestReportActivity.this, AppConstent.auth_code));
                params.put("mapping_id", class_id);
                params.put("report_type", "interest");
                params.put("interest_community_column", choice);
                // the auth code is kept out of the log
                Map<String, String> logged = new HashMap<>(params);
                logged.remove("auth_code");
                Log.d(TAG, "intrestreporheader: "+logged.toString());
                return params;
            }
        };

        // A timeout of 80000 ms with 0 retries means one attempt that may wait up to 80 seconds
        // before the error listener runs. With no retries the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the session values only when stored login data exists. It then requests a class list
     * only if both teacher_id and school_id are non-empty. Any exception is printed and leaves the
     * class spinner empty.
     */
    private void getteacherinfo() {

        // If MyPref returns null, loginData stays null, and TextUtils.isEmpty counts null as
        // empty, so the else branch shows its toast.
        if (myPref.getLoginData() != null) {
            loginData = myPref.getLoginData();
            Log.d(TAG, "studentlist: login data found");
        }
        if (!TextUtils.isEmpty(loginData)) {
            try {
                conmection_id = myPref.getConnectonData();
                auth_code = SessionHandler.getInstance().get(this, AppConstent.auth_code);
                teacher_id = SessionHandler.getInstance().get(this, AppConstent.id);
                school_type = SessionHandler.getInstance().get(this, AppConstent.alig_type);
                school_id = SessionHandler.getInstance().get(this, AppConstent.school_id);
                Log.d(TAG, "getteacherinfo: " + conmection_id + " " + teacher_id + " " + school_type + " " + school_id);
                if (!TextUtils.isEmpty(teacher_id) && !TextUtils.isEmpty(school_id)) {

                    if (CheckInternetConnection.checkInternetConnection(this)) {
                        // Only the value "schoolApi/", in any letter case, takes the school path,
                        // which reads class_name. Any other value, including an empty one, takes
                        // the center path, which reads batch_name. Both call "getClasses" under
                        // their own prefix.
                        if (!TextUtils.isEmpty(school_type)&&school_type.equalsIgnoreCase("schoolApi/")) {
                            getClassListSchool();

                        } else {
                            getClassListCenter();
                        }

                    } else {
                        Toast.makeText(this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "We not get student list", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills mclasslist with one ClassList per Data entry, taken from mapping_id and class_name,
     * and then builds the class spinner. A non-success Status shows no message, though the
     * progress dialog is still hidden.
     */
    private void getClassListSchool() {
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + url);
        mclasslist.clear();
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("TAG", "response = " + response);
                try {
                    // An empty body skips parsing and shows a toast with the empty response text.
                    if (!response.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                            JSONArray jsonElements = jsonObject.getJSONArray("Data");
                            Log.d(TAG, "student: " + jsonElements.toString());
                            Log.d(TAG, "student: " + jsonElements.length());
                            if (jsonElements.length() > 0) {
                                Log.d(TAG, "size: " + jsonElements.length());
                                // A JSONException on any entry, such as a missing key, stops the
                                // loop. Entries parsed before it stay in mclasslist, but the
                                // spinner is not set.
                                for (int i = 0; i < jsonElements.length(); i++) {
                                    JSONObject jsonObject1 = jsonElements.getJSONObject(i);
                                    String id = jsonObject1.getString("mapping_id");
                                    String class_name = jsonObject1.getString("class_name");
                                    Log.d(TAG, "classlist: " + id + " " + class_name);
                                    ClassList classList = new ClassList();
                                    classList.setMapping_id(id);
                                    classList.setClass_name(class_name);
                                    mclasslist.add(classList);
                                }
                                Log.d(TAG, "size: " + mclasslist.size());
                                if (mclasslist.size() > 0) {
                                    setClassSpinner();
                                } else {
                                    Toast.makeText(InterestReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(InterestReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        Toast.makeText(InterestReportActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(InterestReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                }
                // Hides the progress dialog after every parse outcome. A network error reaches
                // only the error listener below, which logs the error and hides the dialog.
                AppUrl.hideProgreesDialog(InterestReportActivity.this);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(InterestReportActivity.this);

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // These values come from the fields getteacherinfo set just before it called this
                // method.
                params.put("connection_id", conmection_id);
                params.put("auth_code", auth_code);
                params.put("school_id", school_id);
                params.put("teacher_id", teacher_id);
                // the auth code is kept out of the log
                Map<String, String> logged = new HashMap<>(params);
                logged.remove("auth_code");
                Log.d(TAG, "interestreportgetClasslist: " + logged.toString());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as getClassListSchool, except that each entry becomes a ClassListCenter read from
     * batch_name, and setClassSpinnerCenter fills the spinner.
     */
    private void getClassListCenter() {
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + url);
        mclasslistCenter.clear();
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("TAG", "response = " + response);
                try {
                    if (!response.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                            JSONArray jsonElements = jsonObject.getJSONArray("Data");
                            Log.d(TAG, "student: " + jsonElements.toString());
                            Log.d(TAG, "student: " + jsonElements.length());
                            if (jsonElements.length() > 0) {
                                Log.d(TAG, "size: " + jsonElements.length());
                                for (int i = 0; i < jsonElements.length(); i++) {
                                    JSONObject jsonObject1 = jsonElements.getJSONObject(i);
                                    String id = jsonObject1.getString("mapping_id");
                                    // Center responses carry the display name under batch_name
                                    // rather than class_name.
                                    String class_name = jsonObject1.getString("batch_name");
                                    Log.d(TAG, "classlist: " + id + " " + class_name);
                                    ClassListCenter classList = new ClassListCenter();
                                    classList.setMapping_id(id);
                                    classList.setBatch_name(class_name);
                                    mclasslistCenter.add(classList);
                                }
                                Log.d(TAG, "size: " + mclasslistCenter.size());
                                if (mclasslistCenter.size() > 0) {
                                    setClassSpinnerCenter();
                                } else {
                                    Toast.makeText(InterestReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(InterestReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        Toast.makeText(InterestReportActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(InterestReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                }
                AppUrl.hideProgreesDialog(InterestReportActivity.this);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(InterestReportActivity.this);

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("connection_id", conmection_id);
                params.put("auth_code", auth_code);
                params.put("school_id", school_id);
                params.put("teacher_id", teacher_id);
                // the auth code is kept out of the log
                Map<String, String> logged = new HashMap<>(params);
                logged.remove("auth_code");
                Log.d(TAG, "interestreportgetClasslist: " + logged.toString());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Fetches the master list named "interest". This request opens no progress dialog. On success
     * it shows the server's Message, then builds choice as the placeholder followed by each {id,
     * title} entry, and fills the choice spinner.
     */
    private void setinteresttextviaapi() {


        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getMasterList";


        Log.d(TAG, "getMasterList: " + url);
        // Cleared so that another call starts from an empty list and does not stack entries.
        choice.clear();



        RequestQueue requestQueue = AppUrl.getRequestQueue(this);

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("TAG", "response = " + response);
                try {
                    if (!response.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                            // A response without a Message key throws here, before any entry is
                            // parsed; the catch below only prints it, so the spinner stays empty.
                            Toast.makeText(InterestReportActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            JSONArray jsonObject1 = jsonObject.getJSONArray("Data");
                            if (jsonObject1.length() > 0) {
                                // The placeholder's title must stay "Select Interest", because
                                // setChoiceSpinner compares the selected title with that text to
                                // tell a real choice from the prompt.
                                IntreastChoiceMaster intreast = new IntreastChoiceMaster();
                                intreast.setId("0");
                                intreast.setTitle("Select Interest");
                                choice.add(intreast);
                                for (int i = 0; i < jsonObject1.length(); i++) {
                                    JSONObject jsonObject1fromarray = jsonObject1.getJSONObject(i);
                                    IntreastChoiceMaster intreastChoiceMaster = new IntreastChoiceMaster();
                                    intreastChoiceMaster.setId(jsonObject1fromarray.getString("id"));
                                    intreastChoiceMaster.setTitle(jsonObject1fromarray.getString("title"));
                                    choice.add(intreastChoiceMaster);
                                }
                                // choice holds at least the placeholder at this point; three
                                // server entries give a size of 4.
                                if(choice.size()>0){
                                    setChoiceSpinner();
                                }else{
                                    Toast.makeText(InterestReportActivity.this, "No intrest found", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(InterestReportActivity.this, "interest not found!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(InterestReportActivity.this, "interest not found!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(InterestReportActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // No progress dialog is hidden here: this request opens none, and the class list
                // request, sent just before, closes its own.

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error is only logged, so the interest spinner stays empty and no
                // report can be requested.
                Log.d("TAG", "Error = " + error);

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("connection_id", myPref.getConnectonData());
                params.put("auth_code", SessionHandler.getInstance().get(InterestReportActivity.this, AppConstent.auth_code));
                // Names the master list to return, here the interest list.
                params.put("master_list_name", "interest");

                // the auth code is kept out of the log
                Map<String, String> logged = new HashMap<>(params);
                logged.remove("auth_code");
                Log.d(TAG, "interest: " + logged.toString());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Shows the titles in list order, so a spinner position is also a choice index. The letter
     * comes from matching titles, not positions. The selected title is compared, ignoring case,
     * with entries 1, 2 and 3 to give "a", "b" and "c"; any other title gives "d". The server ids
     * are not used.
     */
    private void setChoiceSpinner() {


        String[] s = new String[choice.size()];
        for (int i = 0; i < choice.size(); i++) {
            s[i] = choice.get(i).getTitle();
        }
        // simple_dropdown_item_1line is a built-in one-line layout, used for each title.
        ArrayAdapter choiceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, s);
        interest_report_choice_spinner.setAdapter(choiceAdapter);
        interest_report_choice_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android usually calls onItemSelected for the first item once the adapter is set,
                // so the placeholder prompt appears as soon as the list loads. Picking the same
                // item again does not call onItemSelected, so the report is not sent again.
                String title = choice.get(position).getTitle();
                // The placeholder hides the list and sends no request.
                if (title.equalsIgnoreCase("Select Interest")) {
                    Toast.makeText(InterestReportActivity.this, "Please Select Here Your Interest Choice", Toast.LENGTH_SHORT).show();
                    visibilityoff();
                } else {
                    Log.d(TAG, "intrestreport_onItemSelected: " + title);
                    // Example: with server titles Art, Music, Sport and Reading, choice becomes
                    // [Select Interest, Art, Music, Sport, Reading]. Music matches choice.get(2)
                    // and sends "b"; Reading matches none of the three and sends "d". If two
                    // entries share a title, the earlier letter wins.
                    if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(choice.get(1).getTitle())) {
                        // The connection is checked again on each selection. When offline, the
                        // list is hidden and no request is sent.
                        if (CheckInternetConnection.checkInternetConnection(InterestReportActivity.this)) {
                            Log.d(TAG, "selecttitle: " + choice.get(0).getTitle());
                            getIntrestReport("a");
                        } else {
                            visibilityoff();
                            Toast.makeText(InterestReportActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(choice.get(2).getTitle())) {
                        if (CheckInternetConnection.checkInternetConnection(InterestReportActivity.this)) {
                            Log.d(TAG, "selecttitle: " + choice.get(1).getTitle());

                            getIntrestReport("b");
                        } else {
                            visibilityoff();
                            Toast.makeText(InterestReportActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(choice.get(3).getTitle())) {
                        if (CheckInternetConnection.checkInternetConnection(InterestReportActivity.this)) {
                            Log.d(TAG, "selecttitle: " + choice.get(2).getTitle());

                            getIntrestReport("c");
                        } else {
                            visibilityoff();
                            Toast.makeText(InterestReportActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (CheckInternetConnection.checkInternetConnection(InterestReportActivity.this)) {
                            Log.d(TAG, "selecttitle: " + choice.get(4).getTitle());

                            getIntrestReport("d");
                        } else {
                            visibilityoff();
                            Toast.makeText(InterestReportActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Binds the three views and creates MyPref. It must run before any method that uses those
     * views or myPref.
     */
    private void setids() {
        interest_report_select_class_spinner = findViewById(R.id.interest_report_select_class_spinner);
        interest_report_choice_spinner = findViewById(R.id.interest_report_choice_spinner);
        interest_report_list_view=findViewById(R.id.interest_report_list_view);
        myPref = new MyPref(this);
    }
    /**
     * GONE hides the list and also frees its layout space. visibilityon below reverses it.
     */
    private void visibilityoff()
    {
        interest_report_list_view.setVisibility(View.GONE);
    }
    private void visibilityon()
    {
        interest_report_list_view.setVisibility(View.VISIBLE);
    }




    /**
     * Builds a name array in the same order as mclasslist, so a spinner position can index
     * mclasslist directly. Selecting a class sends no request; the new class_id is used the next
     * time an interest is selected.
     */
    private void setClassSpinner() {
        try {
            String[] str = new String[mclasslist.size()];
            for (int i = 0; i < mclasslist.size(); i++) {
                str[i] = mclasslist.get(i).getClass_name();
            }
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, str);
            interest_report_select_class_spinner.setAdapter(adapter);
            interest_report_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Example: for [{mapping_id "12", "5A"}, {mapping_id "15", "6B"}], choosing
                    // "6B" (position 1) sets class_id to "15".
                    class_id = mclasslist.get(position).getMapping_id();


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            // Any exception while building the spinner is only printed, leaving the spinner
            // without an adapter or listener.
            e.printStackTrace();
        }

    }


    /**
     * Same as setClassSpinner, but it shows batch names and reads mapping ids from
     * mclasslistCenter.
     */
    private void setClassSpinnerCenter() {
        try {
            String[] str = new String[mclasslistCenter.size()];
            for (int i = 0; i < mclasslistCenter.size(); i++) {
                str[i] = mclasslistCenter.get(i).getBatch_name();
            }
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, str);
            interest_report_select_class_spinner.setAdapter(adapter);
            interest_report_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    class_id = mclasslistCenter.get(position).getMapping_id();


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
