/*
 * Activity that shows a monthly per-student assessment report for one class or batch. onCreate
 * binds the views, fills the month spinner, then getteacherinfo reads the session and loads the
 * class list through getClassListSchool or getClassListCenter. Each list fills the class spinner,
 * and choosing an entry stores BATCHID and CLASSNAME and loads the assessment titles into the
 * header through topAseesmentsset. The year picker sets Year, and the search button sends BATCHID,
 * monthno and Year to getBatchDetailOne (four columns, for Class 1–4) or getBatchDetailTwo (seven
 * columns). school_type must be set by getteacherinfo first, because every request URL puts it
 * between the base URL and the endpoint name.
 */
package com.fenvobex.www.alig.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.SessionHandler;
import com.fenvobex.www.alig.adapters.AssignmentBottomListViewRecordShow;
import com.fenvobex.www.alig.adapters.AssignmentTopListViewRecordShow;
import com.fenvobex.www.alig.helper.CheckInternetConnection;
import com.fenvobex.www.alig.models.ClassList;
import com.fenvobex.www.alig.models.ClassListCenter;
import com.fenvobex.www.alig.models.StudentAssessmentCollectionOne;
import com.fenvobex.www.alig.models.StudentAssessmentCollectionTwo;
import com.fenvobex.www.alig.utils.AppConstent;
import com.fenvobex.www.alig.utils.AppUrl;
import com.fenvobex.www.alig.utils.MonthYearPickerDialogAssisnment;
import com.fenvobex.www.alig.utils.MyPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on two views only, the search button and the year TextView. Both are
 * registered in findViewByid.
 */
public class StudentAssignReportShowActivity extends AppCompatActivity implements View.OnClickListener {
    private Context mContext;
    /**
     * One class spinner serves both class-list variants: setSpinner and setSpinnerCenter each
     * replace its adapter and listener. selectionMonth holds the month names from string.
     */
    private Spinner assignreport_select_class_spinner,selectionMonth;
    /**
     * onefour lists rows with four assessment columns, used for Class 1–4. oneseven lists rows
     * with seven columns, used for every other class or batch.
     */
    private ListView onefour,oneseven;
    /**
     * topHeader sits over the four-column list and bottomHeader over the seven-column list.
     * inveisble holds the extra E–G header columns, and the report and title methods switch it on
     * only for the seven-column case.
     */
    private LinearLayout topHeader,bottomHeader,topOneFour,inveisble;
    /**
     * tv_first to tv_seven get the assessment titles from topAseesmentsset, prefixed "A. " through
     * "G. ". The last three are filled only for seven-column classes.
     */
    private TextView yearSearch,tv_first,tv_second,tv_third,tv_four,tv_five,tv_six,tv_seven;

    /**
     * Copied from MyPref and SessionHandler by getteacherinfo and reused by both class-list
     * requests. school_type is also a path segment in every request URL.
     */
    private String conmection_id, loginData,school_id,auth_code,school_type,teacher_id;
    /**
     * Spinner positions index straight into these lists, so each list's order must match the name
     * array built from it in setSpinner or setSpinnerCenter.
     */
    private List<ClassList> mclasslist=new ArrayList<>();
    private List<ClassListCenter> mclasslistCenter=new ArrayList<>();
    private MyPref myPref;
    private static final String TAG = "StudentAssignReportNewA";

