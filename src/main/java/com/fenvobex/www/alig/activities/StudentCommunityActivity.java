/*
 * Lets a teacher pick a class or batch, load its students, tick up to four community options for
 * each student and post them as one report. onCreate reads the session in getteacherinfo, which
 * requests the class list by the school or the center route depending on school_type. A non-empty
 * class list fetches the four option titles and fills the spinner. Selecting an entry runs a check
 * request; a success status leads to getBatchDetail, which refills interestModelList, the list
 * shared with InterestAdapter. The submit button asks for confirmation, then
 * submitStudentCommunity serializes that same list. school_type is the path segment inside every
 * endpoint URL.
 */
package com.fenvobex.www.alig.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.fenvobex.www.alig.adapters.InterestAdapter;
import com.fenvobex.www.alig.dialogs.ProgressDialogFragment;
import com.fenvobex.www.alig.helper.CheckInternetConnection;
import com.fenvobex.www.alig.models.ClassList;
import com.fenvobex.www.alig.models.ClassListCenter;
import com.fenvobex.www.alig.models.InterestModel;
import com.fenvobex.www.alig.utils.AppConstent;
import com.fenvobex.www.alig.utils.AppUrl;
import com.fenvobex.www.alig.utils.DateUtils;
import com.fenvobex.www.alig.utils.MyPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentCommunityActivity extends AppCompatActivity {

    private static final String TAG = "StudentCommunityActivit";

    private Spinner select_class_spinner;
    /**
     * Filled only on the school route; spinner positions index straight into this list, because
     * setSpinner builds its labels in the same order.
     */
    private List<ClassList> mclasslist = new ArrayList<>();
    /**
     * Same role as mclasslist on the center route. Only one of the two lists is filled, chosen by
     * school_type.
     */
    private List<ClassListCenter> mclasslistCenter = new ArrayList<>();
    /**
     * Read only to gate getteacherinfo: when it is empty or null, no class list is requested.
     */
    private String loginData;
    /**
     * This field and the next three are set once in getteacherinfo and used only by the class-list
     * requests. The other requests read the connection and auth code again from MyPref and
     * SessionHandler when they are sent.
     */
    private String conmection_id;
    private String auth_code;
    private String teacher_id;
    private String school_id;
    /**
     * Mapping id of the spinner entry last selected.
     */
    private String class_id;
    private ListView interest_list_view;
    private LinearLayout interest_bottom_layout;
    /**
     * Path segment placed between the base URL and each endpoint name. Exactly "schoolApi/", in
     * any letter case, selects the school route.
     */
    private String school_type;
    private InterestAdapter interestAdapter;
    /**
     * The instance is never replaced, only cleared and refilled. The adapter, resetData and
     * submitStudentCommunity therefore all work on the same InterestModel objects.
     */
    private List<InterestModel> interestModelList = new ArrayList<>();
    private MyPref myPref;
    /**
     * Headings for options A to D, filled from the master list titles.
     */
    private TextView tv_first,tv_second,tv_third,tv_four;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_community);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Must run before visibilityoff and getteacherinfo, which use the views and myPref that it
        // assigns.
        setIds();
        // Keeps the list and bottom bar hidden until a class's students load. It runs before the
        // class list is requested, since it also hides that request's progress dialog.
        visibilityoff();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // getteacherinfo is called only from here. If there is no connection at creation, the
            // class list is not requested again while this activity lives.
            if (CheckInternetConnection.checkInternetConnection(StudentCommunityActivity.this)) {
                getteacherinfo();
            } else {
                Toast.makeText(this, AppConstent.msg, Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are set on every resume. setOnClickListener replaces the previous
        // listener, so the handlers never stack.
        findViewById(R.id.reset_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckInternetConnection.checkInternetConnection(StudentCommunityActivity.this)) {
                    resetData();
                }else {
                    Toast.makeText(StudentCommunityActivity.this, "OOps Network Problem Try Agian", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.submit_interest_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a student load with at least one row has created the
                // adapter. The field is not cleared afterwards, even when a later class switch
                // empties the list.
                if (interestAdapter != null) {
                    Log.d(TAG, "onClick: interestAdapter");
                    if (CheckInternetConnection.checkInternetConnection(StudentCommunityActivity.this)) {
                        setDialog();
                    }else {
                        Toast.makeText(StudentCommunityActivity.this, "OOps Network Problem Try Agian", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Confirmation before posting. YES sends every loaded row; CANCEL clears every choice through
     * resetData.
     */
    private void setDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Community Submittion")
                .setMessage("Are you sure? you want to submit Community details")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitStudentCommunity();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling does not just close the dialog. It also runs resetData, which
                        // clears every option for every student.
                        resetData();
                    }
                })
                .show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Loads the students for one mapping id. Each student becomes an InterestModel with a serial
     * number starting at 1 and all four options off.
     */
    private void getBatchDetail(final String id) {

        Log.d(TAG, "getBatchDetail: "+id);
        // The adapter built below holds this same list instance. Clearing it here empties the rows
        // already on screen, so they are hidden, with the submit button, until the new students
        // arrive.
        interestModelList.clear();
        visibilityoff();

        // For example, with school_type "schoolApi/" the URL is BASE_URL_INTERNAL +
        // "schoolApi/getSchoolStudents".
        final String URL = AppUrl.BASE_URL_INTERNAL + school_type + "getSchoolStudents";
        Log.d(TAG, "getSchoolStudents: "+URL);
        RequestQueue requestQueue = AppUrl.getRequestQueue(StudentCommunityActivity.this);
        // Shown after the visibilityoff above. That call also hides the progress dialog, so the
        // order matters: reversed, the new dialog would be hidden at once.
        AppUrl.showProgressDialog(StudentCommunityActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("TAG", "response = " + response);
                try {
                    // Hidden before parsing, so a malformed body cannot leave the dialog on
                    // screen.
                    AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is compared with AppConstent.Sueess ignoring case. A missing Status
                    // key throws and lands in the catch below.
                    if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                        Toast.makeText(StudentCommunityActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        if (jsonArray.length()>0){
                            // The list and bottom bar are made visible before the rows are added.
                            // They stay visible unless parsing fails partway.
                            visibilityon();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                InterestModel interestModel = new InterestModel();
                                // The serial number is the 1-based position in the Data array: the
                                // third student gets 3.
                                interestModel.setSrNo(i+1);
                                interestModel.setId(object.getString("id"));
                                interestModel.setBeneficiary_name(object.getString("beneficiary_name"));
                                // All four options start off on every load, so choices made for a
                                // previous class never carry over.
                                interestModel.setInterest1(false);
                                interestModel.setInterest2(false);
                                interestModel.setInterest3(false);
                                interestModel.setInterest4(false);
                                interestModelList.add(interestModel);
                            }

                            if (interestModelList.size()>0){
                                // A new adapter is built on each successful load, but always
                                // around the same list instance.
                                interestAdapter = new InterestAdapter(interestModelList,StudentCommunityActivity.this);
                                interest_list_view.setAdapter(interestAdapter);

                            }else {
                                visibilityoff();
                                AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
                                Toast.makeText(StudentCommunityActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            // An empty Data array hides the list and bottom bar and reports no
                            // records.
                            visibilityoff();
                            AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
                            Toast.makeText(StudentCommunityActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        visibilityoff();
                        AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
                        Toast.makeText(StudentCommunityActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(StudentCommunityActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                    visibilityoff();
                    AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("connection_id", myPref.getConnectonData());
                params.put("auth_code", SessionHandler.getInstance().get(StudentCommunityActivity.this, AppConstent.auth_code));
                params.put("mapping_id", id);
                Log.d(TAG, "studentcommunity: " + params.keySet());
                return params;
            }
        };
        // 80 second timeout and zero retries, so the request is sent exactly once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0F));
        requestQueue.add(stringRequest);
    }


    /**
     * Builds one JSON object per loaded student, ticked or not, and posts the whole array as the
     * community report. Each option becomes "1" or "0". For example, a student with only option 2
     * ticked gives a "0", b "1", c "0", d "0".
     */
    private void submitStudentCommunity() {

        // A fragment-based progress indicator, separate from the AppUrl dialog. Both response
        // listeners dismiss it.
        ProgressDialogFragment.showProgress(getSupportFragmentManager());

        // Declared final so the anonymous getParams below can read it when the request is sent.
        final JSONArray recordArray = new JSONArray();

        try {

            for (InterestModel model : interestModelList) {

                JSONObject jsonObject = new JSONObject();
                String comunityStatus1 = model.isInterest1() ? "1" : "0";
                String comunityStatus2 = model.isInterest2() ? "1" : "0";
                String comunityStatus3 = model.isInterest3() ? "1" : "0";
                String comunityStatus4 = model.isInterest4() ? "1" : "0";
                jsonObject.put("student_id", model.getId());
                // Month and year are read per row while the array is built, not at send time.
                jsonObject.put("month", DateUtils.getCurrentMonth());
                jsonObject.put("year", DateUtils.getCurrentYear());
                jsonObject.put("a", comunityStatus1);
                jsonObject.put("b", comunityStatus2);
                jsonObject.put("c", comunityStatus3);
                jsonObject.put("d", comunityStatus4);
                recordArray.put(jsonObject);
            }
            Log.e("POST JSON", recordArray.toString());
        }catch (Exception ignored){}


        final String URL = AppUrl.BASE_URL_INTERNAL + school_type + "submitReport";
        Log.d(TAG, "submitReport: "+URL);
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("POST JSON", response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // On success the bottom bar is hidden while the rows stay visible.
                            if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                Toast.makeText(StudentCommunityActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                interest_bottom_layout.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(StudentCommunityActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Placed after the try/catch so the indicator is dismissed even when the
                        // body cannot be parsed.
                        ProgressDialogFragment.dismissProgress(getSupportFragmentManager());

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.e("POST JSON : ", "Response : " + error);
                        Toast.makeText(StudentCommunityActivity.this, "Oops!! Failed to submit community. Please try again.", Toast.LENGTH_SHORT).show();
                        ProgressDialogFragment.dismissProgress(getSupportFragmentManager());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                // report_data carries the whole array as one JSON string inside a form field.
                Map<String, String> map = new HashMap<>();

                map.put("connection_id", myPref.getConnectonData());
                map.put("auth_code", SessionHandler.getInstance().get(StudentCommunityActivity.this, AppConstent.auth_code));
                map.put("report_type","community");
                map.put("report_data", recordArray.toString());

                Log.e("submitInterestData", "ACCESS : " + map.keySet());
                return map;
            }
        };

        // 40 second timeout with no retry, half the timeout of the read requests in this activity.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0F));
        requestQueue.add(stringRequest);

    }

    /**
     * Clears all four options for every loaded student, as a fresh load shows them. Nothing happens
     * until the adapter has been created by a successful student load. The set call stores back the
     * same object, which was already changed in place.
     */
    public void resetData() {
        if (interestAdapter != null) {
            if (interestModelList != null && interestModelList.size()>0){
                for (int i = 0; i < interestModelList.size(); i++) {
                    InterestModel interestModel = interestModelList.get(i);
                    interestModel.setInterest1(false);
                    interestModel.setInterest2(false);
                    interestModel.setInterest3(false);
                    interestModel.setInterest4(false);
                    interestModelList.set(i, interestModel);
                }
                interestAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Loads the session values and starts the class-list request for the right route. Failures at
     * this stage end here without any request.
     */
    private void getteacherinfo() {

        // loginData is assigned only when a value is stored. Otherwise it stays null, which
        // TextUtils.isEmpty treats as empty, leading to the toast at the end.
        if (myPref.getLoginData() != null) {
            loginData = myPref.getLoginData();
            Log.d(TAG, "studentlist: login data found");
        }
        if (!TextUtils.isEmpty(loginData)) {

            try {
                conmection_id = myPref.getConnectonData();
                auth_code = SessionHandler.getInstance().get(this, AppConstent.auth_code);
                teacher_id = SessionHandler.getInstance().get(this, AppConstent.id);
                school_id = SessionHandler.getInstance().get(this, AppConstent.school_id);
                school_type = SessionHandler.getInstance().get(StudentCommunityActivity.this, AppConstent.alig_type);
                Log.d(TAG, "getteacherinfo: " + conmection_id + " " + teacher_id + " " + school_type + " " + school_id);
                // If the teacher id or the school id is missing, nothing is requested and no
                // message is shown.
                if (!TextUtils.isEmpty(teacher_id) && !TextUtils.isEmpty(school_id)) {
                    if (CheckInternetConnection.checkInternetConnection(StudentCommunityActivity.this)) {
                        // Any other value, including null or empty, takes the center route.
                        if (school_type != null && !TextUtils.isEmpty(school_type) && school_type.equalsIgnoreCase("schoolApi/")) {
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
     * School route: reads mapping_id and class_name from each Data entry into mclasslist, then
     * fills the spinner.
     */
    private void getClassListSchool() {

        String URL = AppUrl.BASE_URL_INTERNAL +school_type + "getClasses";
        Log.d(TAG, "getClassList: " + URL);
        // Cleared before sending, so a repeated call replaces the entries rather than appending to
        // them.
        mclasslist.clear();

        RequestQueue requestQueue = AppUrl.getRequestQueue(StudentCommunityActivity.this);
        AppUrl.showProgressDialog(StudentCommunityActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("TAG", "response = " + response);
                try {

                    // An empty body is shown as an empty toast. A body that is not JSON throws and
                    // is only logged.
                    if (!response.isEmpty()) {

                        JSONObject jsonObject = new JSONObject(response);
                        // A non-success status adds nothing and shows no message; only the dialog
                        // is hidden below.
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                            JSONArray jsonArray = jsonObject.getJSONArray("Data");
                            Log.d(TAG, "student: " + jsonArray.toString());
                            Log.d(TAG, "student: " + jsonArray.length());

                            if (jsonArray.length()>0){
                                Log.d(TAG, "size: " + jsonArray.length());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    // A missing field throws and skips the spinner setup. Entries
                                    // added before the failure remain in mclasslist.
                                    String mapping_id = jsonObject1.getString("mapping_id");
                                    String class_name = jsonObject1.getString("class_name");

                                    Log.d(TAG, "classlist: " + mapping_id + " " + class_name);

                                    ClassList classList = new ClassList();
                                    classList.setMapping_id(mapping_id);
                                    classList.setClass_name(class_name);

                                    mclasslist.add(classList);
                                }

                                Log.d(TAG, "size: " + mclasslist.size());
                                if (mclasslist.size()>0){
                                    // The titles request is sent first, but it runs independently
                                    // of the spinner. The titles may arrive after students are
                                    // already shown.
                                    setinteresttextviaapi();
                                    // Setting the adapter normally makes Spinner report its first
                                    // entry as selected. That starts the check and student load
                                    // for the first class without a tap.
                                    setSpinner();
                                }else {
                                    Toast.makeText(StudentCommunityActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                                }


                            }else {
                                Toast.makeText(StudentCommunityActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                            }

                        }

                    } else {
                        Toast.makeText(StudentCommunityActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached on every parsed or failed-parse path, so the dialog shown above is
                // always hidden here.
                AppUrl.hideProgreesDialog(StudentCommunityActivity.this);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> param = new HashMap<>();
                param.put("connection_id", conmection_id);
                param.put("auth_code", auth_code);
                param.put("school_id", school_id);
                param.put("teacher_id", teacher_id);

                Log.d(TAG, "getClasslist: " + param.keySet());
                return param;
            }
        };

        // 80 second timeout, sent once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0F));
        requestQueue.add(stringRequest);

    }

    /**
     * Center route: identical to getClassListSchool except that each label comes from batch_name
     * and is stored in mclasslistCenter.
     */
    private void getClassListCenter() {

        String URL = AppUrl.BASE_URL_INTERNAL +school_type + "getClasses";
        Log.d(TAG, "getClassList: " + URL);
        mclasslistCenter.clear();

        RequestQueue requestQueue = AppUrl.getRequestQueue(StudentCommunityActivity.this);
        AppUrl.showProgressDialog(StudentCommunityActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("TAG", "response = " + response);
                try {

                    if (!response.isEmpty()) {

                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                            JSONArray jsonArray = jsonObject.getJSONArray("Data");
                            Log.d(TAG, "student: " + jsonArray.toString());
                            Log.d(TAG, "student: " + jsonArray.length());

                            if (jsonArray.length()>0){
                                Log.d(TAG, "size: " + jsonArray.length());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String mapping_id = jsonObject1.getString("mapping_id");
                                    // The batch_name value is held in a local named class_name and
                                    // stored as the batch name.
                                    String class_name = jsonObject1.getString("batch_name");

                                    Log.d(TAG, "classlist: " + mapping_id + " " + class_name);

                                    ClassListCenter classListCenter = new ClassListCenter();
                                    classListCenter.setMapping_id(mapping_id);
                                    classListCenter.setBatch_name(class_name);

                                    mclasslistCenter.add(classListCenter);
                                }

                                Log.d(TAG, "size: " + mclasslistCenter.size());
                                // As on the school route, the titles request and the spinner
                                // follow only a non-empty batch list.
                                if (mclasslistCenter.size()>0){
                                    setinteresttextviaapi();
                                    setSpinnerCenter();
                                }else {
                                    Toast.makeText(StudentCommunityActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                                }


                            }else {
                                Toast.makeText(StudentCommunityActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                            }

                        }

                    } else {
                        Toast.makeText(StudentCommunityActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppUrl.hideProgreesDialog(StudentCommunityActivity.this);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> param = new HashMap<>();
                param.put("connection_id", conmection_id);
                param.put("auth_code", auth_code);
                param.put("school_id", school_id);
                param.put("teacher_id", teacher_id);

                Log.d(TAG, "getClasslist: " + param.keySet());
                return param;
            }
        };

        // 80 second timeout, sent once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0F));
        requestQueue.add(stringRequest);

    }

    /**
     * Builds the label array in mclasslist order, so a selected position is also the index of its
     * ClassList.
     */
    private void setSpinner() {
        try{

            String[] stateName = new String[mclasslist.size()];
            for (int i = 0; i < mclasslist.size(); i++) {
                stateName[i] = mclasslist.get(i).getClass_name();
            }

            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, stateName);
            select_class_spinner.setAdapter(arrayAdapter);
            select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A selection arriving while mclasslist is being refilled could index past its
                    // end. The catch below only covers the setup, not this callback.
                    class_id = mclasslist.get(position).getMapping_id();
                    Log.d(TAG, "onItemSelected: " + class_id);
                    if (CheckInternetConnection.checkInternetConnection(StudentCommunityActivity.this)) {
                        // Each selection, including a reselect reported after the adapter is
                        // replaced, starts a fresh check followed by a student load.
                        checkcommunitysubmitornot(class_id);
                    }else {
                        Toast.makeText(StudentCommunityActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Center counterpart of setSpinner: labels come from batch names in mclasslistCenter order.
     */
    private void setSpinnerCenter() {
        try{

            String[] stateName = new String[mclasslistCenter.size()];
            for (int i = 0; i < mclasslistCenter.size(); i++) {
                stateName[i] = mclasslistCenter.get(i).getBatch_name();
            }

            ArrayAdapter arrayAdapter = new ArrayAdapter(StudentCommunityActivity.this, android.R.layout.simple_dropdown_item_1line, stateName);
            select_class_spinner.setAdapter(arrayAdapter);
            select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes mclasslistCenter in the same order as the labels.
                    class_id = mclasslistCenter.get(position).getMapping_id();
                    Log.d(TAG, "onItemSelected: " + class_id);
                    if (CheckInternetConnection.checkInternetConnection(StudentCommunityActivity.this)) {
                        checkcommunitysubmitornot(class_id);
                    }else {
                        Toast.makeText(StudentCommunityActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Shows the student rows and the bottom bar with its buttons.
     */
    private void visibilityon() {
        interest_list_view.setVisibility(View.VISIBLE);
        interest_bottom_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides the AppUrl progress dialog, so calling it ends any progress shown for a request
     * still in flight.
     */
    private void visibilityoff() {
        interest_list_view.setVisibility(View.GONE);
        interest_bottom_layout.setVisibility(View.GONE);
        AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
    }

    /**
     * Also creates myPref, which every request's getParams and getteacherinfo depend on.
     */
    private void setIds() {
        select_class_spinner = findViewById(R.id.select_class_spinner);
        interest_list_view = findViewById(R.id.interest_list_view);
        interest_bottom_layout = findViewById(R.id.interest_bottom_layout);
        myPref = new MyPref(this);
        tv_first = findViewById(R.id.first_com_text);
        tv_second = findViewById(R.id.second_com_text);
        tv_third = findViewById(R.id.third_com_text);
        tv_four = findViewById(R.id.fourth_com_text);
    }


    /**
     * Fetches the "community" master list and uses the titles of its first four entries as the
     * labels A to D. Entries beyond the fourth are ignored.
     */
    private void setinteresttextviaapi() {

        String URL = AppUrl.BASE_URL_INTERNAL + school_type+"getMasterList";
        Log.d(TAG, "getMasterList: " + URL);

        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {

                    if (!response.isEmpty()) {


                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                            Toast.makeText(StudentCommunityActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();

                            JSONArray jsonArray = jsonObject.getJSONArray("Data");

                            if (jsonArray.length() > 0) {
                                // Indexes 0 to 3 are read without a length check. With two
                                // entries, for example, A and B are set, reading index 2 throws,
                                // and the catch shows "Communities not found!" while A and B keep
                                // their new text.
                                JSONObject object = jsonArray.getJSONObject(0);
                                tv_first.setText("A. "+object.getString("title"));
                                object = jsonArray.getJSONObject(1);
                                tv_second.setText("B. "+object.getString("title"));
                                object = jsonArray.getJSONObject(2);
                                tv_third.setText("C. "+object.getString("title"));
                                object = jsonArray.getJSONObject(3);
                                tv_four.setText("D. "+object.getString("title"));

                            }else {
                                Toast.makeText(StudentCommunityActivity.this, "Communities not found!", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(StudentCommunityActivity.this, "Communities not found!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(StudentCommunityActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(StudentCommunityActivity.this, "Communities not found!", Toast.LENGTH_SHORT).show();
                }

                // This request shows no dialog of its own. The hide here acts on whichever AppUrl
                // dialog is showing at that moment.
                AppUrl.hideProgreesDialog(StudentCommunityActivity.this);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);

                AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> param = new HashMap<>();
                param.put("connection_id", myPref.getConnectonData());
                param.put("auth_code", SessionHandler.getInstance().get(StudentCommunityActivity.this, AppConstent.auth_code));
                // Selects which master list the server returns; the same request shape could fetch
                // another list by name.
                param.put("master_list_name","community");
                Log.d(TAG, "community: " + param.keySet());
                return param;
            }
        };

        // 80 second timeout, sent once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0F));
        requestQueue.add(stringRequest);


    }

    /**
     * Gate before loading students. Only a success status leads to getBatchDetail; any other
     * status hides the list and shows the server's message.
     */
    private void checkcommunitysubmitornot(final String class_id) {
        String URL = AppUrl.BASE_URL_INTERNAL + school_type+"checkCommunityIntrestReport";
        Log.d(TAG, "checkCommunityIntrestReport: " + URL);
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {
                    // Hidden first, so getBatchDetail can show its own dialog and a parse failure
                    // cannot leave this one up.
                    AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                        Toast.makeText(StudentCommunityActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        if (CheckInternetConnection.checkInternetConnection(StudentCommunityActivity.this)) {
                            // Chained inside the response, so students load only after the check
                            // has answered.
                            getBatchDetail(class_id);
                        }else {
                            Toast.makeText(StudentCommunityActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // The list and bottom bar are hidden, so rows from a previously selected
                        // class can no longer be edited or submitted.
                        visibilityoff();
                        AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
                        Toast.makeText(StudentCommunityActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed body hides the list and reports no records, like a non-success
                    // status.
                    e.printStackTrace();
                    Toast.makeText(StudentCommunityActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                    visibilityoff();
                    AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the dialog is hidden; rows from an earlier class stay as
                // they were.
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(StudentCommunityActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("connection_id", myPref.getConnectonData());
                params.put("auth_code", SessionHandler.getInstance().get(StudentCommunityActivity.this, AppConstent.auth_code));
                params.put("report_type", "community");
                params.put("mapping_id", class_id);
                // Only the year is sent here, while the submitted rows carry both month and year.
                params.put("year",String.valueOf(DateUtils.getCurrentYear()));
                Log.d(TAG, "checkcoumnityintreat: " + params.keySet());
                return params;
            }
        };
        // 80 second timeout, sent once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0F));
        requestQueue.add(stringRequest);
    }
}
