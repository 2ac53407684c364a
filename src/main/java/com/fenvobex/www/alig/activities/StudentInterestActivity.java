/*
 * Lets a teacher choose a class or batch, load its students, set four yes/no interest flags for
 * each student, and post them as one report. onCreate reads the session through getteacherinfo,
 * which picks the school or center class-list request and fills the spinner. Picking an entry runs
 * checkintrestsubmitornot, then getBatchDetail, which fills interestModelList for InterestAdapter.
 * Submitting goes through a confirmation dialog to submitStudentInterest. A separate request fills
 * the four interest labels. Every endpoint URL is built from school_type, so getteacherinfo must
 * assign it before any request is built.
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

/**
 * Volley delivers responses on the main thread, so the list, adapter and view fields are read and
 * written from one thread only.
 */
public class StudentInterestActivity extends AppCompatActivity {

    private static final String TAG = "StudentInterestActivity";
    private Spinner select_class_spinner;
    private ListView interest_list_view;
    private LinearLayout interest_bottom_layout;
    /**
     * Stays null until a class's students load. getBatchDetail replaces it on every load, and the
     * submit listener checks it before doing anything.
     */
    private InterestAdapter interestAdapter;
    /**
     * One list instance for the whole screen. getBatchDetail and resetData change it in place and
     * never reassign it, so the adapter built over it sees every change.
     */
    private List<InterestModel> interestModelList = new ArrayList<>();
    /**
     * Used only on the school path. The other path uses the center list below. Each spinner
     * handler indexes into the same list its labels came from.
     */
    private List<ClassList> mclasslist = new ArrayList<>();
    private List<ClassListCenter> mclasslistCenter = new ArrayList<>();