    /**
     * Index 0 is a placeholder with no month number. Indices 1–12 map to monthno 1–12 in
     * setMonthSpinner, so "Jan" at index 1 gives 1.
     */
    private String[] string={"month","Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    /**
     * BATCHID is the mapping_id of the chosen class and goes to the server as mapping_id.
     * CLASSNAME picks the four- or seven-column path. month is the spinner text, and Year is the
     * trimmed text of the year picker.
     */
    private String BATCHID,CLASSNAME,month,Year;
    /**
     * Starts at 0 and changes only when a real month name is picked. Choosing the placeholder
     * later leaves the previous number in place.
     */
    private int monthno;
    /**
     * Both report lists are rebuilt at the start of each search, so rows from an earlier search
     * are not carried over.
     */
    private List<StudentAssessmentCollectionOne> mCollectioOnetoFour;
    private List<StudentAssessmentCollectionTwo> mCollectionOnetoSeven;

    /**
     * A new adapter is built and set on each search that returns rows.
     */
    private AssignmentTopListViewRecordShow assignmentTopListViewRecordShow;
    private AssignmentBottomListViewRecordShow assignmentBottomListViewRecordShow;


    /**
     * findViewByid must run first because it sets mContext and myPref. setMonthSpinner builds its
     * adapter with mContext, and getteacherinfo reads from myPref.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.studentassinment_report_new);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        findViewByid();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setMonthSpinner();
        // With no connection, no class list is loaded and the class spinner stays empty until the
        // activity is opened again.
        if (CheckInternetConnection.checkInternetConnection(StudentAssignReportShowActivity.this)) {
            getteacherinfo();
        } else {

            Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Searching needs a class, a month and a year, all set by earlier user actions. Tapping the
     * year text only opens the picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_report_button:
                Log.d(TAG, "onItemSelected: "+Year + " "+month);
                if(CheckInternetConnection.checkInternetConnection(StudentAssignReportShowActivity.this)) {
                    // Year is set only by the year picker, and month only by the month spinner.
                    // Both must be set, and the placeholder is refused because it has no month
                    // number. A class must have loaded too, or there is nothing to search.
                    if (!TextUtils.isEmpty(CLASSNAME) && !TextUtils.isEmpty(Year) && !TextUtils.isEmpty(month)&& !month.equalsIgnoreCase("month")) {

                        if(CheckInternetConnection.checkInternetConnection(StudentAssignReportShowActivity.this)){
                            // Matches the names "Class 1" to "Class 4" exactly, ignoring case, so
                            // "class 3" takes the four-column path. Any other name, such as "Class
                            // 5" or any batch name from the center list, takes the seven-column
                            // path.
                            if (CLASSNAME.equalsIgnoreCase("Class 1") || CLASSNAME.equalsIgnoreCase("Class 2") || CLASSNAME.equalsIgnoreCase("Class 3") || CLASSNAME.equalsIgnoreCase("Class 4") ) {
                                Log.d(TAG, "getBatchDetailOne: "+BATCHID);
                                getBatchDetailOne(BATCHID);
                            } else {
                                Log.d(TAG, "getBatchDetailTwo: "+BATCHID);
                                getBatchDetailTwo(BATCHID);
                            }
                        }else {
                            Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "First select date and month", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(mContext,"Network Problem Try Agian",Toast.LENGTH_SHORT).show();
                }
                break;

            // The year comes only from the picker, because the year TextView is not used as a text
            // input.
            case R.id.selectYear:
                getCurrentYear();

                break;
        }
    }


    /**
     * Posts mapping_id, month number and year to school_type + "getAssessmentReport". It turns the
     * "Data" array into rows with keys a–d and a serial number, then shows them in onefour under
     * topHeader.
     */
    private void getBatchDetailOne(final String class_id) {
        mCollectioOnetoFour = new ArrayList<>();
        mCollectioOnetoFour.clear();

        String url = AppUrl.BASE_URL_INTERNAL + school_type+"getAssessmentReport";
        Log.d(TAG, "getAssessmentReport: "+url);
        AppUrl.showProgressDialog(StudentAssignReportShowActivity.this);
        RequestQueue requestQueue = AppUrl.getRequestQueue(getApplicationContext());
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: JSONArrayResponse " + response);
                if (response != null ) {
                    try{

                        // The seven-column header and the E–G columns are hidden and the
                        // four-column header is shown before parsing, so only the matching header
                        // layout is visible for this report.
                        bottomHeader.setVisibility(View.GONE);
                        inveisble.setVisibility(View.GONE);
                        topHeader.setVisibility(View.VISIBLE);
                        JSONObject jsonObject = new JSONObject(response);
                        // Status is compared to AppConstent.Sueess ignoring case. Only then is
                        // "Data" read and the server's Message shown.
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                            Toast.makeText(mContext, ""+jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            JSONArray jsonObject1=jsonObject.getJSONArray("Data");
                            // Each element of "Data" becomes one row, and sno counts from 1, so
                            // the third element gets 3. If a row lacks any of the five keys,
                            // getString throws and the catch below runs, so no adapter is set for
                            // that response.
                            for(int i=0;i<jsonObject1.length();i++){
                                JSONObject jsonObject2= jsonObject1.getJSONObject(i);
                                String stdName=jsonObject2.getString("student_name");
                                String a=jsonObject2.getString("a");
                                String b=jsonObject2.getString("b");
                                String c=jsonObject2.getString("c");
                                String d=jsonObject2.getString("d");
                                StudentAssessmentCollectionOne ml=new StudentAssessmentCollectionOne();
                                ml.setA(a);
                                ml.setB(b);
                                ml.setC(c);
                                ml.setD(d);
                                ml.setSno(i+1);
                                ml.setName(stdName);
                                mCollectioOnetoFour.add(ml);
                            }

                        }else {
                            topHeader.setVisibility(View.GONE);
                            Toast.makeText(mContext, "Assessments not submitted yet", Toast.LENGTH_SHORT).show();
                        }

                        // The list is also empty when the status check failed, so both the
                        // empty-data case and the non-success case hide the header here.
                        if(mCollectioOnetoFour.size()>0){
                            Log.d(TAG, "onResponse: JSONArrayNew: " + mCollectioOnetoFour.toString());
                            // Replaces any adapter from an earlier search, so the list shows only
                            // this response.
                            assignmentTopListViewRecordShow = new AssignmentTopListViewRecordShow(mCollectioOnetoFour, mContext);
                            onefour.setAdapter(assignmentTopListViewRecordShow);
                        }else{
                            topHeader.setVisibility(View.GONE);
                            Toast.makeText(mContext, "Assessments not submitted yet", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        Toast.makeText(mContext, "Assessments not submitted yet", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }else {
                    topHeader.setVisibility(View.GONE);
                    Toast.makeText(mContext, "Assessments not submitted yet", Toast.LENGTH_SHORT).show();
                }

                // Runs after the success, empty and parse-failure paths alike, because the catch
                // above does not return.
                AppUrl.hideProgreesDialog(mContext);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network or server error the four-column header is hidden and the progress
                // dialog shown before the request is dismissed.
                topHeader.setVisibility(View.GONE);
                Log.d(TAG, "onResponse: JSONArrayResponse: "+error.toString());
                AppUrl.hideProgreesDialog(mContext);
                Toast.makeText(mContext, "Assessments not submitted yet", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                final HashMap<String, String> params = new HashMap<>();
                params.put("connection_id",myPref.getConnectonData());
                params.put("auth_code",SessionHandler.getInstance().get(StudentAssignReportShowActivity.this, AppConstent.auth_code));
                params.put("mapping_id",class_id);
                params.put("month", String.valueOf(monthno));
                params.put("year",  Year);


                Log.d(TAG, "checkassessmentshow: "+params.keySet());

                return params;
            }
        };
        // An 80000 ms timeout with 0 retries and a backoff multiplier of 1.0 makes a single
        // attempt that may wait up to 80 seconds.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0f));
        requestQueue.add(postRequest);
    }
    /**
     * Same endpoint and parameters as getBatchDetailOne, but each row takes keys a–g and goes into
     * oneseven under bottomHeader, with the E–G columns shown.
     */
    private void getBatchDetailTwo(final String class_id) {
        mCollectionOnetoSeven = new ArrayList<>();
        mCollectionOnetoSeven.clear();

        String url = AppUrl.BASE_URL_INTERNAL + school_type+"getAssessmentReport";
        Log.d(TAG, "getAssessmentReport: "+url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        StringRequest getRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Switches to the seven-column layout before checking the response. The failure
                // branches below then hide bottomHeader again.
                bottomHeader.setVisibility(View.VISIBLE);
                inveisble.setVisibility(View.VISIBLE);
                topHeader.setVisibility(View.GONE);
                Log.d(TAG, "onResponse: showAssess: " + response);
                if (response != null ) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A non-success status skips parsing and leaves the list empty, which
                        // leads to the "not submitted" branch below.
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                            Toast.makeText(mContext, ""+jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            JSONArray jsonObject1=jsonObject.getJSONArray("Data");
                            // Serial numbers count from 1, so the first student gets 1. A missing
                            // key in any row throws JSONException and goes to the catch below, so
                            // no adapter is set.
                            for (int j = 0; j < jsonObject1.length(); j++) {

                                JSONObject jsonObject2= jsonObject1.getJSONObject(j);

                                String stdName=jsonObject2.getString("student_name");
                                String a=jsonObject2.getString("a");
                                String b=jsonObject2.getString("b");
                                String c=jsonObject2.getString("c");
                                String d=jsonObject2.getString("d");
                                String e=jsonObject2.getString("e");
                                String f=jsonObject2.getString("f");
                                String g=jsonObject2.getString("g");
                                StudentAssessmentCollectionTwo ml=new StudentAssessmentCollectionTwo();
                                ml.setA(a);
                                ml.setB(b);
                                ml.setC(c);
                                ml.setD(d);
                                ml.setE(e);
                                ml.setF(f);
                                ml.setG(g);
                                ml.setSno(j+1);
                                ml.setName(stdName);
                                mCollectionOnetoSeven.add(ml);
                            }

                        }
                        // An adapter is built only when at least one row was parsed. Otherwise the
                        // seven-column header is hidden again.
                        if(mCollectionOnetoSeven.size()>0){
                            Log.d(TAG, "mCollectionOnetoSeven: "+mCollectionOnetoSeven.size());
                            assignmentBottomListViewRecordShow= new AssignmentBottomListViewRecordShow(mCollectionOnetoSeven,mContext);
                            oneseven.setAdapter(assignmentBottomListViewRecordShow);
                        }else {
                            bottomHeader.setVisibility(View.GONE);
                            Toast.makeText(mContext,"Assssment not submitted yet",Toast.LENGTH_SHORT).show();
                        }
                        AppUrl.hideProgreesDialog(mContext);

                    }  catch (JSONException e) {
                        bottomHeader.setVisibility(View.GONE);
                        Toast.makeText(mContext,"Assssment not submitted yet",Toast.LENGTH_SHORT).show();

                        e.printStackTrace();

                    }
                }else{
                    bottomHeader.setVisibility(View.GONE);
                    Toast.makeText(mContext,"Assessment not submitted yet",Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext,"Assessment not submitted yet",Toast.LENGTH_SHORT).show();
                AppUrl.hideProgreesDialog(mContext);
                bottomHeader.setVisibility(View.GONE);
                System.out.println(error.getMessage());
            }
        }){
            // Sends the same keys as getBatchDetailOne: connection_id, auth_code, mapping_id,
            // month and year.
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("connection_id",myPref.getConnectonData());
                hashMap.put("auth_code",SessionHandler.getInstance().get(StudentAssignReportShowActivity.this, AppConstent.auth_code));
                hashMap.put("mapping_id",class_id);
                hashMap.put("month", String.valueOf(monthno));
                hashMap.put("year",  Year);
                Log.d(TAG, "checkassessmentshow: "+hashMap.toString());

                return hashMap;
            }
        };
        //adding the string request to request queue
        getRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0f));
        queue.add(getRequest);


    }

    /**
     * The up arrow in the action bar behaves like the back button and returns true to mark the
     * event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Opens MonthYearPickerDialogAssisnment. Only the year from its callback is used, because the
     * month comes from the month spinner.
     */
    private void getCurrentYear() {

        MonthYearPickerDialogAssisnment fragment=new MonthYearPickerDialogAssisnment();
        fragment.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int newyear, int yearOfmonth, int dayOfMonth) {
                Log.v(TAG, "onDateSet: "+newyear+" "+yearOfmonth);
                // The picked year goes into the static AppUrl.SetCurrentYear, is shown in
                // yearSearch, and is read back from that view as the trimmed string stored in
                // Year.
                AppUrl.SetCurrentYear = String.valueOf(newyear).trim();
                yearSearch.setText(AppUrl.SetCurrentYear);
                Year = yearSearch.getText().toString().trim();
                Log.d(TAG, "onDateSet: "+Year);
            }
        });
        // The fragment manager owns the dialog, which is shown under this tag.
        fragment.show(getSupportFragmentManager(), "MonthYearPickerDialogAssisnment");

    }

    /**
     * Needs non-empty login data, then reads connection, auth, teacher, school and school-type
     * values into fields. A class-list request starts only when teacher_id and school_id are both
     * non-empty and there is a connection.
     */
    private void getteacherinfo() {

        // If getLoginData returns null, loginData keeps its earlier value. TextUtils.isEmpty below
        // treats null the same as an empty string.
        if (myPref.getLoginData() != null) {
            loginData = myPref.getLoginData();
            Log.d(TAG, "studentlist: login data found");
        }
        if (!TextUtils.isEmpty(loginData)) {
            try {
                conmection_id = myPref.getConnectonData();
                auth_code = SessionHandler.getInstance().get(StudentAssignReportShowActivity.this, AppConstent.auth_code);
                teacher_id=SessionHandler.getInstance().get(StudentAssignReportShowActivity.this,AppConstent.id);
                school_id=SessionHandler.getInstance().get(StudentAssignReportShowActivity.this,AppConstent.school_id);
                school_type=SessionHandler.getInstance().get(this,AppConstent.alig_type);


                Log.d(TAG, "getteacherinfo: " + conmection_id+" "+teacher_id+" "+school_type+" "+school_id);

                // When either id is empty, nothing is requested and no message is shown, so the
                // class spinner stays empty.
                if(!TextUtils.isEmpty(teacher_id) && !TextUtils.isEmpty(school_id)){
                    if(CheckInternetConnection.checkInternetConnection(StudentAssignReportShowActivity.this)) {
                        // Only a school_type equal to "schoolApi/", ignoring case, uses the school
                        // list, which reads class_name. Any other value, including empty, uses the
                        // center list, which reads batch_name.
                        if (!TextUtils.isEmpty(school_type) && school_type.equalsIgnoreCase("schoolApi/")) {
                            getClassListSchool();
                        } else {
                            getClassListCenter();
                        }
                    }else {

                        Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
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
     * Posts connection, auth, school and teacher ids to school_type + "getClasses". Each "Data"
     * entry becomes a ClassList of mapping_id and class_name, and setSpinner runs only if the list
     * ends up non-empty.
     */
    private void getClassListSchool() {
        String url = AppUrl.BASE_URL_INTERNAL + school_type+"getClasses";

        Log.d(TAG, "getClassList: "+url);

        // Cleared before the request so that a repeated load does not add duplicate entries to the
        // spinner source.
        mclasslist.clear();


        RequestQueue queue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(StudentAssignReportShowActivity.this);

        StringRequest getRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {
                    // An empty body is not parsed and is shown as an empty toast. A non-success
                    // status below is skipped with no message.
                    if(!response.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                            JSONArray jsonElements = jsonObject.getJSONArray("Data");

                            Log.d(TAG, "student: " + jsonElements.toString());
                            Log.d(TAG, "student: " + jsonElements.length());

                            if (jsonElements.length() > 0) {
                                Log.d(TAG, "size: " + jsonElements.length());
                                for (int i = 0; i < jsonElements.length(); i++) {

                                    JSONObject jObj = jsonElements.getJSONObject(i);
                                    String id = jObj.getString("mapping_id");
                                    String class_name = jObj.getString("class_name");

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
                                    String message = "Record not found!";
                                    Toast.makeText(StudentAssignReportShowActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                String message = "Record not found!";
                                Toast.makeText(StudentAssignReportShowActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        Toast.makeText(StudentAssignReportShowActivity.this, ""+response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after every parse outcome, including JSON errors, so the progress dialog
                // started above is always dismissed on a response.
                AppUrl.hideProgreesDialog(StudentAssignReportShowActivity.this);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(StudentAssignReportShowActivity.this);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("connection_id", conmection_id);
                hashMap.put("auth_code", auth_code);
                hashMap.put("school_id",school_id);
                hashMap.put("teacher_id", teacher_id);


                Log.d(TAG, "getClasslist: "+hashMap.toString());

                return hashMap;
            }
        };
        //adding the string request to request queue
        getRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0f));
        queue.add(getRequest);
    }

    /**
     * Same flow as getClassListSchool, but each entry reads batch_name into a ClassListCenter and
     * the result goes to setSpinnerCenter.
     */
    private void getClassListCenter() {
        String url = AppUrl.BASE_URL_INTERNAL + school_type+"getClasses";

        Log.d(TAG, "getClassList: "+url);

        // Cleared for the same reason as mclasslist: a reload must not duplicate entries.
        mclasslistCenter.clear();


        RequestQueue queue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(StudentAssignReportShowActivity.this);

        StringRequest getRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {
                    // Same handling as the school variant: an empty body is shown as a toast, and
                    // a non-success status is skipped silently.
                    if(!response.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                            JSONArray jsonElements = jsonObject.getJSONArray("Data");

                            Log.d(TAG, "student: " + jsonElements.toString());
                            Log.d(TAG, "student: " + jsonElements.length());

                            if (jsonElements.length() > 0) {
                                Log.d(TAG, "size: " + jsonElements.length());
                                for (int i = 0; i < jsonElements.length(); i++) {

                                    JSONObject jObj = jsonElements.getJSONObject(i);
                                    String id = jObj.getString("mapping_id");
                                    String class_name = jObj.getString("batch_name");

                                    Log.d(TAG, "classlist: " + id + " " + class_name);

                                    ClassListCenter classList = new ClassListCenter();
                                    classList.setMapping_id(id);
                                    classList.setBatch_name(class_name);


                                    mclasslistCenter.add(classList);
                                }
                                Log.d(TAG, "size: " + mclasslistCenter.size());
                                if (mclasslistCenter.size() > 0) {
                                    setSpinnerCenter();
                                } else {
                                    String message = "Record not found!";
                                    Toast.makeText(StudentAssignReportShowActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                String message = "Record not found!";
                                Toast.makeText(StudentAssignReportShowActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        Toast.makeText(StudentAssignReportShowActivity.this, ""+response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppUrl.hideProgreesDialog(StudentAssignReportShowActivity.this);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(StudentAssignReportShowActivity.this);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("connection_id", conmection_id);
                hashMap.put("auth_code", auth_code);
                hashMap.put("school_id",school_id);
                hashMap.put("teacher_id", teacher_id);


                Log.d(TAG, "getClasslist: "+hashMap.toString());

                return hashMap;
            }
        };
        //adding the string request to request queue
        getRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0f));
        queue.add(getRequest);
    }

    /**
     * Builds the name array in list order, so spinner position i maps back to mclasslist.get(i). A
     * Spinner reports its first item as selected once the adapter is set, so the first class is
     * chosen and its titles load without a tap.
     */
    private void setSpinner() {
        try {
            String[] classname = new String[mclasslist.size()];
            for (int i = 0; i < mclasslist.size(); i++) {
                ClassList classlder = mclasslist.get(i);

                classname[i] = classlder.getClass_name();

            }
            ArrayAdapter<String> ahadpter = new ArrayAdapter<String>(StudentAssignReportShowActivity.this, android.R.layout.simple_dropdown_item_1line, classname);
            assignreport_select_class_spinner.setAdapter(ahadpter);
            assignreport_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {

                    // The position comes from the adapter built above, so it is always within
                    // mclasslist as long as the list is not changed while the spinner shows it.
                    ClassList classId = mclasslist.get(position);

                    // Overwritten on every selection. The search button always uses the latest
                    // chosen class.
                    BATCHID = classId.getMapping_id();
                    CLASSNAME = classId.getClass_name();

                    Log.d(TAG, "classid: " + BATCHID+" "+CLASSNAME);
                    if(CheckInternetConnection.checkInternetConnection(StudentAssignReportShowActivity.this)) {

                        // The header titles are requested again on each selection, because whether
                        // four or seven of them are shown depends on the new CLASSNAME.
                        topAseesmentsset(BATCHID);
                    }else {

                        Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setSpinner for center batches: batch_name fills the spinner, and CLASSNAME takes the
     * batch name, which sends batches to the seven-column report unless one is named "Class 1" to
     * "Class 4".
     */
    private void setSpinnerCenter() {
        try {
            String[] classname = new String[mclasslistCenter.size()];
            for (int i = 0; i < mclasslistCenter.size(); i++) {
                ClassListCenter classlder = mclasslistCenter.get(i);

                classname[i] = classlder.getBatch_name();

            }
            ArrayAdapter<String> ahadpter = new ArrayAdapter<String>(StudentAssignReportShowActivity.this, android.R.layout.simple_dropdown_item_1line, classname);
            assignreport_select_class_spinner.setAdapter(ahadpter);
            assignreport_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {

                    ClassListCenter classId = mclasslistCenter.get(position);

                    BATCHID = classId.getMapping_id();
                    CLASSNAME = classId.getBatch_name();

                    Log.d(TAG, "classid: " + BATCHID+" "+CLASSNAME);
                    if(CheckInternetConnection.checkInternetConnection(StudentAssignReportShowActivity.this)) {

                        topAseesmentsset(BATCHID);
                    }else {

                        Toast.makeText(mContext,AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets mContext and myPref, binds every view, registers the two click targets, and hides all
     * three result headers, so nothing shows until a title or report response arrives.
     */
    private void findViewByid() {
        findViewById(R.id.search_report_button).setOnClickListener(this);

        mContext=this;
        myPref= new MyPref(StudentAssignReportShowActivity.this);

        assignreport_select_class_spinner=(Spinner)findViewById(R.id.assignreport_select_class_spinner);
        selectionMonth=(Spinner)findViewById(R.id.selectmonth);
        yearSearch=(TextView)findViewById(R.id.selectYear);
        yearSearch.setOnClickListener(this);

        tv_first=findViewById(R.id.first_assessment);
        tv_second=findViewById(R.id.second_assessment);
        tv_third=findViewById(R.id.third_assessment);
        tv_four=findViewById(R.id.forth_assessment);
        tv_five=findViewById(R.id.fifth_assessment);
        tv_six=findViewById(R.id.sixth_assessment);
        tv_seven=findViewById(R.id.seventh_assessment);

        onefour=(ListView)findViewById(R.id.showassignmentList15);
        topHeader=(LinearLayout)findViewById(R.id.topcontaineronetofive);
        topHeader.setVisibility(View.GONE);
        oneseven=(ListView)findViewById(R.id.showassignmentList18);
        bottomHeader=(LinearLayout)findViewById(R.id.bottomheader);
        bottomHeader.setVisibility(View.GONE);
        inveisble=(LinearLayout)findViewById(R.id.sevencaseinvisible);
        inveisble.setVisibility(View.GONE);
    }

    /**
     * Posts master_list_name "assessment" to school_type + "getMasterList" and writes the returned
     * titles into the header. BATCHID is not sent, so the titles are the same for any class; only
     * how many are shown changes.
     */
    private void topAseesmentsset(String BATCHID) {

        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getMasterList";
        Log.d(TAG, "getMasterList: "+url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        StringRequest getRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {
                    if (!response.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                            Toast.makeText(StudentAssignReportShowActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            JSONArray jsonObject1 = jsonObject.getJSONArray("Data");

                            // Titles are read by position, with element 0 as A, 1 as B and so on.
                            // They are not matched by any key.
                            if (jsonObject1.length() > 0) {

                                try {
                                    // Uses the same Class 1–4 rule as onClick. "Class 2" fills A–D
                                    // and hides the E–G columns, while any other name fills A–G
                                    // and shows them.
                                    if (CLASSNAME.equalsIgnoreCase("Class 1") || CLASSNAME.equalsIgnoreCase("Class 2") || CLASSNAME.equalsIgnoreCase("Class 3") || CLASSNAME.equalsIgnoreCase("Class 4") ) {
                                        inveisble.setVisibility(View.GONE);
                                        JSONObject jobj = jsonObject1.getJSONObject(0);
                                        tv_first.setText("A. " + jobj.getString("title"));

                                        JSONObject jobj4 = jsonObject1.getJSONObject(1);
                                        tv_second.setText("B. " + jobj4.getString("title"));

                                        JSONObject jobj2 = jsonObject1.getJSONObject(2);
                                        tv_third.setText("C. " + jobj2.getString("title"));

                                        JSONObject jobj1 = jsonObject1.getJSONObject(3);
                                        tv_four.setText("D. " + jobj1.getString("title"));
                                    } else {
                                        inveisble.setVisibility(View.VISIBLE);
                                        JSONObject jobj = jsonObject1.getJSONObject(0);
                                        tv_first.setText("A. " + jobj.getString("title"));

                                        JSONObject jobj4 = jsonObject1.getJSONObject(1);
                                        tv_second.setText("B. " + jobj4.getString("title"));

                                        JSONObject jobj2 = jsonObject1.getJSONObject(2);
                                        tv_third.setText("C. " + jobj2.getString("title"));

                                        JSONObject jobj1 = jsonObject1.getJSONObject(3);
                                        tv_four.setText("D. " + jobj1.getString("title"));

                                        JSONObject jobj6 = jsonObject1.getJSONObject(4);
                                        tv_five.setText("E. " + jobj6.getString("title"));

                                        JSONObject jobj7 = jsonObject1.getJSONObject(5);
                                        tv_six.setText("F. " + jobj7.getString("title"));

                                        JSONObject jobj8 = jsonObject1.getJSONObject(6);
                                        tv_seven.setText("G. " + jobj8.getString("title"));
                                    }
                                } catch (Exception x) {
                                    x.printStackTrace();
                                }

                            } else {
                                String message = "interest not found!";
                                Toast.makeText(StudentAssignReportShowActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            }
                        }else {

                            String message = "interest not found!";
                            Toast.makeText(StudentAssignReportShowActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(StudentAssignReportShowActivity.this, ""+response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppUrl.hideProgreesDialog(StudentAssignReportShowActivity.this);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(StudentAssignReportShowActivity.this);
            }
        }) {
            // Sends no class or month, only the connection, the auth code and the master list
            // name.
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("connection_id", myPref.getConnectonData());
                hashMap.put("auth_code", SessionHandler.getInstance().get(StudentAssignReportShowActivity.this,AppConstent.auth_code));
                hashMap.put("master_list_name", "assessment");

                Log.d(TAG, "community: "+hashMap.toString());

                return hashMap;
            }
        };
        //adding the string request to request queue
        getRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0f));
        queue.add(getRequest);

    }

    /**
     * The listener maps the selected name to monthno through the chain below, so "Mar" gives 3.
     * The placeholder "month" matches no branch and leaves monthno unchanged. The Spinner reports
     * position 0 when it first lays out, so month starts as "month".
     */
    private void setMonthSpinner() {
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, string);
        selectionMonth.setAdapter(stringArrayAdapter);
        selectionMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The text is read from the spinner rather than from position, so the chain works
                // by name, ignoring case, and position 0 never becomes a number.
                month = selectionMonth.getSelectedItem().toString();
                if (month.equalsIgnoreCase("Jan")) {
                    monthno = 1;
                } else if (month.equalsIgnoreCase("Feb")) {
                    monthno = 2;
                } else if (month.equalsIgnoreCase("Mar")) {
                    monthno = 3;
                } else if (month.equalsIgnoreCase("Apr")) {
                    monthno = 4;
                } else if (month.equalsIgnoreCase("May")) {
                    monthno = 5;
                } else if (month.equalsIgnoreCase("Jun")) {
                    monthno = 6;
                } else if (month.equalsIgnoreCase("Jul")) {
                    monthno = 7;
                } else if (month.equalsIgnoreCase("Aug")) {
                    monthno = 8;
                } else if (month.equalsIgnoreCase("Sep")) {
                    monthno = 9;
                } else if (month.equalsIgnoreCase("Oct")) {
                    monthno = 10;
                } else if (month.equalsIgnoreCase("Nov")) {
                    monthno = 11;
                } else if (month.equalsIgnoreCase("Dec")) {
                    monthno = 12;
                }
                Log.d(TAG, "onItemSelected: " + month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
