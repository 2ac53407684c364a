/*
 * Shows the students of a class or batch that the signed-in teacher picks from a spinner, using
 * data fetched from a remote API with Volley POST requests. At creation the activity reads stored
 * login and session values. It then asks for the teacher's classes from one of two endpoint
 * variants, chosen by the stored school type, and fills the spinner from the result. Each
 * selection posts the chosen mapping id to fetch that group's students into the list view. The two
 * class lists, the cached credentials and the school type are shared by all these steps, so the
 * lookup must finish before any selection can happen.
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
import com.fenvobex.www.alig.adapters.StudentListAdapter;
import com.fenvobex.www.alig.helper.CheckInternetConnection;
import com.fenvobex.www.alig.models.ClassList;
import com.fenvobex.www.alig.models.ClassListCenter;
import com.fenvobex.www.alig.models.StudentListModel;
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

/**
 * Screen flow: onCreate calls getteacherinfo, which calls getClassListSchool or
 * getClassListCenter. Those call setClassSpinner or setClassSpinnerCenter, and a spinner selection
 * calls getBatchDetail. Each network step shows the shared progress dialog and hides it again from
 * its own response or error callback.
 */
public class StudentListActivity extends AppCompatActivity {

    private static final String TAG = "StudentListActivity";
    private Spinner student_list_select_class_spinner;
    private ListView student_list_report_list_view;
    private StudentListAdapter studentListAdapter;
    /**
     * Holds the rows shown in the list view; getBatchDetail replaces this list with a new instance
     * on each successful load rather than clearing it.
     */
    private List<StudentListModel> studentListModels = new ArrayList<>();
    /**
     * Classes for the school variant, in the same order as the spinner entries built by
     * setClassSpinner, so spinner position i maps to element i.
     */
    private List<ClassList> mclasslist = new ArrayList<>();
    /**
     * Batches for the non-school variant, in the same order as the spinner entries built by
     * setClassSpinnerCenter; it is cleared only in onCreate.
     */
    private List<ClassListCenter> mclasslistcenter = new ArrayList<>();
    private MyPref myPref;
    /**
     * Cached by getteacherinfo and read by the class-list requests' parameters; getBatchDetail
     * reads the connection and auth values from storage again instead of using these.
     */
    private String conmection_id, auth_code, teacher_id, school_id, loginData;
    /**
     * Selects the endpoint family in two ways: it is inserted as a path segment between the base
     * URL and the endpoint name, and the value "schoolApi/" (any case) picks the school class-list
     * branch.
     */
    private String school_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // getids must run first because getteacherinfo reads myPref and the request callbacks use
        // the list view it looks up.
        getids();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Clears both class lists before the first lookup so stale entries cannot shift the index
        // mapping used by the spinner listeners.
        mclasslistcenter.clear();
        mclasslist.clear();
        // Without a connection only the shared offline message is shown and no request is made, so
        // the spinner stays empty.
        if (CheckInternetConnection.checkInternetConnection(this)) {
            getteacherinfo();
        } else {
            Toast.makeText(this, AppConstent.msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the students of one class or batch and shows them in the list view. The id comes
     * from the selected spinner entry's mapping id and is sent as "mapping_id". A successful reply
     * with a non-empty Data array replaces the adapter. Every other outcome hides the list and
     * shows a toast.
     */
    private void getBatchDetail(String id) {
        Log.v("BatchID", id);
        // For example, with school_type "schoolApi/" the request goes to BASE_URL_INTERNAL
        // followed by "schoolApi/getSchoolStudents".
        final String url = AppUrl.BASE_URL_INTERNAL + school_type + "getSchoolStudents";
        Log.d(TAG, "getSchoolStudents: " + url);
        final RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(StudentListActivity.this);
        // Kept under a separate name because the response loop declares its own local "id" for
        // each student row; getParams must send the selected mapping id, not a row id.
        final String finalId = id;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "student_list = " + response);
                        try {
                            // An empty body skips JSON parsing entirely; malformed or incomplete
                            // JSON ends up in the JSONException handler below.
                            if (!response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);
                                // Success is a case-insensitive match of the "Status" field
                                // against AppConstent.Sueess; the server's "Message" is then
                                // toasted before the rows are read.
                                if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                    Toast.makeText(StudentListActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                    JSONArray data = jsonObject.getJSONArray("Data");
                                    if (data.length() > 0) {
                                        student_list_report_list_view.setVisibility(View.VISIBLE);
                                        // A fresh list is built for each load, so an earlier
                                        // adapter keeps its own old list while the new adapter
                                        // gets this one.
                                        studentListModels = new ArrayList<>();
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject jo = data.getJSONObject(i);
                                            // Both keys are read with getString, so a row missing
                                            // either one throws JSONException and aborts the whole
                                            // list, not just that row.
                                            String id = jo.getString("id");
                                            String beneficiary_name = jo.getString("beneficiary_name");
                                            StudentListModel interestModel = new StudentListModel();
                                            interestModel.setId(id);
                                            // Serial numbers are 1-based positions in the reply:
                                            // the third row (i = 2) gets 3.
                                            interestModel.setSrNo(i + 1);
                                            interestModel.setBeneficiary_name(beneficiary_name);
                                            studentListModels.add(interestModel);
                                        }

                                        if (studentListModels.size() > 0) {
                                            // Each load creates a new adapter over the new list
                                            // instead of updating the old one.
                                            studentListAdapter = new StudentListAdapter(studentListModels, StudentListActivity.this);
                                            student_list_report_list_view.setAdapter(studentListAdapter);
                                        } else {
                                            student_list_report_list_view.setVisibility(View.GONE);
                                            Toast.makeText(StudentListActivity.this, jsonObject.getString("Message") + "a", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        student_list_report_list_view.setVisibility(View.GONE);
                                        Toast.makeText(StudentListActivity.this, jsonObject.getString("Message") + "a", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    student_list_report_list_view.setVisibility(View.GONE);
                                    Toast.makeText(StudentListActivity.this, jsonObject.getString("Message") + "b", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                student_list_report_list_view.setVisibility(View.GONE);
                                Toast.makeText(StudentListActivity.this, "no record found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Parse failures only log and hide the list; no toast is shown on this
                            // path.
                            e.printStackTrace();
                            student_list_report_list_view.setVisibility(View.GONE);
                        }
                        // Placed after the try/catch so the dialog is dismissed on every parse
                        // outcome, including the exception path.
                        AppUrl.hideProgreesDialog(StudentListActivity.this);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        // A network error or timeout hides the dialog and the list and reports "no
                        // record found", the same text used for an empty body.
                        AppUrl.hideProgreesDialog(StudentListActivity.this);
                        student_list_report_list_view.setVisibility(View.GONE);
                        Toast.makeText(StudentListActivity.this, "no record found", Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Connection and auth values are read again from MyPref and SessionHandler when
                // the request is built, not taken from the fields cached by getteacherinfo.
                params.put("connection_id", myPref.getConnectonData());
                params.put("auth_code", SessionHandler.getInstance().get(StudentListActivity.this, AppConstent.auth_code));
                params.put("mapping_id", finalId);
                Log.d(TAG, "studentlist: " + params.keySet());
                return params;
            }
        };
        // Waits up to 80000 ms for a single attempt; with 0 retries a timeout goes straight to the
        // error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Loads the teacher's identity from storage and chooses which class-list request to run.
     * Nothing is fetched unless stored login data is non-empty and both teacher_id and school_id
     * are non-empty. If either id is empty, the method ends without any message.
     */
    private void getteacherinfo() {
        if (myPref.getLoginData() != null) {
            loginData = myPref.getLoginData();
            Log.d(TAG, "studentlist: login data found");
        }
        // loginData stays null when MyPref has no login data, and TextUtils.isEmpty treats null as
        // empty, so that case reaches the "We not get teacher information" toast.
        if (!TextUtils.isEmpty(loginData)) {
            try {
                conmection_id = myPref.getConnectonData();
                auth_code = SessionHandler.getInstance().get(this, AppConstent.auth_code);
                teacher_id = SessionHandler.getInstance().get(this, AppConstent.id);
                school_id = SessionHandler.getInstance().get(this, AppConstent.school_id);
                school_type = SessionHandler.getInstance().get(this, AppConstent.alig_type);
                Log.d(TAG, "getteacherinfo: " + conmection_id + " "
                        + teacher_id + " "
                        + school_type + " "
                        + school_id
                );
                if (!TextUtils.isEmpty(teacher_id) && !TextUtils.isEmpty(school_id)) {
                    if (CheckInternetConnection.checkInternetConnection(this)) {
                        // Only the exact value "schoolApi/" (ignoring case) takes the school
                        // branch; an empty or any other school_type uses the batch branch. For
                        // example "SCHOOLAPI/" picks getClassListSchool.
                        if (!TextUtils.isEmpty(school_type) && school_type.equalsIgnoreCase("schoolApi/")) {
                            getClassListSchool();
                        } else {
                            getClassListCenter();
                        }
                    } else {
                        Toast.makeText(this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                // Any runtime failure while reading session values is only logged, leaving the
                // screen empty.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "We not get teacher information", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Requests the teacher's classes for the school variant and fills mclasslist from each Data
     * row's "mapping_id" and "class_name". When at least one class arrives it builds the spinner,
     * which in turn triggers the student fetch.
     */
    private void getClassListSchool() {
        mclasslist.clear();
        final String url = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + url);
        final RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(StudentListActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        try {
                            if (!response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);
                                // A reply whose Status does not match success falls through with
                                // no toast; only the progress dialog is dismissed.
                                if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                    JSONArray student = jsonObject.getJSONArray("Data");
                                    Log.d(TAG, "student: " + student.toString());
                                    Log.d(TAG, "student: " + student.length());
                                    // The list view is made visible here, before any students are
                                    // loaded, so an earlier hidden state is undone as soon as
                                    // classes arrive.
                                    if (student.length() > 0) {
                                        student_list_report_list_view.setVisibility(View.VISIBLE);
                                        Log.d(TAG, "size: " + student.length());
                                        for (int i = 0; i < student.length(); i++) {
                                            JSONObject classob = student.getJSONObject(i);
                                            String mapping_id = classob.getString("mapping_id");
                                            String clsnm = classob.getString("class_name");
                                            Log.d(TAG, "classlist: " + mapping_id + " " + clsnm);
                                            ClassList classList = new ClassList();
                                            classList.setMapping_id(mapping_id);
                                            classList.setClass_name(clsnm);
                                            mclasslist.add(classList);
                                        }
                                        Log.d(TAG, "size: " + mclasslist.size());
                                        // Every loop pass either adds one entry or throws, so a
                                        // non-empty Data array gives a non-empty list here.
                                        if (mclasslist.size() > 0) {
                                            setClassSpinner();
                                        } else {
                                            student_list_report_list_view.setVisibility(View.GONE);
                                            Toast.makeText(StudentListActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();

                                        }
                                    } else {
                                        student_list_report_list_view.setVisibility(View.GONE);
                                        Toast.makeText(StudentListActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();

                                    }

                                }

                            } else {
                                // An empty body is shown as-is in the toast rather than a fixed
                                // message.
                                student_list_report_list_view.setVisibility(View.GONE);
                                Toast.makeText(StudentListActivity.this, response + "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike the student fetch, a parse failure here also toasts "Record
                            // not found!".
                            Toast.makeText(StudentListActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                            student_list_report_list_view.setVisibility(View.GONE);
                        }
                        AppUrl.hideProgreesDialog(StudentListActivity.this);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        AppUrl.hideProgreesDialog(StudentListActivity.this);
                        student_list_report_list_view.setVisibility(View.GONE);

                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                // These parameters use the values cached by getteacherinfo, so that method must
                // have set them before this request is queued.
                Map<String, String> params = new HashMap<String, String>();
                params.put("connection_id", conmection_id);
                params.put("auth_code", auth_code);
                params.put("school_id", school_id);
                params.put("teacher_id", teacher_id);
                Log.d(TAG, "getClasslist: " + params.keySet());

                return params;
            }
        };
        // Same single-attempt, 80000 ms policy as the student request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Batch-variant counterpart of getClassListSchool, using the same URL pattern and parameters.
     * Each Data row supplies "mapping_id" and "batch_name", and the rows are added to
     * mclasslistcenter, which drives setClassSpinnerCenter.
     */
    private void getClassListCenter() {
        mclasslist.clear();
        final String url = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassListCenter: " + url);
        final RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(StudentListActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        try {
                            if (!response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);
                                // As in the school variant, a non-success Status produces no
                                // message and only dismisses the dialog.
                                if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                    JSONArray student = jsonObject.getJSONArray("Data");
                                    Log.d(TAG, "student: " + student.toString());
                                    Log.d(TAG, "student: " + student.length());
                                    if (student.length() > 0) {
                                        student_list_report_list_view.setVisibility(View.VISIBLE);
                                        Log.d(TAG, "size: " + student.length());
                                        for (int i = 0; i < student.length(); i++) {
                                            JSONObject object = student.getJSONObject(i);
                                            String mapping_id = object.getString("mapping_id");
                                            // Rows here must carry "batch_name" rather than
                                            // "class_name"; a reply shaped for the school variant
                                            // raises JSONException and shows "Record not found!".
                                            String batch_name = object.getString("batch_name");
                                            Log.d(TAG, "ClassListCenter: " + mapping_id + " " + batch_name);
                                            ClassListCenter classList = new ClassListCenter();
                                            classList.setMapping_id(mapping_id);
                                            classList.setBatch_name(batch_name);
                                            mclasslistcenter.add(classList);
                                        }
                                        Log.d(TAG, "getClassListCenter: " + mclasslistcenter.size());
                                        // Entries are appended to mclasslistcenter, whose
                                        // positions become the spinner positions used by its
                                        // selection listener.
                                        if (mclasslistcenter.size() > 0) {
                                            setClassSpinnerCenter();
                                        } else {
                                            student_list_report_list_view.setVisibility(View.GONE);
                                            Toast.makeText(StudentListActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();

                                        }
                                    } else {
                                        student_list_report_list_view.setVisibility(View.GONE);
                                        Toast.makeText(StudentListActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();

                                    }

                                }

                            } else {
                                student_list_report_list_view.setVisibility(View.GONE);
                                Toast.makeText(StudentListActivity.this, response + "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StudentListActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                            student_list_report_list_view.setVisibility(View.GONE);

                        }
                        AppUrl.hideProgreesDialog(StudentListActivity.this);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        AppUrl.hideProgreesDialog(StudentListActivity.this);
                        student_list_report_list_view.setVisibility(View.GONE);

                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("connection_id", conmection_id);
                params.put("auth_code", auth_code);
                params.put("school_id", school_id);
                params.put("teacher_id", teacher_id);
                Log.d(TAG, "getClassListCenter: " + params.keySet());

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
     * Fills the spinner with class names in list order and wires selection to the student fetch.
     * Android spinners report their initial selection after an adapter is set, so the first
     * class's students load without user input.
     */
    private void setClassSpinner() {
        try {
            // The array is the same length and order as mclasslist, which keeps spinner position i
            // aligned with mclasslist.get(i).
            String[] sp = new String[mclasslist.size()];
            for (int i = 0; i < mclasslist.size(); i++) {
                sp[i] = mclasslist.get(i).getClass_name();
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, sp);
            student_list_select_class_spinner.setAdapter(arrayAdapter);
            student_list_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position index is used directly on mclasslist; this relies on the list
                    // not changing after the adapter was built.
                    String mapping_id = mclasslist.get(i).getMapping_id();
                    // Entries with an empty mapping id are ignored, so selecting them leaves the
                    // current student list on screen.
                    if (!TextUtils.isEmpty(mapping_id)) {
                        Log.d(TAG, "student list onItemSelected: " + mapping_id);
                        getBatchDetail(mapping_id);
                    }
                }

                // Nothing happens when the selection is cleared; the last loaded students stay
                // visible.
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception x) {
            x.printStackTrace();
        }

    }
    /**
     * Batch-variant twin of setClassSpinner: it shows batch names and maps the selected position
     * into mclasslistcenter to get the mapping id for getBatchDetail.
     */
    private void setClassSpinnerCenter() {
        try {
            String[] sp = new String[mclasslistcenter.size()];
            for (int i = 0; i < mclasslistcenter.size(); i++) {
                sp[i] = mclasslistcenter.get(i).getBatch_name();
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, sp);
            student_list_select_class_spinner.setAdapter(arrayAdapter);
            student_list_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes mclasslistcenter, so the spinner array and this list must
                    // keep the same order and length.
                    String mapping_id = mclasslistcenter.get(i).getMapping_id();
                    if (!TextUtils.isEmpty(mapping_id)) {
                        Log.d(TAG, "student list onItemSelected: " + mapping_id);
                        getBatchDetail(mapping_id);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception x) {
            x.printStackTrace();
        }

    }

    /**
     * Creates the preferences helper and looks up the two views; everything else in the activity
     * assumes these three fields are set.
     */
    private void getids() {
        myPref = new MyPref(this);
        student_list_select_class_spinner = findViewById(R.id.student_list_select_class_spinner);
        student_list_report_list_view = findViewById(R.id.student_list_report_list_view);
    }
}