    /**
     * Cached by getteacherinfo. Only the two class-list requests read these fields. The other
     * requests read the connection id and auth code again when their parameters are built.
     */
    private String conmection_id, auth_code, teacher_id, school_id, school_type, loginData;
    /**
     * Created in setIds, which must run before getteacherinfo and before any request's getParams,
     * since all of them use it.
     */
    private MyPref myPref;
    /**
     * The four interest captions, filled by setinteresttextviaapi from the first four master-list
     * entries.
     */
    private TextView tv_first,tv_second,tv_third,tv_four;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_interest);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs right after setContentView, because findViewById returns views only once the layout
        // is set.
        setIds();
        // The list and the bottom bar start hidden and appear only once a class's students load.
        // This runs before the class list is requested, since it also hides that request's loader.
        visibilityoff();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // When there is no connection, only a toast is shown: no class list is requested and the
        // session fields stay unset.
        if (CheckInternetConnection.checkInternetConnection(this)){
        getteacherinfo();
        }
        else {
            Toast.makeText(this, AppConstent.msg, Toast.LENGTH_SHORT).show();
        }
        // Placed after getteacherinfo because its URL is built from school_type, which that method
        // assigns.
        setinteresttextviaapi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are set on every resume. setOnClickListener replaces the previous listener, so
        // each button keeps exactly one.
        findViewById(R.id.reset_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset only changes local flags, but it still runs only when the connectivity
                // check passes. Otherwise a toast appears.
                if (CheckInternetConnection.checkInternetConnection(StudentInterestActivity.this)) {
                    resetData();
                } else {
                    Toast.makeText(StudentInterestActivity.this, "Network Problem Try Agian", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.submit_interest_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any class's students have loaded, interestAdapter is null, so tapping
                // submit does nothing and shows no message.
                if (interestAdapter != null) {
                    Log.d(TAG, "onClick: interestAdapter");
                    if (CheckInternetConnection.checkInternetConnection(StudentInterestActivity.this)) {
                        // Nothing is sent here. setDialog asks for confirmation first, and only
                        // YES reaches submitStudentInterest.
                        setDialog();
                    } else {
                        Toast.makeText(StudentInterestActivity.this, "Network Problem Try Agian", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Turns every loaded student into one JSON record and posts the whole array in a single form
     * request. The server's Status decides which toast appears.
     */
    private void submitStudentInterest() {
        // Show progress
        ProgressDialogFragment.showProgress(getSupportFragmentManager());
        // Built completely before the request object exists. The anonymous getParams captures it
        // and serializes it when Volley builds the body.
        JSONArray recordArray = new JSONArray();
        try {
            for (InterestModel model : interestModelList) {
                JSONObject attendanceObject = new JSONObject();

                // Flags go out as strings. For example, a student with interest1 and interest3
                // ticked is sent as a "1", b "0", c "1", d "0".
                String interest1 = model.isInterest1() ? "1" : "0";
                String interest2 = model.isInterest2() ? "1" : "0";
                String interest3 = model.isInterest3() ? "1" : "0";
                String interest4 = model.isInterest4() ? "1" : "0";

                attendanceObject.put("student_id", model.getId());
                // Month and year are read for each record at submit time, so the records in one
                // submission normally carry the same period.
                attendanceObject.put("month", DateUtils.getCurrentMonth());
                attendanceObject.put("year", DateUtils.getCurrentYear());
                attendanceObject.put("a", interest1);
                attendanceObject.put("b", interest2);
                attendanceObject.put("c", interest3);
                attendanceObject.put("d", interest4);
                recordArray.put(attendanceObject);
            }
            Log.d("Interest Data", recordArray.toString());
        } catch (Exception e) {
            Log.d(TAG, "submitStudentAttendance: " + e.getMessage());
            e.printStackTrace();
        }
        // With school_type "schoolApi/", the path ends in schoolApi/submitReport after
        // BASE_URL_INTERNAL.
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "submitReport";
        Log.d(TAG, "submitReport: " + url);
        Log.d(TAG, "Interest Data: " + url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Interest Data", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is compared case-insensitively with AppConstent.Sueess. Both branches
                    // show the server's Message text.
                    if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                        Toast.makeText(StudentInterestActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        // On success only the bottom bar is hidden. The student list stays on
                        // screen with its ticks.
                        interest_bottom_layout.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(StudentInterestActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismiss progress
                ProgressDialogFragment.dismissProgress(getSupportFragmentManager());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Error : ", "Interest Data : " + error);
                // Timeouts and HTTP errors land here. The ticks remain in the list, so the teacher
                // can submit again.
                Toast.makeText(StudentInterestActivity.this, "Oops!! Failed to submit interest. Please try again.", Toast.LENGTH_SHORT).show();
                // Dismiss progress
                ProgressDialogFragment.dismissProgress(getSupportFragmentManager());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("connection_id", myPref.getConnectonData());
                params.put("auth_code", SessionHandler.getInstance().get(StudentInterestActivity.this, AppConstent.auth_code));
                params.put("report_type", "interest");
                params.put("report_data", recordArray.toString());
                Log.e("submitInterestData", "ACCESS : " + params.keySet());
                return params;
            }
        };
        // 40-second timeout with zero retries, so the report is posted at most once. The backoff
        // multiplier has no effect without retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0F));
        queue.add(stringRequest);
    }

    /**
     * Clears all four flags on the loaded students in place. It makes no server call.
     */
    public void resetData() {
        // With no adapter or no students there is nothing to redraw, so the method returns without
        // changes.
        if (interestAdapter != null && interestModelList != null && interestModelList.size() > 0) {
            for (int i = 0; i < interestModelList.size(); i++) {
                InterestModel studentModel = interestModelList.get(i);
                // A reset unticks all four interests for every student, the state set by
                // getBatchDetail.
                studentModel.setInterest1(false);
                studentModel.setInterest2(false);
                studentModel.setInterest3(false);
                studentModel.setInterest4(false);
                // Writes back the same object the setters above already changed. The list keeps
                // its size and order.
                interestModelList.set(i, studentModel);
            }
            // interestAdapter was built over this list in getBatchDetail, so a redraw is enough to
            // show the cleared boxes.
            interestAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the login marker and session values, then starts one of the two class-list requests
     * based on school_type.
     */
    private void getteacherinfo() {
        // loginData is assigned only when the preference is non-null. Otherwise it keeps its old
        // value, which is null on a first call, and the method ends at the toast below.
        if (myPref.getLoginData() != null) {
            loginData = myPref.getLoginData();
            Log.d(TAG, "studentlist: login data found");
        }
        if (!TextUtils.isEmpty(loginData)) {
            try {
                //conmection id
                conmection_id = myPref.getConnectonData();
                auth_code = SessionHandler.getInstance().get(this, AppConstent.auth_code);
                teacher_id = SessionHandler.getInstance().get(this, AppConstent.id);
                school_id = SessionHandler.getInstance().get(this, AppConstent.school_id);
                school_type = SessionHandler.getInstance().get(this, AppConstent.alig_type);
                Log.d(TAG, "getteacherinfo: " + conmection_id + " " + teacher_id + " " + school_type + " " + school_id);
                // If the teacher id or school id is missing, no request is sent and no message is
                // shown.
                if (!TextUtils.isEmpty(teacher_id) && !TextUtils.isEmpty(school_id)) {
                    if (CheckInternetConnection.checkInternetConnection(this)) {
                        // Only a case-insensitive match of "schoolApi/" takes the school request.
                        // Any other value, including an empty or null school_type, takes the
                        // center request.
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
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "We not get student list", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Center variant of the class-list fetch. Each Data entry supplies mapping_id and batch_name
     * into mclasslistCenter, which then fills the spinner through setSpinnerCenter.
     */
    private void getClassListCenter() {
        // Cleared first, so calling the method again does not add duplicate entries.
        mclasslistCenter.clear();
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        //show loader
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        try {
                            if (!response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);
                                // A non-success Status adds nothing and shows no toast. The loader
                                // below still closes.
                                if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                    JSONArray jsonElements = jsonObject.getJSONArray("Data");
                                    Log.d(TAG, "student: " + jsonElements.toString());
                                    Log.d(TAG, "student: " + jsonElements.length());
                                    // An empty Data array shows "Class list not found!" and leaves
                                    // the spinner without entries.
                                    if (jsonElements.length() > 0) {
                                        Log.d(TAG, "size: " + jsonElements.length());
                                        for (int i = 0; i < jsonElements.length(); i++
                                                ) {
                                            JSONObject object = jsonElements.getJSONObject(i);
                                            String id = object.getString("mapping_id");
                                            String class_name = object.getString("batch_name");
                                            Log.d(TAG, "classlist: " + id + " " + class_name);

                                            ClassListCenter classList = new ClassListCenter();
                                            classList.setMapping_id(id);
                                            classList.setBatch_name(class_name);
                                            mclasslistCenter.add(classList);

                                        }

                                        Log.d(TAG, "size: " + mclasslist.size());
                                        if (mclasslistCenter.size() > 0) {
                                            setSpinnerCenter();
                                        } else {
                                            Toast.makeText(StudentInterestActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(StudentInterestActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(StudentInterestActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StudentInterestActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();

                        }
                        //hide loader
                        AppUrl.hideProgreesDialog(StudentInterestActivity.this);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        //hide loader
                        AppUrl.hideProgreesDialog(StudentInterestActivity.this);

                    }
                }) {
            // These form fields come from the fields cached by getteacherinfo, so that method must
            // have run first.
            public Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("connection_id", conmection_id);
                headers.put("auth_code", auth_code);
                headers.put("school_id", school_id);
                headers.put("teacher_id", teacher_id);
                Log.d(TAG, "studentintrestgetClasslist: " + headers.keySet());
                return headers;
            }
        };
        // 80-second timeout, single attempt.
        stringRequest.setRetryPolicy(new
                DefaultRetryPolicy(80000, 0,
                1.0f));
        queue.add(stringRequest);
    }

    /**
     * School variant of the same fetch. The only differences are the class_name field, the
     * ClassList model and setSpinner. The parsing, loader handling and failure toasts are the same
     * as the center request.
     */
    private void getClassListSchool() {
        mclasslist.clear();
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        //show loader
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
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
                                        for (int i = 0; i < jsonElements.length(); i++
                                                ) {
                                            JSONObject object = jsonElements.getJSONObject(i);
                                            String id = object.getString("mapping_id");
                                            String class_name = object.getString("class_name");
                                            Log.d(TAG, "classlist: " + id + " " + class_name);

                                            ClassList classList = new ClassList();
                                            classList.setMapping_id(id);
                                            classList.setClass_name(class_name);
                                            mclasslist.add(classList);

                                        }

                                        Log.d(TAG, "size: " + mclasslist.size());
                                        if (mclasslist.size() > 0) {
                                            setSpinner();
                                        } else {
                                            Toast.makeText(StudentInterestActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(StudentInterestActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(StudentInterestActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StudentInterestActivity.this, "Class list not found!", Toast.LENGTH_SHORT).show();

                        }
                        //hide loader
                        AppUrl.hideProgreesDialog(StudentInterestActivity.this);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        //hide loader
                        AppUrl.hideProgreesDialog(StudentInterestActivity.this);

                    }
                }) {
            public Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("connection_id", conmection_id);
                headers.put("auth_code", auth_code);
                headers.put("school_id", school_id);
                headers.put("teacher_id", teacher_id);
                Log.d(TAG, "studentintrestgetClasslist: " + headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new
                DefaultRetryPolicy(80000, 0,
                1.0f));
        queue.add(stringRequest);
    }

    /**
     * Fills the spinner from mclasslist. str[i] is the name of mclasslist entry i, so a selected
     * position maps straight back to that entry's mapping_id.
     */
    private void setSpinner() {
        try {
            String[] str = new String[mclasslist.size()];
            for (int i = 0; i < mclasslist.size(); i++) {
                str[i] = mclasslist.get(i).getClass_name();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, str);
            select_class_spinner.setAdapter(adapter);
            // Android's Spinner reports its initial selection once an adapter is set. The first
            // class is therefore checked without a tap, and every later pick starts a new check.
            select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // mapping_id is the only value passed on. It identifies the class in the check
                    // and student-list requests.
                    String ids = mclasslist.get(position).getMapping_id();
                    Log.d(TAG, "studentinterestid: " + ids);
                    if (CheckInternetConnection.checkInternetConnection(StudentInterestActivity.this)) {
                        checkintrestsubmitornot(ids);
                    } else {
                        Toast.makeText(StudentInterestActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }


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
     * Center counterpart of setSpinner. Batch names and mclasslistCenter replace class names and
     * mclasslist, with the same position-to-mapping_id rule.
     */
    private void setSpinnerCenter() {
        try {
            String[] str = new String[mclasslistCenter.size()];
            for (int i = 0; i < mclasslistCenter.size(); i++) {
                str[i] = mclasslistCenter.get(i).getBatch_name();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, str);
            select_class_spinner.setAdapter(adapter);
            select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    String ids = mclasslistCenter.get(position).getMapping_id();
                    Log.d(TAG, "studentinterestid: " + ids);
                    if (CheckInternetConnection.checkInternetConnection(StudentInterestActivity.this)) {
                        checkintrestsubmitornot(ids);
                    } else {
                        Toast.makeText(StudentInterestActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }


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
     * Shows the student list and the bottom bar together. getBatchDetail calls it once it has at
     * least one student.
     */
    private void visibilityon() {
        interest_list_view.setVisibility(View.VISIBLE);
        interest_bottom_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list and bottom bar and also closes the AppUrl loader. Any caller that opens a
     * loader must call this first, not after.
     */
    private void visibilityoff() {
        interest_list_view.setVisibility(View.GONE);
        interest_bottom_layout.setVisibility(View.GONE);

        //hide loader
        AppUrl.hideProgreesDialog(this);
    }

    /**
     * Binds the views and creates myPref. Everything else in onCreate depends on both.
     */
    private void setIds() {
        select_class_spinner = findViewById(R.id.select_class_spinner);
        interest_list_view = findViewById(R.id.interest_list_view);
        interest_bottom_layout = findViewById(R.id.interest_bottom_layout);
        myPref = new MyPref(this);
        tv_first = findViewById(R.id.first_comunity_text);
        tv_second = findViewById(R.id.second_comunity_text);
        tv_third = findViewById(R.id.third_comunity_text);
        tv_four = findViewById(R.id.fourth_comunity_text);
    }

    /**
     * Fetches the "interest" master list and writes the first four titles into the four labels.
     */
    private void setinteresttextviaapi() {
        // The URL uses school_type, so this only targets the right endpoint after getteacherinfo
        // has set it.
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getMasterList";
        Log.d(TAG, "getMasterList: " + url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        try {
                            if (!response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                    JSONArray jsonObject1 = jsonObject.getJSONArray("Data");
                                    // Only a non-empty array is checked. With one to three
                                    // entries, getJSONObject throws JSONException at the first
                                    // missing index: the labels set before it stay, and the catch
                                    // shows "interest not found!".
                                    if (jsonObject1.length() > 0) {
                                        JSONObject one = jsonObject1.getJSONObject(0);
                                        // Entry 0 titled "Sports", for example, becomes "A.
                                        // Sports". The letters A to D match the keys a to d sent
                                        // in submitStudentInterest.
                                        tv_first.setText("A. "+one.getString("title"));
                                        JSONObject two = jsonObject1.getJSONObject(1);
                                        tv_second.setText("B. "+two.getString("title"));
                                        JSONObject three = jsonObject1.getJSONObject(2);
                                        tv_third.setText("C. "+three.getString("title"));
                                        JSONObject four = jsonObject1.getJSONObject(3);
                                        tv_four.setText("D. "+four.getString("title"));



                                    }
                                    else {
                                        Toast.makeText(StudentInterestActivity.this, "interest not found!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    Toast.makeText(StudentInterestActivity.this, "interest not found!", Toast.LENGTH_SHORT).show();

                                }


                            } else {
                                Toast.makeText(StudentInterestActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StudentInterestActivity.this, "interest not found!", Toast.LENGTH_SHORT).show();

                        }
                        // No loader is hidden here: this request opens none, and the class list
                        // request, sent just before, closes its own.
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are only logged. The labels keep the text they have in the
                        // layout, and no toast appears.
                        Log.d("TAG", "Error = " + error);

                    }
                }) {
            public Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("connection_id", myPref.getConnectonData());
                headers.put("auth_code", SessionHandler.getInstance().get
                        (StudentInterestActivity.this, AppConstent.auth_code));
                // master_list_name selects which list the server returns. Here it requests the
                // interest captions.
                headers.put("master_list_name", "interest");
                Log.d(TAG, "intrestintrest: " + headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new
                DefaultRetryPolicy(80000, 0,
                1.0f));
        queue.add(stringRequest);
    }



    /**
     * Loads the students of one class or batch, given its mapping_id, into interestModelList and
     * builds a new adapter over it.
     */
    private void getBatchDetail(String id) {
        Log.d(TAG, "getBatchDetail: " + id);
        // The list is cleared before the request goes out. Any adapter from a previous class still
        // holds this same list instance, so it empties at once and is hidden, with the submit
        // button, until the new students arrive.
        interestModelList.clear();
        visibilityoff();
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getSchoolStudents";
        Log.d(TAG, "getSchoolStudents: " + url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        //show loader
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        try {
                            // The loader is closed before any parsing, so every branch, including
                            // a JSONException, leaves it closed. The later hide calls repeat this.
                            AppUrl.hideProgreesDialog(StudentInterestActivity.this);
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                Toast.makeText(StudentInterestActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                if (jsonArray.length() > 0) {
                                    // The list becomes visible before the loop. If an entry fails
                                    // to parse, the catch hides it again.
                                    visibilityon();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        InterestModel student = new InterestModel();
                                        // Serial numbers start at 1 and follow the response order.
                                        // For example, three students get 1, 2 and 3.
                                        student.setSrNo(i + 1);
                                        student.setId(jsonObject1.getString("id"));
                                        student.setBeneficiary_name(jsonObject1.getString("beneficiary_name"));
                                        // Each freshly loaded student starts with all four
                                        // interests unticked, as resetData leaves them.
                                        student.setInterest1(false);
                                        student.setInterest2(false);
                                        student.setInterest3(false);
                                        student.setInterest4(false);
                                        interestModelList.add(student);
                                    }
                                    if (interestModelList.size() > 0) {
                                        // A new adapter over the same list on every load. A
                                        // non-null interestAdapter is also what lets the submit
                                        // button open the dialog.
                                        interestAdapter = new InterestAdapter(interestModelList, StudentInterestActivity.this);
                                        interest_list_view.setAdapter(interestAdapter);
                                    } else {
                                        visibilityoff();
                                        AppUrl.hideProgreesDialog(StudentInterestActivity.this);
                                        Toast.makeText(StudentInterestActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    visibilityoff();
                                    AppUrl.hideProgreesDialog(StudentInterestActivity.this);
                                    Toast.makeText(StudentInterestActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                visibilityoff();
                                AppUrl.hideProgreesDialog(StudentInterestActivity.this);
                                Toast.makeText(StudentInterestActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StudentInterestActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                            visibilityoff();
                            AppUrl.hideProgreesDialog(StudentInterestActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        //hide loader
                        AppUrl.hideProgreesDialog(StudentInterestActivity.this);

                    }
                }) {
            protected Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("connection_id", myPref.getConnectonData());
                headers.put("auth_code", SessionHandler.getInstance().get
                        (StudentInterestActivity.this, AppConstent.auth_code));
                // mapping_id comes from the spinner entry picked in setSpinner or
                // setSpinnerCenter.
                headers.put("mapping_id", id);
                Log.d(TAG, "studentcommunity: " + headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new
                DefaultRetryPolicy(80000, 0,
                1.0f));
        queue.add(stringRequest);

    }
    /**
     * Confirmation before the report is posted. Only the positive button sends anything.
     */
    private void setDialog() {
        new AlertDialog.Builder(StudentInterestActivity.this)
                .setTitle("Interest Submittion")
                .setMessage("Are you sure? you want to submit Interest details")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        submitStudentInterest();
                    }
                }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Choosing CANCEL does not just close the dialog. It calls resetData, which
                // unticks every interest for every student.
                resetData();
            }
        }).show();
    }

    /**
     * Asks the server about the interest report for this class and the current year. Only a
     * success Status goes on to load the students.
     */
    private void checkintrestsubmitornot(String class_id) {
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "checkCommunityIntrestReport";
        Log.d(TAG, "checkCommunityIntrestReport: " + url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        //show loader
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        try {
                            // The loader is closed before parsing. getBatchDetail may then open
                            // its own.
                            AppUrl.hideProgreesDialog(StudentInterestActivity.this);

                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                                Toast.makeText(StudentInterestActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                // Connectivity is checked again, because the student load is a
                                // separate request.
                                if (CheckInternetConnection.checkInternetConnection(StudentInterestActivity.this)) {
                                    getBatchDetail(class_id);
                                } else {
                                    Toast.makeText(StudentInterestActivity.this, AppConstent.msg, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Any other Status hides the list and bottom bar and shows the
                                // server's Message. The students are not requested.
                                visibilityoff();
                                AppUrl.hideProgreesDialog(StudentInterestActivity.this);
                                Toast.makeText(StudentInterestActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StudentInterestActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                            visibilityoff();
                            AppUrl.hideProgreesDialog(StudentInterestActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        //hide loader
                        AppUrl.hideProgreesDialog(StudentInterestActivity.this);

                    }
                }) {
            // Sent as form fields. year comes from DateUtils at request time. No month is sent,
            // unlike the submitted records.
            protected Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("connection_id", myPref.getConnectonData());
                headers.put("auth_code", SessionHandler.getInstance().get
                        (StudentInterestActivity.this, AppConstent.auth_code));
                headers.put("report_type", "interest");
                headers.put("mapping_id", class_id);
                headers.put("year", String.valueOf(DateUtils.getCurrentYear()));
                Log.d(TAG, "checkcoumnityintreat: " + headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new
                DefaultRetryPolicy(80000, 0,
                1.0f));
        queue.add(stringRequest);

    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
