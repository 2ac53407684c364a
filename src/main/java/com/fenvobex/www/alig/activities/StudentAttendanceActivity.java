/*
 * Shows a teacher's classes or batches in a spinner, loads the students of the chosen one, and
 * posts each student's present or absent mark to the server. onCreate binds the views and calls
 * getteacherinfo, which reads the session and requests either the class list or the batch list.
 * Filling the spinner makes a selection run checkAttandenceMakeOrNot, and its success calls
 * getBatchDetail to build studentModelList and its adapter. The submit button opens a confirmation
 * dialog whose YES calls submitStudentAttendance, and the reset button marks everyone present
 * again. The field ID holds the mapping id of the latest selection, and replies carrying any other
 * id are ignored; every request is a Volley form POST with no retries, and school_type is the path
 * segment that picks the server API.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.SessionHandler;
import com.fenvobex.www.alig.adapters.StudentAttendanceAdapter;
import com.fenvobex.www.alig.dialogs.ProgressDialogFragment;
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

public class StudentAttendanceActivity extends AppCompatActivity {
    private static final String TAG = "StudentAttendanceActivi";
    private Spinner select_class_spinner;
    private ListView attendance_list_view;
    private LinearLayout bottomLayout;
    /**
     * Students of the class last loaded by getBatchDetail. Their present flags are what
     * submitStudentAttendance sends and what resetData sets back to true.
     */
    private List<StudentListModel> studentModelList;
    /**
     * Null until the first non-empty student list arrives. The submit tap and resetData do nothing
     * while it is null.
     */
    private StudentAttendanceAdapter attendanceAdapter;

    private MyPref myPref;
    private String loginData;
    /**
     * Session values copied by getteacherinfo. Only the class and batch list requests send these
     * cached copies; the check, student and submit requests read the connection id and auth code
     * afresh when they are sent.
     */
    private String conmection_id, auth_code, teacher_id, school_id;
    /**
     * Filled by getClassListSchool in reply order. That order matches the spinner's items, so a
     * spinner position indexes straight into this list to find the mapping id.
     */
    private List<ClassList> mclasslist;
    /**
     * Mapping id of the class or batch selected last. It starts empty and is compared by the check
     * and student-list callbacks to drop replies for an older selection.
     */
    private String ID = "";
    /**
     * Path segment placed between BASE_URL_INTERNAL and each endpoint name. The value
     * "schoolApi/", for example, gives BASE_URL_INTERNAL + "schoolApi/checkAttendance" and also
     * selects the school class list in getteacherinfo.
     */
    private String school_type;
    /**
     * Batch-list counterpart of mclasslist. It is filled by getClassListCenter and indexed the
     * same way by spinner position.
     */
    private List<ClassListCenter> mclasslistcenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_layout);
        // getIds must run first. It creates myPref, which getteacherinfo reads, and it hides the
        // list and the bottom bar until a class check succeeds.
        getIds();
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Without a connection only a toast is shown and the spinner stays empty; nothing in this
        // class retries the load later.
        if (CheckInternetConnection.checkInternetConnection(this)) {
            getteacherinfo();
        } else {
            Toast.makeText(this, AppConstent.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are set again on each resume. setOnClickListener replaces the earlier
        // listener, so a button never holds two.
        findViewById(R.id.reset_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckInternetConnection.checkInternetConnection(StudentAttendanceActivity.this)) {
                    resetData();
                } else {
                    Toast.makeText(StudentAttendanceActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                }

            }
        });
        findViewById(R.id.submit_attendance_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any student list has loaded, the tap is ignored.
                if (attendanceAdapter != null) {
                    if (CheckInternetConnection.checkInternetConnection(StudentAttendanceActivity.this)) {

                        // The button stays disabled while the dialog and the request are open, so
                        // one list is not sent twice. Cancel, closing the dialog, success, a
                        // rejected status, an unreadable reply and a network error all enable it
                        // again.
                        findViewById(R.id.submit_attendance_button).setEnabled(false);
                        setDialog();
                    } else {
                        Toast.makeText(StudentAttendanceActivity.this, "Network Problem Try Again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * The up arrow in the action bar behaves like the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Asks the server whether attendance can still be taken for the selected class
    private void checkAttandenceMakeOrNot(final String stdId) {
        // stdId is the spinner's mapping id. The callbacks capture it so that a reply can be
        // matched against the current value of ID.
        String checkAttandence = AppUrl.BASE_URL_INTERNAL + school_type + "checkAttendance";
        Log.d("StudentAttendanceActivi", "checkAttendance: " + checkAttandence + " " + stdId);
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, checkAttandence,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("StudentAttendanceActivi", "StudentAttendanceActivi: " + response);
                        // The check of a class picked before the current one is dropped.
                        if (!stdId.equals(ID)) {
                            return;
                        }
                        try {
                            // Runs before parsing, so any open progress dialog is closed even when
                            // the catch branch is taken.
                            AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                            JSONObject jsonObject = new JSONObject(response);
                            // A success status means attendance may still be taken: the list and
                            // the bottom bar are shown and the students are fetched. Any other
                            // status hides them and shows the server's message.
                            if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                visibilityon();
                                if (CheckInternetConnection.checkInternetConnection(StudentAttendanceActivity.this)) {
                                    getBatchDetail(stdId);
                                } else {
                                    Toast.makeText(StudentAttendanceActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                visibilityoff();

                                Toast.makeText(StudentAttendanceActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Also reached when "Status" or "Message" is missing, because org.json
                            // getString throws for an absent key. No visibility change is made
                            // here.
                            e.printStackTrace();
                            Toast.makeText(StudentAttendanceActivity.this, "Attandence already make", Toast.LENGTH_SHORT).show();
                        }
                    }
                },




                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                       // A network failure or a timeout lands here and hides the list and the
                       // bottom bar.
                       Toast.makeText(StudentAttendanceActivity.this, "Attandence already make", Toast.LENGTH_SHORT).show();
                        Log.d("TAG", "Error = " + error);
                        visibilityoff();

                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The connection id and auth code are read when the request is sent, not taken
                // from the cached fields.
                params.put("connection_id", myPref.getConnectonData());
                params.put("auth_code",  SessionHandler.getInstance().get(StudentAttendanceActivity.this, AppConstent.auth_code));
                params.put("mapping_id", stdId);
                Log.d("StudentAttendanceActivi", "studentattandencecheckAttandenece: " + stdId);
                return params;
            }
        };
        // 80000 ms timeout with zero retries: the request is sent once, and if it times out the
        // error listener runs.
        int socketTimeout = 80000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    // Loads the students of the selected class and shows them all as present
    private void getBatchDetail(final String stdId1) {
        // studentModelList is replaced at once, before the reply arrives. The adapter built below
        // wraps this same list, so toggles made through it land in the list that is submitted.
        studentModelList = new ArrayList<>();
        studentModelList.clear();
        String batch = AppUrl.BASE_URL_INTERNAL + school_type + "getSchoolStudents";
        Log.d("StudentAttendanceActivi", "getSchoolStudents: " + batch);
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        // This dialog is closed again by the branches of the callbacks below.
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, batch,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.v("batch_detail", response);
                        // The students of a class picked before the current one are dropped.
                        if (!stdId1.equals(ID)) {
                            return;
                        }
                        try {
                            AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                // On success the server's message is shown before the rows are
                                // built.
                                Toast.makeText(StudentAttendanceActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();

                                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                // An empty Data array hides the list and the bottom bar, in the
                                // same way as a failed status.
                                if (jsonArray.length() > 0) {
                                    visibilityon();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        StudentListModel studentListModel = new StudentListModel();
                                        // Serial numbers are 1-based in reply order. A Data array
                                        // of three students gives 1, 2 and 3.
                                        studentListModel.setSrNo(i + 1);
                                        studentListModel.setId(jsonObject1.getString("id"));
                                        // Every student starts as present, so only absences need
                                        // marking; resetData restores this default.
                                        studentListModel.setPresent(true);
                                        studentListModel.setBeneficiary_name(jsonObject1.getString("beneficiary_name"));
                                        studentModelList.add(studentListModel);
                                    }
                                    if (studentModelList.size() > 0) {
                                        // A new adapter is made on each load. resetData and the
                                        // submit button act on whichever adapter was set last.
                                        attendanceAdapter = new StudentAttendanceAdapter(studentModelList, StudentAttendanceActivity.this);
                                        attendance_list_view.setAdapter(attendanceAdapter);
                                    } else {
                                        visibilityoff();
                                        AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                                        Toast.makeText(StudentAttendanceActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    visibilityoff();
                                    AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                                    Toast.makeText(StudentAttendanceActivity.this, "records not found", Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                visibilityoff();
                                AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                                Toast.makeText(StudentAttendanceActivity.this, "records not found", Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StudentAttendanceActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                            visibilityoff();
                            AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                        visibilityoff();
                        AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("connection_id", myPref.getConnectonData());
                params.put("auth_code",  SessionHandler.getInstance().get(StudentAttendanceActivity.this, AppConstent.auth_code));
                // mapping_id tells the server which class or batch to list.
                params.put("mapping_id", stdId1);
                Log.d("StudentAttendanceActivi", "StudentAttendanceActivityrecordaccess: " + stdId1);
                return params;
            }

        };
        // Same single-attempt policy as the check request.
        int socketTimeout = 80000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    // Sends the present/absent state of every student
    private void submitStudentAttendance() {

        // This fragment dialog is dismissed after every outcome of both callbacks. In the response
        // listener the dismiss call follows the try-catch, so it runs on every path.
        ProgressDialogFragment.showProgress(getSupportFragmentManager());
        // Built once before the request is queued and captured by getParams. Two students give,
        // for example,
        // [{"student_id":"7","student_attendance":"Present"},{"student_id":"9","student_attendance":"Absent"}].
        final JSONArray recordArray = new JSONArray();

        try {
            for (StudentListModel model : studentModelList) {
                JSONObject attendance_data = new JSONObject();
                String pd = "";
                // The model's boolean is mapped to the exact words "Present" or "Absent" that the
                // server receives.
                if (model.isPresent()) {
                    pd = "Present";
                } else {
                    pd = "Absent";
                }

                attendance_data.put("student_id", model.getId());
                attendance_data.put("student_attendance", pd);
                recordArray.put(attendance_data);
            }
            Log.e("SendingData ", recordArray.toString());
        } catch (Exception e) {

        }

        // The endpoint is built as BASE_URL_INTERNAL + school_type + "submitAttendance", so
        // schools and centres post to their own API.
        String batch = AppUrl.BASE_URL_INTERNAL + school_type + "submitAttendance";
        Log.d("StudentAttendanceActivi", "getSchoolStudents: " + batch);

        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, batch,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("INSERT RESPONSE", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                                Toast.makeText(StudentAttendanceActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                // Hiding the bottom bar removes the submit button after a
                                // successful submit. It is shown again only when a later class
                                // check succeeds through visibilityon.
                                bottomLayout.setVisibility(View.GONE);
                                findViewById(R.id.submit_attendance_button).setEnabled(true);
                            } else {
                                Toast.makeText(StudentAttendanceActivity.this, "Oops!! Failed to submit attendance. Please try again.", Toast.LENGTH_SHORT).show();
                                findViewById(R.id.submit_attendance_button).setEnabled(true);
                                // A rejected submit also discards the teacher's marks by setting
                                // every student back to present.
                                resetData();
                            }

                        } catch (Exception e) {
                            // Reached when the body is not valid JSON or lacks "Status" or
                            // "Message". The submit button is enabled again for a retry.
                            Toast.makeText(StudentAttendanceActivity.this, "Something went wrong from server.", Toast.LENGTH_SHORT).show();
                            findViewById(R.id.submit_attendance_button).setEnabled(true);
                            e.printStackTrace();
                        }

                        ProgressDialogFragment.dismissProgress(getSupportFragmentManager());
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error : ", "Response : " + error.getMessage());
                        Toast.makeText(StudentAttendanceActivity.this, "Oops!! Failed to submit attendance. Please try again.", Toast.LENGTH_SHORT).show();
                        findViewById(R.id.submit_attendance_button).setEnabled(true);

                        ProgressDialogFragment.dismissProgress(getSupportFragmentManager());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("connection_id", myPref.getConnectonData());
                params.put("auth_code", SessionHandler.getInstance().get(StudentAttendanceActivity.this, AppConstent.auth_code));
                // The whole list travels as one form field that holds the JSON array text.
                params.put("attendance_data", recordArray.toString());
                Log.e("ATTENDANCE", "ACCESS : " + recordArray.toString());
                return params;
            }
        };

        // A shorter 40000 ms timeout, still with no retry. A slow server therefore reports failure
        // through the error listener, which enables the button again.
        int socketTimeout = 40000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    // Marks every student as present again
    public void resetData() {
        // Has no effect before a list has loaded, or when the list is empty.
        if (attendanceAdapter != null) {
            if (studentModelList != null && studentModelList.size() > 0) {
                for (int i = 0; i < studentModelList.size(); i++) {
                    StudentListModel m = studentModelList.get(i);
                    m.setPresent(true);
                    // The same object is stored back, so the change is made in place on each
                    // model.
                    studentModelList.set(i, m);
                }
                // Redraws the rows so each one shows present again.
                attendanceAdapter.notifyDataSetChanged();
            }
        }
    }




    /**
     * Requests the teacher's classes for a school and fills mclasslist from each Data item's
     * mapping_id and class_name. A success status with a non-empty array fills the spinner, and an
     * empty array shows the server's Message. An empty body, an unreadable reply or a network
     * error shows a "not found" toast. A non-success status only closes the progress dialog.
     */
    private void getClassListSchool() {
        mclasslist = new ArrayList<>();
        String studentlist = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + studentlist);
        mclasslist.clear();
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        StringRequest req = new StringRequest(Request.Method.POST, studentlist,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "studentAttendence = " + response);
                        try {
                            // Checked first so that an empty body gets its own toast instead of a
                            // parse error.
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
                                            // A missing mapping_id or class_name in any item
                                            // throws and falls into the catch, which drops the
                                            // whole list.
                                            String comm =jsonObject1.getString("class_name");
                                            Log.d(TAG, "attandenceclasslist: "+ id+" "+comm);
                                            ClassList classList = new ClassList();
                                            classList.setMapping_id(id);
                                            classList.setClass_name(comm);
                                            mclasslist.add(classList);
                                        }
                                        Log.d(TAG, "attandenceclasslist: "  + mclasslist.size());
                                        if (mclasslist.size() > 0) {
                                            setSpinner();
                                        } else {
                                            Toast.makeText(StudentAttendanceActivity.this, "class list not found!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {

                                        Toast.makeText(StudentAttendanceActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                    }


                                }
                            } else {
                                Toast.makeText(StudentAttendanceActivity.this, "class list not found!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StudentAttendanceActivity.this, "class list not found!", Toast.LENGTH_SHORT).show();
                        }
                        // Reached after every branch of the try, the catch included, so the dialog
                        // closes on each reply.
                        AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                        Toast.makeText(StudentAttendanceActivity.this, "class list not found!", Toast.LENGTH_SHORT).show();

                    }
                }) {
            // Uses the cached session fields set by getteacherinfo, so that method must have
            // filled them before this request is sent.
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("connection_id", conmection_id);
                params.put("auth_code", auth_code);
                params.put("school_id", school_id);
                params.put("teacher_id", teacher_id);
                Log.d(TAG, "studentattandencegetClasslist: " + school_id + " " + teacher_id);
                return params;
            }
        };
        int socketTimeout = 80000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        req.setRetryPolicy(policy);
        requestQueue.add(req);
    }





    /**
     * Same request and flow as getClassListSchool, with two differences: each item's label comes
     * from batch_name, and the results go to mclasslistcenter and setSpinnerCenter.
     */
    private void getClassListCenter() {
        mclasslistcenter = new ArrayList<>();
        String studentlist = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + studentlist);
        mclasslistcenter.clear();
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        StringRequest req = new StringRequest(Request.Method.POST, studentlist,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "studentAttendence = " + response);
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
                                            // Batch replies use batch_name where school replies
                                            // use class_name. A missing key goes to the catch.
                                            String comm =jsonObject1.getString("batch_name");
                                            Log.d(TAG, "attandenceclasslist: "+ id+" "+comm);
                                            ClassListCenter classList = new ClassListCenter();
                                            classList.setMapping_id(id);
                                            classList.setBatch_name(comm);
                                            mclasslistcenter.add(classList);
                                        }
                                        Log.d(TAG, "attandenceclasslist: "  + mclasslistcenter.size());
                                        if (mclasslistcenter.size() > 0) {
                                            setSpinnerCenter();
                                        } else {
                                            Toast.makeText(StudentAttendanceActivity.this, "class list not found!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {

                                        Toast.makeText(StudentAttendanceActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                    }


                                }
                            } else {
                                Toast.makeText(StudentAttendanceActivity.this, "class list not found!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StudentAttendanceActivity.this, "class list not found!", Toast.LENGTH_SHORT).show();
                        }
                        AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
                        Toast.makeText(StudentAttendanceActivity.this, "class list not found!", Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("connection_id", conmection_id);
                params.put("auth_code", auth_code);
                params.put("school_id", school_id);
                params.put("teacher_id", teacher_id);
                Log.d(TAG, "studentattandencegetClasslist: " + school_id + " " + teacher_id);
                return params;
            }
        };
        int socketTimeout = 80000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        req.setRetryPolicy(policy);
        requestQueue.add(req);
    }





    // Reads the session data and loads the class list for schools or the batch list otherwise
    private void getteacherinfo() {
        // loginData serves only as a sign of a logged-in user. Without it, no session values are
        // loaded and a toast is shown.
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

                school_type = SessionHandler.getInstance().get(this, AppConstent.alig_type);
                Log.d(TAG, "getteacherinfo: " + conmection_id + " " + teacher_id + " " + school_type + " " + school_id);
                // With an empty teacher id or school id, nothing is requested and no message
                // appears.
                if (!TextUtils.isEmpty(teacher_id) && !TextUtils.isEmpty(school_id)) {
                    if (CheckInternetConnection.checkInternetConnection(this)) {
                        // Only a school_type equal to "schoolApi/", ignoring case, picks the
                        // school class list. Any other value, empty or null included, picks the
                        // batch list.
                        if(!TextUtils.isEmpty(school_type) && school_type.equalsIgnoreCase("schoolApi/")) {
                            getClassListSchool();
                        }else {
                            getClassListCenter();
                        }
                    } else {
                        Toast.makeText(this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the session is printed and leaves the screen empty.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "We not get student list", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Binds the spinner, the list and the bottom bar, and hides the last two until a class check
     * succeeds. It also creates the MyPref used by getteacherinfo and by every request's
     * parameters.
     */
    private void getIds() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        select_class_spinner = findViewById(R.id.select_class_spinner);
        attendance_list_view = findViewById(R.id.attendance_list_view);
        attendance_list_view.setVisibility(View.GONE);
        bottomLayout = findViewById(R.id.attendance_bottom_layout);
        bottomLayout.setVisibility(View.GONE);
        myPref = new MyPref(this);
    }

    /**
     * Asks for confirmation before sending. YES starts the submit and leaves the button disabled
     * until its reply arrives. CANCEL enables the button again and resets every student to
     * present, discarding the marks.
     */
    private void setDialog() {
        new AlertDialog.Builder(this).setTitle("Attendence Submittion").
                setMessage("Are you sure? you want to submit Attendence details").
                setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitStudentAttendance();
                    }
                }).
                setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        findViewById(R.id.submit_attendance_button).setEnabled(true);
                        resetData();
                    }
                }).
                setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back or a tap outside closes the dialog without a choice.
                        findViewById(R.id.submit_attendance_button).setEnabled(true);
                    }
                }).show();
    }

    /**
     * Shows the student list and the bottom bar together.
     */
    private void visibilityon() {
        attendance_list_view.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both views and also closes the AppUrl progress dialog.
     */
    private void visibilityoff() {
        attendance_list_view.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        AppUrl.hideProgreesDialog(StudentAttendanceActivity.this);
    }

    /**
     * Fills the spinner with class names in mclasslist order, so position n maps to
     * mclasslist.get(n).getMapping_id(). Selecting an item stores that id in ID before the check
     * starts, and this is what lets older replies be discarded.
     */
    private void setSpinner() {
        try {

            String[] classname = new String[mclasslist.size()];
            for (int a = 0; a < mclasslist.size(); a++) {
                classname[a] = mclasslist.get(a).getClass_name();
            }
            ArrayAdapter<String> search_list = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, classname);
            // Spinner also reports its initial item as selected once the adapter is set, so the
            // first class is checked without a tap.
            select_class_spinner.setAdapter(search_list);
            select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // ID is set before the request, so the callbacks compare against this newest
                    // choice.
                    ID = mclasslist.get(position).getMapping_id();
                    Log.d(TAG, "stdId: " + ID);
                    if (CheckInternetConnection.checkInternetConnection(StudentAttendanceActivity.this)) {
                        checkAttandenceMakeOrNot(ID);
                    } else {
                        Toast.makeText(StudentAttendanceActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Batch-list twin of setSpinner. Labels come from batch_name and positions index
     * mclasslistcenter, with the same selection flow through ID and checkAttandenceMakeOrNot.
     */
    private void setSpinnerCenter() {
        try {

            String[] classname = new String[mclasslistcenter.size()];
            for (int a = 0; a < mclasslistcenter.size(); a++) {
                classname[a] = mclasslistcenter.get(a).getBatch_name();
            }
            ArrayAdapter<String> search_list = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, classname);
            select_class_spinner.setAdapter(search_list);
            select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // As in setSpinner, ID is updated first, so replies for a batch chosen earlier
                    // are dropped.
                    ID = mclasslistcenter.get(position).getMapping_id();
                    Log.d(TAG, "stdId: " + ID);
                    if (CheckInternetConnection.checkInternetConnection(StudentAttendanceActivity.this)) {
                        checkAttandenceMakeOrNot(ID);
                    } else {
                        Toast.makeText(StudentAttendanceActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }




}
