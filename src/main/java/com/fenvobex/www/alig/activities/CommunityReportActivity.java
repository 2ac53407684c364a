/*
 * Shows a community report screen with a class or batch picker, a community picker and a list of
 * matching students, all filled from server calls. On creation it reads the saved login and
 * session values, then posts for the class list and for the community master list. Each URL is
 * built from the session's school type, which also decides whether entries are parsed as classes
 * or as batches. Picking a class stores its mapping id in ID, and picking a community posts a
 * report request with that id and a column letter. The student rows from that reply fill the list
 * view. The requests run asynchronously, so a report uses whatever class was selected when the
 * community was picked.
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

public class CommunityReportActivity extends AppCompatActivity {
    private static final String TAG = "CommunityReportActivity";
    private ListView community_report_list_view;
    /**
     * Session values copied in by getteacherinfo. school_type is a path segment placed between the
     * base URL and each endpoint name, and when it equals "schoolApi/" the school class list is
     * used.
     */
    private String conmection_id, auth_code, teacher_id, school_id, loginData, school_type;
    /**
     * Mapping id of the selected class or batch, sent as mapping_id in the report request. It
     * keeps its initial value until a class spinner selection arrives.
     */
    private String ID="";
    private MyPref myPref;
    private InterestReportAdapter interestReportAdapter;
    private Spinner community_report_select_class_spinner, community_report_choice_spinner;
    /**
     * Rows of the latest report. They are cleared before each report request and handed to a new
     * adapter.
     */
    private List<InterestModelInterestReport> interestModelList = new ArrayList<>();
    /**
     * Class entries for school sessions. Spinner positions match the indexes here.
     */
    private List<ClassList> mclasslist = new ArrayList<>();
    /**
     * Batch entries, used instead when school_type is anything other than "schoolApi/".
     */
    private List<ClassListCenter> mclasslistCenter = new ArrayList<>();
    /**
     * Community options. Index 0 is the placeholder, and later indexes follow the server's order.
     */
    ArrayList<IntreastChoiceMaster> choice = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_report);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Views and MyPref must be bound before visibilityoff and the requests below, which use
        // them.
        getIds();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // The list starts hidden and is shown only when a report has rows.
        visibilityoff();//for set visibility off
        if (CheckInternetConnection.checkInternetConnection(this)){
            // getteacherinfo runs first because it sets school_type, and setinteresttextviaapi
            // reads that field to build its URL when it is called.
            getteacherinfo();
            setinteresttextviaapi();
        }else {
            // When offline, no request is sent, so both pickers stay empty.
            Toast.makeText(this, AppConstent.msg, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Fetches the students for the selected class and the given column letter and shows them in
     * the list. Only the community spinner calls it.
     */
    private void getCommunityReport(final String choice){
        String url = AppUrl.BASE_URL_INTERNAL+school_type+"getCommunityIntrestReport";
        Log.d(TAG, "getCommunityIntrestReport: "+url);
        // Clearing here means an empty or failed reply leaves no old rows in the model list.
        interestModelList.clear();
        // Every call shares the app's one request queue.
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        // Both listeners hide this dialog, so every outcome of the request closes it.
        AppUrl.showProgressDialog(this);
        Log.d(TAG, "getBatchDetail: "+url+" "+choice);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "getBatchDetail = " + response);
                try {
                    // The list is shown before parsing, and every failure branch below hides it
                    // again with visibilityoff.
                    visibilityon();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        Log.d(TAG, "onResponse: " + jsonArray.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            InterestModelInterestReport interestModelInterestReport = new InterestModelInterestReport();
                            // Serial numbers are 1-based, so the third row (i = 2) gets 3.
                            interestModelInterestReport.setSrNo(i+1);
                            interestModelInterestReport.setStudent_id(jsonObject1.getString("student_id"));
                            interestModelInterestReport.setStudent_name(jsonObject1.getString("student_name"));
                            interestModelList.add(interestModelInterestReport);
                        }
                        if (interestModelList.size()>0){
                            Log.d(TAG, "comunitysize: "+interestModelList.size());
                            // A new adapter is built for each reply rather than refreshing the old
                            // one.
                            interestReportAdapter = new InterestReportAdapter(interestModelList,CommunityReportActivity.this);
                            // Both branches make the list visible and attach the adapter, so the
                            // result is the same whatever the earlier visibility.
                            if (community_report_list_view.getVisibility()==ListView.GONE){
                                community_report_list_view.setVisibility(ListView.VISIBLE);
                                community_report_list_view.setAdapter(interestReportAdapter);
                            }else {
                                community_report_list_view.setVisibility(ListView.VISIBLE);
                                community_report_list_view.setAdapter(interestReportAdapter);
                            }
                        }else {
                            visibilityoff();
                            Toast.makeText(CommunityReportActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        visibilityoff();
                        Toast.makeText(CommunityReportActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    visibilityoff();
                    Toast.makeText(CommunityReportActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // This sits after the try/catch, so the dialog closes on success, on an empty
                // reply and on a parse failure alike.
                AppUrl.hideProgreesDialog(CommunityReportActivity.this);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                visibilityoff();
                Toast.makeText(CommunityReportActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(CommunityReportActivity.this);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> headers = new HashMap<>();
                headers.put("connection_id", myPref.getConnectonData());
                headers.put("auth_code", SessionHandler.getInstance().get(CommunityReportActivity.this,AppConstent.auth_code));
                // ID is read when Volley builds the body, so it reflects the class selected at
                // send time.
                headers.put("mapping_id", ID);
                headers.put("report_type", "community");
                headers.put("interest_community_column", choice);
                // Only the key names are logged, not the credential values.
                Log.d(TAG, "communityreporheader: "+headers.keySet());
                return headers;
            }
        };
        // An 80-second timeout with zero retries means each request is tried once, and a timeout
        // goes to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Loads the session values and starts whichever class or batch list request matches the school
     * type.
     */
    private void getteacherinfo(){
        // loginData stays null when nothing is stored, and TextUtils.isEmpty treats null as empty,
        // which leads to the toast branch.
        if (myPref.getLoginData()!=null) {
            loginData = myPref.getLoginData();
            Log.d(TAG, "studentlist: login data found");
        }
        if (!TextUtils.isEmpty(loginData)){
            try {
                conmection_id = myPref.getConnectonData();
                auth_code = SessionHandler.getInstance().get(this, AppConstent.auth_code);
                teacher_id = SessionHandler.getInstance().get(this, AppConstent.id);
                school_id = SessionHandler.getInstance().get(this, AppConstent.school_id);
                school_type = SessionHandler.getInstance().get(this, AppConstent.alig_type);
                Log.d(TAG, "getteacherinfo: "+teacher_id+" "+school_type+" "+school_id);
                // Without both a teacher id and a school id, no class list is requested and no
                // message is shown.
                if (!TextUtils.isEmpty(teacher_id)&&!TextUtils.isEmpty(school_id)){
                    if (CheckInternetConnection.checkInternetConnection(this)){
                        // The match ignores case: "schoolApi/" loads classes, and any other value,
                        // including empty, loads batches.
                        if (!TextUtils.isEmpty(school_type) && school_type.equalsIgnoreCase("schoolApi/")){
                            getClassListSchool();
                        }else {
                            getClassListCenter();
                        }
                    }else {
                        Toast.makeText(this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the session is only printed, so the pickers simply
                // stay empty.
                e.printStackTrace();
            }
        }else {
            Toast.makeText(this, "We not get student list", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts for the school's classes and fills mclasslist. Each Data entry needs mapping_id and
     * class_name, otherwise the JSONException path shows the not-found toast.
     */
    private void getClassListSchool(){
        String url = AppUrl.BASE_URL_INTERNAL+school_type+"getClasses";
        Log.d(TAG, "getClassList: "+url);
        // Cleared before the call so that a repeat call does not append duplicates.
        mclasslist.clear();
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {
                    if (!response.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply whose Status is not success is dropped without a message, though
                        // the dialog still closes.
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                            JSONArray jsonElements = jsonObject.getJSONArray("Data");
                            Log.d(TAG, "student: " + jsonElements.toString());
                            Log.d(TAG, "student: " + jsonElements.length());
                            if (jsonElements.length() > 0) {
                                Log.d(TAG, "size: " + jsonElements.length());
                                for (int i = 0; i < jsonElements.length(); i++) {
                                    JSONObject object = jsonElements.getJSONObject(i);
                                    String mapping_id = object.getString("mapping_id");
                                    String class_name = object.getString("class_name");
                                    Log.d(TAG, "classlist: " + mapping_id + " " + class_name);
                                    ClassList classList = new ClassList();
                                    classList.setMapping_id(mapping_id);
                                    classList.setClass_name(class_name);
                                    mclasslist.add(classList);
                                }
                                Log.d(TAG, "size: " + mclasslist.size());
                                if (mclasslist.size() > 0) {
                                    setClassSpinner();
                                } else {
                                    Toast.makeText(CommunityReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(CommunityReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(CommunityReportActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CommunityReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                }
                // Hidden after the try/catch so that both parsed and failed replies close the
                // dialog.
                AppUrl.hideProgreesDialog(CommunityReportActivity.this);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only closes the dialog; the class spinner stays empty and ID
                // keeps its value.
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(CommunityReportActivity.this);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> headers = new HashMap<>();
                // Unlike the report and master-list requests, these values come from the fields
                // set in getteacherinfo.
                headers.put("connection_id", conmection_id);
                headers.put("auth_code", auth_code);
                headers.put("school_id",school_id);
                headers.put("teacher_id",teacher_id);
                Log.d(TAG, "getClasslist: "+headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Follows the same flow as getClassListSchool, but reads each name from batch_name and fills
     * mclasslistCenter, which has its own spinner setup.
     */
    private void getClassListCenter(){
        String url = AppUrl.BASE_URL_INTERNAL+school_type+"getClasses";
        Log.d(TAG, "getClassList: "+url);
        // Cleared first so that a repeat call starts from an empty batch list.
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
                                    JSONObject object = jsonElements.getJSONObject(i);
                                    String mapping_id = object.getString("mapping_id");
                                    // The batch name is read into the class_name local and then
                                    // stored as the batch name.
                                    String class_name = object.getString("batch_name");
                                    Log.d(TAG, "classlist: " + mapping_id + " " + class_name);
                                    ClassListCenter classList = new ClassListCenter();
                                    classList.setMapping_id(mapping_id);
                                    classList.setBatch_name(class_name);
                                    mclasslistCenter.add(classList);
                                }
                                Log.d(TAG, "size: " + mclasslistCenter.size());
                                if (mclasslistCenter.size() > 0) {
                                    setClassSpinnerCenter();
                                } else {
                                    Toast.makeText(CommunityReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(CommunityReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(CommunityReportActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CommunityReportActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                }
                AppUrl.hideProgreesDialog(CommunityReportActivity.this);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As in the school version, an error only closes the dialog.
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(CommunityReportActivity.this);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> headers = new HashMap<>();
                headers.put("connection_id", conmection_id);
                headers.put("auth_code", auth_code);
                headers.put("school_id",school_id);
                headers.put("teacher_id",teacher_id);
                Log.d(TAG, "getClasslist: "+headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Builds the class spinner from mclasslist. The name at array position i comes from list index
     * i, so the selected position maps straight back to its mapping id.
     */
    private  void setClassSpinner(){
        try {
            String[] str = new String[mclasslist.size()];
            for(int i = 0; i < mclasslist.size(); i++){
                // Add class  list text to array
                str[i]=mclasslist.get(i).getClass_name();
            }

            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, str);
            community_report_select_class_spinner.setAdapter(adapter);
            // An Android Spinner selects position 0 by default and reports it to this listener as
            // well, so ID normally gets the first class's mapping id without any user action.
            community_report_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // For example, with classes [X, Y], choosing position 1 sets ID to Y's
                    // mapping_id.
                    ID = mclasslist.get(i).getMapping_id();
                    Log.d(TAG, "onItemSelected: "+ID);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Batch version of setClassSpinner on the same spinner view. Whichever of the two runs last
     * owns that spinner's adapter and listener.
     */
    private  void setClassSpinnerCenter(){
        try {
            String[] str = new String[mclasslistCenter.size()];
            for(int i = 0; i < mclasslistCenter.size(); i++){
                // Add batch list text to array
                str[i]=mclasslistCenter.get(i).getBatch_name();
            }

            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, str);
            community_report_select_class_spinner.setAdapter(adapter);
            community_report_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position indexes mclasslistCenter because the array above was filled in
                    // that list's order.
                    ID = mclasslistCenter.get(i).getMapping_id();
                    Log.d(TAG, "onItemSelected: "+ID);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * GONE, unlike INVISIBLE, also frees the list's layout space.
     */
    private void visibilityon(){
        community_report_list_view.setVisibility(ListView.VISIBLE);
    }
    private void visibilityoff(){
        community_report_list_view.setVisibility(ListView.GONE);
    }
    private void getIds(){
        community_report_select_class_spinner= findViewById(R.id.community_report_select_class_spinner);
        community_report_choice_spinner= findViewById(R.id.community_report_choice_spinner);
        community_report_list_view= findViewById(R.id.community_report_list_view);
        // MyPref is created here, so any method that reads stored connection or login data must
        // run after getIds.
        myPref = new MyPref(this);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Loads the community master list into choice and then builds the community spinner. Unlike
     * the other requests, it opens no progress dialog.
     */
    private void setinteresttextviaapi(){
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getMasterList";
        Log.d(TAG, "getMasterList: " + url);
        // Cleared first so the placeholder and the entries are not added twice.
        choice.clear();
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {
                    if (!response.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                            // The server's Message text is shown even when the call succeeds.
                            Toast.makeText(CommunityReportActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            JSONArray jsonObject1 = jsonObject.getJSONArray("Data");
                            // With an empty Data array, no placeholder is added and the spinner is
                            // not built.
                            if (jsonObject1.length() > 0) {
                                // Placeholder entry shown first in the spinner
                                IntreastChoiceMaster intreast = new IntreastChoiceMaster();
                                intreast.setId("0");
                                intreast.setTitle("Select Community");
                                choice.add(intreast);
                                for (int i = 0; i < jsonObject1.length(); i++) {
                                    JSONObject jsonObject2 = jsonObject1.getJSONObject(i);
                                    IntreastChoiceMaster intreastChoiceMaster = new IntreastChoiceMaster();
                                    intreastChoiceMaster.setId(jsonObject2.getString("id"));
                                    intreastChoiceMaster.setTitle(jsonObject2.getString("title"));
                                    choice.add(intreastChoiceMaster);
                                }
                                if (choice.size() > 0) {
                                    setChoiceSpinner();
                                } else {
                                    Toast.makeText(CommunityReportActivity.this, "No intrest found", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(CommunityReportActivity.this, "interest not found!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CommunityReportActivity.this, "interest not found!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CommunityReportActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, and the community spinner stays unset.
                    e.printStackTrace();
                }
                // No progress dialog is hidden here: this request opens none, and the class list
                // request closes its own.
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged; no toast is shown.
                Log.d("TAG", "Error = " + error);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> headers = new HashMap<>();
                // Credentials are read from preferences and the session at send time rather than
                // from the fields.
                headers.put("connection_id", myPref.getConnectonData());
                headers.put("auth_code", SessionHandler.getInstance().get(CommunityReportActivity.this,AppConstent.auth_code));
                headers.put("master_list_name", "community");
                Log.d(TAG, "comunity: "+headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Builds the community spinner from choice. The array follows the list's order, so spinner
     * position i is choice.get(i).
     */
    private  void setChoiceSpinner(){
        final String[] s = new String[choice.size()];
        for (int i=0;i<choice.size();i++){
            s[i]= choice.get(i).getTitle();
        }
        ArrayAdapter choiceadapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line,s);
        community_report_choice_spinner.setAdapter(choiceadapter);
        community_report_choice_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selecttitle = choice.get(i).getTitle();
                // The placeholder at index 0 is also the spinner's initial selection, so this
                // toast appears as soon as the list loads.
                if (selecttitle.equalsIgnoreCase("Select Community")){
                    Toast.makeText(CommunityReportActivity.this, "Please Select Your Choice", Toast.LENGTH_SHORT).show();
                }else {
                    Log.d(TAG, "onItemSelected: "+selecttitle);
                    // The first four communities map to report columns "a" to "d"
                    if (!TextUtils.isEmpty(selecttitle) && selecttitle.equalsIgnoreCase(choice.get(1).getTitle())) {
                        Log.d(TAG, "selecttitle: "+choice.get(0).getTitle());
                        // Each branch checks connectivity again at the moment of selection,
                        // separately from the check in onCreate.
                        if (CheckInternetConnection.checkInternetConnection(CommunityReportActivity.this)) {
                            getCommunityReport("a");
                        } else {
                            Toast.makeText(CommunityReportActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }
                    }else if (!TextUtils.isEmpty(selecttitle) && selecttitle.equalsIgnoreCase(choice.get(2).getTitle())) {
                        Log.d(TAG, "selecttitle: "+choice.get(1).getTitle());
                        if (CheckInternetConnection.checkInternetConnection(CommunityReportActivity.this)) {
                            getCommunityReport("b");
                        } else {
                            Toast.makeText(CommunityReportActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }
                    }else if (!TextUtils.isEmpty(selecttitle) && selecttitle.equalsIgnoreCase(choice.get(3).getTitle())) {
                        Log.d(TAG, "selecttitle: "+choice.get(2).getTitle());
                        if (CheckInternetConnection.checkInternetConnection(CommunityReportActivity.this)) {
                            getCommunityReport("c");
                        } else {
                            Toast.makeText(CommunityReportActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Any title that matches none of entries 1 to 3 lands here. Reaching this
                        // branch needs choice to hold at least five entries, placeholder included,
                        // because this log reads index 4.
                        Log.d(TAG, "selecttitle: "+choice.get(4).getTitle());
                        if (CheckInternetConnection.checkInternetConnection(CommunityReportActivity.this)) {
                            getCommunityReport("d");
                        } else {
                            Toast.makeText(CommunityReportActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Logged for every selection, including the placeholder.
                Log.d(TAG, "onItemSelected: "+selecttitle);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
}
