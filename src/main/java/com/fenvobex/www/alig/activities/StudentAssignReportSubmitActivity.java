/*
 * Lets a teacher pick a class or batch, see this month's assessment titles, load that class's
 * students with a selection per assessment, and post the whole set as one report. onCreate reads
 * the session and fetches classes from either the school or the center endpoint. Choosing a
 * spinner entry sends a title request and a check request, and a success status from the check
 * loads the students. CLASSNAME decides the layout: Class 1 to Class 4 get four columns, A to D,
 * and any other name gets seven, A to G. Which student list is non-empty decides which submit
 * method the confirm dialog calls.
 */
package com.fenvobex.www.alig.activities;

import android.content.Context;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.SessionHandler;
import com.fenvobex.www.alig.adapters.OneFourAssessmentAdapter;
import com.fenvobex.www.alig.adapters.OneSevenAssessmentAdapter;
import com.fenvobex.www.alig.dialogs.ProgressDialogFragment;
import com.fenvobex.www.alig.helper.CheckInternetConnection;
import com.fenvobex.www.alig.models.ClassList;
import com.fenvobex.www.alig.models.ClassListCenter;
import com.fenvobex.www.alig.models.InterestModelAssignMent;
import com.fenvobex.www.alig.models.InterestModelAssignMentTwo;
import com.fenvobex.www.alig.utils.AppConstent;
import com.fenvobex.www.alig.utils.AppUrl;
import com.fenvobex.www.alig.utils.DateUtils;
import com.fenvobex.www.alig.utils.MyPref;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request goes through AppUrl's queue as a form POST to BASE_URL_INTERNAL plus school_type
 * plus an endpoint name, with a fixed timeout and zero retries. Every reply is parsed as JSON, and
 * its Status field is compared, ignoring case, with AppConstent.Sueess before anything else is
 * read.
 */
public class StudentAssignReportSubmitActivity extends AppCompatActivity {


    private static final String TAG = "StudentAssignReportTod";
    //spinner for select class
    private Spinner assessment_report_select_class_spinner;

    /**
     * Name of the selected class or batch, set only by the two spinner listeners. reSetData,
     * topAseesmentsset and checkassessmentsubmitornot compare it with the literal names Class 1 to
     * Class 4, ignoring case. So a center batch whose batch_name is, say, class 3 also gets the
     * four-column layout, while Class 4A gets seven.
     */
    private String CLASSNAME;
    /**
     * Hidden at start and after a successful submission. A student load shows it when its reply
     * arrives, and every failure path hides it again.
     */
    private LinearLayout bottomLayout;
    private TextView searchbutton;


    /**
     * Only tested for emptiness in getteacherinfo: if the saved login data is null or empty, the
     * class list is never requested and a toast says so.
     */
    private String loginData;
    /**
     * conmection_id and auth_code are read once in getteacherinfo and used only by the two
     * class-list requests. Every later request reads the same keys again from myPref and
     * SessionHandler at the moment it is sent.
     */
    private String conmection_id;
    private String auth_code;
    /**
     * Mapping id of the selected spinner entry. reSetData passes it to the student loaders to
     * reload the current class without a new selection.
     */
    private String class_id;
    private String teacher_id;

    /**
     * Filled by getClassListSchool from class_name entries. Spinner position i maps to element i,
     * so this list must keep its order between setSpinner and a selection.
     */
    private List<ClassList> mclasslist = new ArrayList<>();
    /**
     * Center counterpart of mclasslist, filled from batch_name entries and indexed by the
     * setSpinnerCenter listener.
     */
    private List<ClassListCenter> mclasslistCenter = new ArrayList<>();

    /**
     * Created in findviewbyid, not here, so every reader depends on onCreate having run that
     * method first.
     */
    private MyPref myPref;
    private Context mContext;
    private TextView mMonthNow;
    private TextView mSelectYearNow;
    /**
     * Header over the four-column list. It is shown only with a four-column reply and hidden
     * whenever a seven-column load starts or any load fails.
     */
    private LinearLayout mHeaderA;

    private ListView onefourAssessmentList;
    /**
     * Row that topAseesmentsset hides for Class 1 to 4 and shows for any other class. The
     * seven-column loader shows it with its reply.
     */
    private LinearLayout onetoSevenAssessments;

    /**
     * Container shown only when a seven-column reply arrives. The four-column loader and every
     * failure path hide it.
     */
    private LinearLayout containermany;
    private ListView onesevenAssessmentList;
    private TextView tv_first;
    private TextView tv_second;
    private TextView tv_third;
    private TextView tv_four;
    private TextView tv_five;
    private TextView tv_six;
    private TextView tv_seven;

    /**
     * Current month as 1 to 12, after the +1 in getCurrentMonthNumber, and the current year as a
     * number.
     */
    private int monthnumber;
    private int yearnumber;
    /**
     * currentYesr is the year as text. currentmonth keeps Calendar's zero-based month as text, so
     * in March it holds 2, not 3.
     */
    String currentYesr;
    String currentmonth;
    /**
     * Path segment read from the session and inserted between BASE_URL_INTERNAL and each endpoint
     * name. The value schoolApi/ also selects the school class list over the center one.
     */
    private String school_type;
    private String school_id;
    /**
     * Students of a Class 1 to 4 class. setDialog tests only this list's size to choose the
     * four-column submit, which is why getStudentListMore empties it.
     */
    private List<InterestModelAssignMent> onefourassessment = new ArrayList<>();

    /**
     * Students of any other class. getStudentListMore rebuilds it and submitonetoseveneport sends
     * it.
     */
    private List<InterestModelAssignMentTwo> onesevenassessment = new ArrayList<>();
    /**
     * Static and public, so it outlives this activity instance. setdata fills it with 1 to 5, and
     * both loaders hand it to every student model through setmList.
     */
    public  static List<String> onetwofive = new ArrayList<>();
    /**
     * A new adapter is built around the current list on each successful load; the old one is not
     * refreshed.
     */
    private OneFourAssessmentAdapter onefourAdapter;
    private OneSevenAssessmentAdapter onesevenAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.studentassinment_report_today);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // findviewbyid must come first. It creates myPref and sets mContext, which getteacherinfo
        // and the offline toasts use, and it finds mMonthNow, which getCurrentMonthNumber writes
        // into.
        findviewbyid();
        getCurrentMonthNumber();
        setcurrent();
        // Fills the shared 1 to 5 options before any reply can build student models from it.
        setdata();
        Log.d(TAG, "dndjjre: "+DateUtils.getCurrentMonthAssessments());

        //hide bottomlayout
        bottomLayout.setVisibility(View.GONE);
        //activity transition animation
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        //get teacher info get data
        if (CheckInternetConnection.checkInternetConnection(this)) {
            // Starts the chain: credentials first, then the class list, then the spinner selection
            // drives every later request.
            getteacherinfo();
        } else {
            Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //reset button to reset the data
        findViewById(R.id.reset_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // onStart runs on every return to the screen, so this listener is set again each
                // time. setOnClickListener replaces the earlier listener, so one tap still runs
                // reSetData once.
                if (CheckInternetConnection.checkInternetConnection(StudentAssignReportSubmitActivity.this)) {
                    reSetData();
                } else {
                    Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * Reloads the student list for the current class without repeating the check request. It needs
     * CLASSNAME and class_id from an earlier spinner selection, since nothing else assigns them.
     * The name test is the same as in the listeners: Class 2 reloads the four-column list and any
     * other name the seven-column one. Both loaders build fresh models, so selections made since
     * the last load are dropped.
     */
    private void reSetData() {
        if (CheckInternetConnection.checkInternetConnection(this)) {
            if (CLASSNAME.equalsIgnoreCase("Class 1") || CLASSNAME.equalsIgnoreCase("Class 2") || CLASSNAME.equalsIgnoreCase("Class 3") || CLASSNAME.equalsIgnoreCase("Class 4")) {
                Log.d(TAG, "onResponse: four access");
                getStudentListOnetoFoue(class_id);
            } else {
                Log.d(TAG, "onResponse: seven access");
                getStudentListMore(class_id);
            }
        } else {
            Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // submit button for the submit the stu in report
        findViewById(R.id.submit_assessment_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only asks for confirmation. The dialog itself picks which list to post.
                setDialog();
            }
        });
    }


    /**
     * Loads saved login and session values and picks the class-list endpoint. A request is sent
     * only when loginData, teacher_id and school_id are all non-empty and a connection is present.
     * If the teacher or school id is missing, the method ends with no message. A school_type equal
     * to schoolApi/ in any letter case selects getClassListSchool; an empty or different value
     * selects getClassListCenter.
     */
    private void getteacherinfo() {
        //retrived saved logindata the data in myPref
        if (myPref.getLoginData() != null) {
            loginData = myPref.getLoginData();
            Log.d(TAG, "StudentAssessment: login data found");
        }

        if (!TextUtils.isEmpty(loginData)) {

            try {
                conmection_id = myPref.getConnectonData();
                auth_code = SessionHandler.getInstance().get(this, AppConstent.auth_code);
                teacher_id = SessionHandler.getInstance().get(this, AppConstent.id);
                school_id = SessionHandler.getInstance().get(this, AppConstent.school_id);
                school_type = SessionHandler.getInstance().get(this, AppConstent.alig_type);
                Log.d(TAG, "getteacherinfo: " + conmection_id + " " + teacher_id + " " + school_type + " " + school_id);
                if (!TextUtils.isEmpty(teacher_id) && !TextUtils.isEmpty(school_id)) {
                    if (CheckInternetConnection.checkInternetConnection(this)) {


                        // Example: a school_type of schoolApi/ sends the request to
                        // BASE_URL_INTERNAL followed by schoolApi/getClasses.
                        if (!TextUtils.isEmpty(school_type) && school_type.equalsIgnoreCase("schoolApi/")) {

                            getClassListSchool();

                        } else {
                            getClassListCenter();
                        }
                    } else {
                        Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {

                // Any exception while reading the session is only logged, and the spinner stays
                // empty.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "We not get student list", Toast.LENGTH_SHORT).show();
        }
    }

    //get class list and menu fill in spinner
    private void getClassListCenter() {
        // Posts the teacher's credentials and reads Data as an array of objects carrying
        // mapping_id and batch_name. Each object becomes a ClassListCenter. The list is cleared
        // first, so a repeat call replaces the old entries instead of appending to them.
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + url);
        mclasslistCenter.clear();
        // Every call shares the app's one RequestQueue.
        RequestQueue queue = AppUrl.getRequestQueue(this);
        // The dialog shown here is hidden on every path through both listeners, including a JSON
        // error.
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {
                    if (!response.isEmpty()) {

                        JSONObject jsonObject = new JSONObject(response);
                        // If Status is not a success, the spinner stays empty and no message is
                        // shown; only the dialog is dismissed below.
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                            JSONArray jsonElements = jsonObject.getJSONArray("Data");
                            Log.d(TAG, "student: " + jsonElements.toString());
                            Log.d(TAG, "student: " + jsonElements.length());

                            if (jsonElements.length() > 0) {
                                Log.d(TAG, "size: " + jsonElements.length());

                                // getString throws if an entry lacks mapping_id or batch_name.
                                // Control then jumps to the catch, with earlier entries already
                                // added but no spinner built.
                                for (int i = 0; i < jsonElements.length(); i++) {
                                    JSONObject object = jsonElements.getJSONObject(i);

                                    String id = object.getString("mapping_id");
                                    String class_name = object.getString("batch_name");
                                    Log.d(TAG, "classlist: " + id + " " + class_name);
                                    //set the ClassList model

                                    ClassListCenter classList = new ClassListCenter();
                                    classList.setMapping_id(id);
                                    classList.setBatch_name(class_name);
                                    mclasslistCenter.add(classList);
                                }

                                Log.d(TAG, "size: " + mclasslistCenter.size());
                                //call the spinner batch
                                if (mclasslistCenter.size() > 0) {
                                    //spinner for the class list
                                    setSpinnerCenter();
                                } else {
                                    Toast.makeText(StudentAssignReportSubmitActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(StudentAssignReportSubmitActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();

                            }
                        }
                    } else {
                        // Reached only when the body is empty, so this toast shows empty text.
                        Toast.makeText(StudentAssignReportSubmitActivity.this, "" + response, Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                //dismiss process dialog
                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                //dismiss process dialog failed
                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Volley sends the map returned by getParams as form fields in the POST body, not
                // as HTTP headers, whatever the variable is called.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("connection_id", conmection_id);
                headers.put("auth_code", auth_code);
                headers.put("school_id", school_id);
                headers.put("teacher_id", teacher_id);
                Log.d(TAG, "getClasslist: " + headers.keySet());
                return headers;
            }
        };
        // 80000 ms timeout and a retry count of 0: a slow request fails after its one attempt
        // instead of being resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    private void getClassListSchool() {

        // Same flow as getClassListCenter, posting the same four fields to the same getClasses
        // path. It differs only in reading class_name into ClassList models and handing off to
        // setSpinner.
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + url);
        mclasslist.clear();
        RequestQueue queue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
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

                                    String id = object.getString("mapping_id");
                                    // School replies name the class in class_name, where center
                                    // replies use batch_name.
                                    String class_name = object.getString("class_name");
                                    Log.d(TAG, "classlist: " + id + " " + class_name);
                                    //set the ClassList model

                                    ClassList classList = new ClassList();
                                    classList.setMapping_id(id);
                                    classList.setClass_name(class_name);
                                    mclasslist.add(classList);
                                }

                                Log.d(TAG, "size: " + mclasslist.size());
                                //call the spinner batch
                                if (mclasslist.size() > 0) {
                                    //spinner for the class list
                                    setSpinner();
                                } else {
                                    Toast.makeText(StudentAssignReportSubmitActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(StudentAssignReportSubmitActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();

                            }
                        }
                    } else {
                        Toast.makeText(StudentAssignReportSubmitActivity.this, "" + response, Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                //dismiss process dialog
                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                //dismiss process dialog failed
                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("connection_id", conmection_id);
                headers.put("auth_code", auth_code);
                headers.put("school_id", school_id);
                headers.put("teacher_id", teacher_id);
                Log.d(TAG, "getClasslist: " + headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    //set spinner for class list
    private void setSpinner() {
        try {

            // Builds the display array in list order, so adapter position i and mclasslist index i
            // name the same class.
            String[] str = new String[mclasslist.size()];
            for (int i = 0; i < mclasslist.size(); i++) {
                str[i] = mclasslist.get(i).getClass_name();
            }

            final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, str);
            assessment_report_select_class_spinner.setAdapter(adapter);

            // A Spinner also reports its initial selection once it is laid out, so the first class
            // loads without a tap. Each later pick starts a new pair of requests.
            assessment_report_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                    //set the value of the student list
                    CLASSNAME = mclasslist.get(position).getClass_name();
                    class_id = mclasslist.get(position).getMapping_id();
                    Log.d(TAG, "assessmentonItemSelected: " + class_id + " " + CLASSNAME);
                    if (CheckInternetConnection.checkInternetConnection(StudentAssignReportSubmitActivity.this)) {
                        // Both branches make the same two calls. The four-column or seven-column
                        // layout is chosen later, when their replies read CLASSNAME.
                        if (CLASSNAME.equalsIgnoreCase("Class 1") || CLASSNAME.equalsIgnoreCase("Class 2") || CLASSNAME.equalsIgnoreCase("Class 3") || CLASSNAME.equalsIgnoreCase("Class 4")) {
                            Log.d(TAG, "assessmentreport: class one to four " + class_id+" "+CLASSNAME);
                            // topAseesmentsset and checkassessmentsubmitornot are queued together,
                            // so their replies can arrive in either order. Each reads CLASSNAME
                            // only when its reply arrives, so a newer selection made in the
                            // meantime decides the layout.
                            topAseesmentsset();
                            checkassessmentsubmitornot(mclasslist.get(position).getMapping_id());
                        } else {
                            Log.d(TAG, "assessmentreport: class four to seven " + class_id);
                            topAseesmentsset();
                            checkassessmentsubmitornot(mclasslist.get(position).getMapping_id());
                        }
                    } else {
                        Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        } catch (Exception e) {
            // An index outside the list, or any other exception, is only logged, and the selection
            // is ignored.
            e.printStackTrace();
        }
    }

    //set spinner for batch list
    private void setSpinnerCenter() {
        try {

            // Mirror of setSpinner over mclasslistCenter. A batch counts as four-column only when
            // its batch_name equals Class 1 to Class 4 ignoring case: class 4 matches, Class 4A
            // does not.
            String[] str = new String[mclasslistCenter.size()];
            for (int i = 0; i < mclasslistCenter.size(); i++) {
                str[i] = mclasslistCenter.get(i).getBatch_name();
            }

            final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, str);
            assessment_report_select_class_spinner.setAdapter(adapter);

            assessment_report_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                    //set the value of the student list
                    CLASSNAME = mclasslistCenter.get(position).getBatch_name();
                    class_id = mclasslistCenter.get(position).getMapping_id();
                    Log.d(TAG, "assessmentonItemSelected: " + class_id + " " + CLASSNAME);
                    if (CheckInternetConnection.checkInternetConnection(StudentAssignReportSubmitActivity.this)) {
                        if (CLASSNAME.equalsIgnoreCase("Class 1") || CLASSNAME.equalsIgnoreCase("Class 2") || CLASSNAME.equalsIgnoreCase("Class 3") || CLASSNAME.equalsIgnoreCase("Class 4")) {
                            Log.d(TAG, "assessmentreport: class one to four " + class_id+" "+CLASSNAME);
                            topAseesmentsset();
                            checkassessmentsubmitornot(mclasslistCenter.get(position).getMapping_id());
                        } else {
                            Log.d(TAG, "assessmentreport: class four to seven " + class_id);
                            topAseesmentsset();
                            checkassessmentsubmitornot(mclasslistCenter.get(position).getMapping_id());
                        }
                    } else {
                        Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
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

    private void findviewbyid() {
        assessment_report_select_class_spinner = findViewById(R.id.attendance_report_select_class_spinner);
        bottomLayout = findViewById(R.id.assment_bottom_layout);
        searchbutton = findViewById(R.id.search_report_button);
        mMonthNow = findViewById(R.id.selectmonth);
        // myPref and mContext are set here along with the views, so this must run before any
        // request or toast.
        myPref = new MyPref(this);
        mContext=this;
        mSelectYearNow = findViewById(R.id.selectYear);
        mHeaderA = findViewById(R.id.topcontaineronetofive);
        onefourAssessmentList=findViewById(R.id.assignmentList15);

        onetoSevenAssessments=findViewById(R.id.onetoseven);
        containermany=findViewById(R.id.bottomheader);
        onesevenAssessmentList=findViewById(R.id.assignmentList18);
        // tv_first to tv_seven receive the titles A to G from topAseesmentsset.
        tv_first=findViewById(R.id.first_assessment);
        tv_second=findViewById(R.id.second_assessment);
        tv_third=findViewById(R.id.third_assessment);
        tv_four=findViewById(R.id.forth_assessment);
        tv_five=findViewById(R.id.fifth_assessment);
        tv_six=findViewById(R.id.sixth_assessment);
        tv_seven=findViewById(R.id.seventh_assessment);




    }



    private void topAseesmentsset() {
        // Fetches the master list named assessment and writes titles into the header labels:
        // entries 0 to 3 for Class 1 to 4, and entries 0 to 6 for any other class. Example: if the
        // first Data entry has the title Reading, tv_first shows A. Reading. For a Class 2
        // selection, tv_five to tv_seven keep whatever text they held before.
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "getMasterList";
        Log.d(TAG, "getMasterList: " + url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {
                    if (!response.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                            JSONArray jsonObject1 = jsonObject.getJSONArray("Data");
                            if (jsonObject1.length()>0) {


                                try {
                                    // With too few entries, getJSONObject throws. The inner catch
                                    // shows Assessments not found, and labels written before the
                                    // failure stay. Four entries are enough for Class 1 to 4 but
                                    // not for any other class, which needs seven.
                                    if (CLASSNAME.equalsIgnoreCase("Class 1") || CLASSNAME.equalsIgnoreCase("Class 2") || CLASSNAME.equalsIgnoreCase("Class 3") || CLASSNAME.equalsIgnoreCase("Class 4")) {
                                        onetoSevenAssessments.setVisibility(View.GONE);
                                        JSONObject jsonObject2 = jsonObject1.getJSONObject(0);
                                        tv_first.setText("A. "+jsonObject2.getString("title"));
                                        JSONObject jsonObject3 = jsonObject1.getJSONObject(1);
                                        tv_second.setText("B. "+jsonObject3.getString("title"));
                                        JSONObject jsonObject4 = jsonObject1.getJSONObject(2);
                                        tv_third.setText("C. "+jsonObject4.getString("title"));
                                        JSONObject jsonObject5 = jsonObject1.getJSONObject(3);
                                        tv_four.setText("D. "+jsonObject5.getString("title"));
                                    }else {
                                        // The row is shown before the titles are read, so on a
                                        // short list it stays visible with partly updated labels.
                                        onetoSevenAssessments.setVisibility(View.VISIBLE);
                                        JSONObject jsonObject2 = jsonObject1.getJSONObject(0);
                                        tv_first.setText("A. "+jsonObject2.getString("title"));
                                        JSONObject jsonObject3 = jsonObject1.getJSONObject(1);
                                        tv_second.setText("B. "+jsonObject3.getString("title"));
                                        JSONObject jsonObject4 = jsonObject1.getJSONObject(2);
                                        tv_third.setText("C. "+jsonObject4.getString("title"));
                                        JSONObject jsonObject5 = jsonObject1.getJSONObject(3);
                                        tv_four.setText("D. "+jsonObject5.getString("title"));
                                        JSONObject jsonObject6 = jsonObject1.getJSONObject(4);
                                        tv_five.setText("E. "+jsonObject6.getString("title"));
                                        JSONObject jsonObject7 = jsonObject1.getJSONObject(5);
                                        tv_six.setText("F. "+jsonObject7.getString("title"));
                                        JSONObject jsonObject8 = jsonObject1.getJSONObject(6);
                                        tv_seven.setText("G. "+jsonObject8.getString("title"));
                                    }

                                }catch (Exception x){
                                    x.printStackTrace();

                                    Toast.makeText(StudentAssignReportSubmitActivity.this, "Assessments not found!", Toast.LENGTH_SHORT).show();
                                }


                            }else {
                                Toast.makeText(StudentAssignReportSubmitActivity.this, "Assessments not found!", Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            Toast.makeText(StudentAssignReportSubmitActivity.this, "Assessments not found!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Empty body, so this toast shows empty text.
                        Toast.makeText(StudentAssignReportSubmitActivity.this, ""+response, Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(StudentAssignReportSubmitActivity.this, "Assessments not found!", Toast.LENGTH_SHORT).show();
                }
                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                Toast.makeText(StudentAssignReportSubmitActivity.this, "Assessments not found!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<>();

                headers.put("connection_id", myPref.getConnectonData());
                // Credentials are read fresh when the request is sent, not from the fields set in
                // getteacherinfo.
                headers.put("auth_code", SessionHandler.getInstance().get(StudentAssignReportSubmitActivity.this, AppConstent.auth_code));
                headers.put("master_list_name", "assessment");
                Log.d(TAG, "Assessments: "+headers.keySet());

                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    //set report doalog to submit the repost
    private void setDialog() {

        // Confirmation only. CANCEL leaves both lists and every selection untouched, and YES sends
        // each model's current selections as they are.
        new AlertDialog.Builder(this).setTitle("Assessments Submittion").setMessage("Are you sure? you want to submit Assessments details").setPositiveButton("YES", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {


                    // The four-column list holds students only while a Class 1 to 4 class is
                    // loaded (the seven-column loader empties it); otherwise the seven-column list
                    // is sent, and an empty seven-column list still posts an empty JSON array.
                    if (onefourassessment.size()>0){
                        Log.d(TAG, "onClick: submitonetofoureport "+onefourassessment.size());
                        submitonetofoureport();
                    }else {
                        Log.d(TAG, "onClick:submitonetoseveneport "+onesevenassessment.size());
                        submitonetoseveneport();
                    }
            }

            //when click no finish the dialog
        }).setNegativeButton("CANCEL", new AlertDialog.OnClickListener() {
            // The empty handler still closes the dialog, because AlertDialog buttons dismiss it by
            // default.
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    private void getCurrentMonthNumber() {

        // Shows the month before the current one. For monthnumber 2 to 12, the month label gets
        // the previous month and the year label the current year; for example, March (3) shows Feb
        // and the current year. For January only the month label is set, to Dec, and the year
        // label keeps the text the layout gives it.
        Calendar cal = Calendar.getInstance();
        //0 base thai se 1 Jan se.
        monthnumber = cal.get(Calendar.MONTH) + 1;
        yearnumber = cal.get(Calendar.YEAR);
        Log.d(TAG, "getCurrentMonthNumber: " + monthnumber + " " + yearnumber);

        //show the previous month on text view
        if (monthnumber == 1) {
            mMonthNow.setText(getCurrentmonth(12));

        } else if (monthnumber == 2) {
            Log.d(TAG, "getCurrentMonthNumber: Yes");
            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(1));
        } else if (monthnumber == 3) {

            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(2));
        } else if (monthnumber == 4) {

            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(3));
        } else if (monthnumber == 5) {

            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(4));
        } else if (monthnumber == 6) {

            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(5));
        } else if (monthnumber == 7) {

            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(6));
        } else if (monthnumber == 8) {

            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(7));
        } else if (monthnumber == 9) {

            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(8));
        } else if (monthnumber == 10) {

            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(9));
        } else if (monthnumber == 11) {

            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(10));
        } else if (monthnumber == 12) {

            mSelectYearNow.setText(String.valueOf(yearnumber));
            mMonthNow.setText(getCurrentmonth(11));
        }


    }

    private void setcurrent() {
        // Stores the year in the static AppUrl.SetCurrentYear, where other code can read it after
        // this screen closes. currentmonth is one less than monthnumber: in June it is 5, against
        // 6.
        Calendar cal = Calendar.getInstance();
        currentYesr = String.valueOf(cal.get(Calendar.YEAR));
        currentmonth = String.valueOf(cal.get(Calendar.MONTH));
        AppUrl.SetCurrentYear = currentYesr;
    }

    private void checkassessmentsubmitornot(String ids) {
        // Posts the mapping id with the month and year from DateUtils, the same two calls that
        // fill every submitted record. A success status shows the server message and loads the
        // students, choosing the loader by CLASSNAME. Any other status, a JSON error or a network
        // error hides the seven-column container, the four-column header and the bottom layout,
        // leaving the list views as they were.
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "checkAssessment";
        Log.d(TAG, "checkAssessment: " + url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {
                    // Hidden before parsing. The student loader called next shows its own dialog
                    // again.
                    AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {
                        Toast.makeText(StudentAssignReportSubmitActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "njdjndceewj: " + jsonObject.getString("Message"));
                        // If the device went offline while the reply was pending, the views are
                        // hidden and no student request is made.
                        if (CheckInternetConnection.checkInternetConnection(StudentAssignReportSubmitActivity.this)) {
                            if (CLASSNAME.equalsIgnoreCase("Class 1") || CLASSNAME.equalsIgnoreCase("Class 2") || CLASSNAME.equalsIgnoreCase("Class 3") || CLASSNAME.equalsIgnoreCase("Class 4")) {

                                Log.d(TAG, "onResponse: four access"+CLASSNAME);
                                getStudentListOnetoFoue(ids);
                            } else {
                                Log.d(TAG, "onResponse: seven access"+CLASSNAME);
                                getStudentListMore(ids);

                            }
                        } else {

                            //hide all views
                            containermany.setVisibility(View.GONE);
                            mHeaderA.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);
                            Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        //hide all views
                        containermany.setVisibility(View.GONE);
                        mHeaderA.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                        //dismis the dialog
                        AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                        Toast.makeText(StudentAssignReportSubmitActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    //hide all views
                    containermany.setVisibility(View.GONE);
                    mHeaderA.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    Toast.makeText(StudentAssignReportSubmitActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                    //dismis the dialog
                    AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                //hide all views
                containermany.setVisibility(View.GONE);
                mHeaderA.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                //dismiss the process dialog
                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<>();

                headers.put("connection_id", myPref.getConnectonData());
                headers.put("auth_code", SessionHandler.getInstance().get(StudentAssignReportSubmitActivity.this, AppConstent.auth_code));
                headers.put("mapping_id", ids);
                // The submit methods use the same two DateUtils calls, so the check and the report
                // name the same period unless the date changes in between.
                headers.put("month", String.valueOf(DateUtils.getCurrentMonthAssessments()));
                headers.put("year", String.valueOf(DateUtils.getCurrentYear()));
                Log.d(TAG, "checkassessmentsubmitornot: " + headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    private void getStudentListMore(final String id) {
        // Loads students for any class outside Class 1 to 4 into onesevenassessment. Emptying
        // onefourassessment here is what makes the confirm dialog choose the seven-column submit
        // afterwards.
        Log.d(TAG, "getBatchDetail: " + id);
        // A new list object replaces the field, so the previous adapter keeps its old list until a
        // successful reply sets a new adapter.
        onesevenassessment=new ArrayList<>();
        onesevenassessment.clear();
        onefourassessment.clear();
        // The four-column header and list are hidden before the request; the seven-column views
        // appear only with the reply.
        mHeaderA.setVisibility(View.GONE);
        onefourAssessmentList.setVisibility(View.GONE);

        String url = AppUrl.BASE_URL_INTERNAL + school_type +"getSchoolStudents";
        Log.d(TAG, "getSchoolStudents: " + url);

        RequestQueue queue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {
                    // Cleared again inside the reply. When two loads overlap, the later reply
                    // replaces the earlier students instead of adding to them.
                    onesevenassessment.clear();
                    // Shown before the status is read. Each failure branch below hides these three
                    // views again.
                    onetoSevenAssessments.setVisibility(View.VISIBLE);
                    containermany.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);


                    AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                        Toast.makeText(StudentAssignReportSubmitActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();

                        JSONArray jsonArray = jsonObject.getJSONArray("Data");

                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                InterestModelAssignMentTwo student = new InterestModelAssignMentTwo();

                                // Rows are numbered from 1 in reply order; the third entry gets
                                // SrNo 3.
                                student.setSrNo(i + 1);
                                student.setId(jsonObject1.getString("id"));
                                student.setBeneficiary_name(jsonObject1.getString("beneficiary_name"));
                                // Every student receives onetwofive, the options 1 to 5 filled in
                                // setdata.
                                student.setmList(onetwofive);

                                Log.d(TAG, "onesevenassessment: "+student.toString());
                                onesevenassessment.add(student);

                            }


                            if (onesevenassessment.size() > 0) {
                                Log.d(TAG, "onefourassessmentsize: " + onesevenassessment.size());
                                onesevenAdapter = new OneSevenAssessmentAdapter(onesevenassessment, StudentAssignReportSubmitActivity.this);
                                onesevenAssessmentList.setAdapter(onesevenAdapter);
                            } else {
                                //hide all views
                                onetoSevenAssessments.setVisibility(View.GONE);
                                containermany.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.GONE);
                                mHeaderA.setVisibility(View.GONE);
                                onefourAssessmentList.setVisibility(View.GONE);
                                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                                Toast.makeText(StudentAssignReportSubmitActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            onetoSevenAssessments.setVisibility(View.GONE);
                            containermany.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);
                            mHeaderA.setVisibility(View.GONE);
                            onefourAssessmentList.setVisibility(View.GONE);
                            AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                            Toast.makeText(StudentAssignReportSubmitActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A non-success status hides the layouts and shows a fixed message instead
                        // of the server's.
                        onetoSevenAssessments.setVisibility(View.GONE);

                        containermany.setVisibility(View.GONE);

                        bottomLayout.setVisibility(View.GONE);
                        mHeaderA.setVisibility(View.GONE);
                        onefourAssessmentList.setVisibility(View.GONE);
                        AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                        Toast.makeText(StudentAssignReportSubmitActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onetoSevenAssessments.setVisibility(View.GONE);
                    containermany.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    mHeaderA.setVisibility(View.GONE);
                    onefourAssessmentList.setVisibility(View.GONE);
                    Toast.makeText(StudentAssignReportSubmitActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                    AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);
                onetoSevenAssessments.setVisibility(View.GONE);
                containermany.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                mHeaderA.setVisibility(View.GONE);
                onefourAssessmentList.setVisibility(View.GONE);
                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<>();


                headers.put("connection_id", myPref.getConnectonData());
                headers.put("auth_code", SessionHandler.getInstance().get(StudentAssignReportSubmitActivity.this, AppConstent.auth_code));
                // mapping_id is the value passed in by the caller, either the selected entry's id
                // or class_id from reSetData.
                headers.put("mapping_id", id);
                Log.d(TAG, "studentAssessmentmore: " + headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }


    private void getStudentListOnetoFoue(final String id) {
        // Four-column counterpart of getStudentListMore, posting to the same getSchoolStudents
        // path. It empties onefourassessment but leaves onesevenassessment as it was. The dialog
        // still picks the four-column submit, because it tests onefourassessment first.
        Log.d(TAG, "getBatchDetail: " + id);

        onefourassessment.clear();
        // The seven-column row and container are hidden before the request; the four-column header
        // and list appear with the reply.
        onetoSevenAssessments.setVisibility(View.GONE);
        containermany.setVisibility(View.GONE);
        String url = AppUrl.BASE_URL_INTERNAL + school_type +"getSchoolStudents";
        Log.d(TAG, "getSchoolStudents: " + url);

        RequestQueue queue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                try {

                    // Shown before parsing. Each failure path below hides all five views, both
                    // layouts' parts included.
                    bottomLayout.setVisibility(View.VISIBLE);
                    mHeaderA.setVisibility(View.VISIBLE);
                    onefourAssessmentList.setVisibility(View.VISIBLE);

                    AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {

                        Toast.makeText(StudentAssignReportSubmitActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();

                        JSONArray jsonArray = jsonObject.getJSONArray("Data");

                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                InterestModelAssignMent student = new InterestModelAssignMent();

                                // Numbered from 1 in reply order, as in the seven-column loader.
                                student.setSrNo(i + 1);
                                student.setId(jsonObject1.getString("id"));
                                student.setBeneficiary_name(jsonObject1.getString("beneficiary_name"));
                                student.setmList(onetwofive);

                                onefourassessment.add(student);

                            }


                            Log.d(TAG, "onefourassessment: " + onefourassessment.size());
                            if (onefourassessment.size() > 0) {
                                onefourAdapter = new OneFourAssessmentAdapter(onefourassessment, StudentAssignReportSubmitActivity.this);
                                // From here on, onefourassessment is non-empty, so a confirm tap
                                // posts the four-column report.
                                onefourAssessmentList.setAdapter(onefourAdapter);

                            } else {
                                //hide all views
                                bottomLayout.setVisibility(View.GONE);
                                mHeaderA.setVisibility(View.GONE);
                                onefourAssessmentList.setVisibility(View.GONE);
                                containermany.setVisibility(View.GONE);
                                onetoSevenAssessments.setVisibility(View.GONE);
                                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                                Toast.makeText(StudentAssignReportSubmitActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            bottomLayout.setVisibility(View.GONE);
                            mHeaderA.setVisibility(View.GONE);
                            onefourAssessmentList.setVisibility(View.GONE);
                            containermany.setVisibility(View.GONE);
                            onetoSevenAssessments.setVisibility(View.GONE);
                            AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                            Toast.makeText(StudentAssignReportSubmitActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        bottomLayout.setVisibility(View.GONE);
                        mHeaderA.setVisibility(View.GONE);
                        onefourAssessmentList.setVisibility(View.GONE);
                        containermany.setVisibility(View.GONE);
                        onetoSevenAssessments.setVisibility(View.GONE);
                        AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                        Toast.makeText(StudentAssignReportSubmitActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    bottomLayout.setVisibility(View.GONE);
                    mHeaderA.setVisibility(View.GONE);
                    onefourAssessmentList.setVisibility(View.GONE);
                    containermany.setVisibility(View.GONE);
                    onetoSevenAssessments.setVisibility(View.GONE);

                    Toast.makeText(StudentAssignReportSubmitActivity.this, "records not found", Toast.LENGTH_SHORT).show();
                    AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error = " + error);

                bottomLayout.setVisibility(View.GONE);
                mHeaderA.setVisibility(View.GONE);
                onefourAssessmentList.setVisibility(View.GONE);
                containermany.setVisibility(View.GONE);
                onetoSevenAssessments.setVisibility(View.GONE);

                AppUrl.hideProgreesDialog(StudentAssignReportSubmitActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<>();


                headers.put("connection_id", myPref.getConnectonData());
                headers.put("auth_code", SessionHandler.getInstance().get(StudentAssignReportSubmitActivity.this, AppConstent.auth_code));
                // Same mapping id and credentials as the seven-column loader; only the model type
                // and views differ.
                headers.put("mapping_id", id);
                Log.d(TAG, "studentcommunity: " + headers.keySet());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    private void setdata() {

        // shared list, so reset it before filling to avoid duplicate options
        onetwofive.clear();
        // Options in ascending order, 1 to 5. Every student model built by either loader receives
        // this list.
        onetwofive.add("1");
        onetwofive.add("2");
        onetwofive.add("3");
        onetwofive.add("4");
        onetwofive.add("5");


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow enabled in onCreate behaves like the back button, and returning true marks
        // the navigation handled.
        onBackPressed();
        return true;
    }

    private String getCurrentmonth(int x) {

        // Maps 1 to 12 to three-letter English month names, for example 12 to Dec.
        // getCurrentMonthNumber only passes 1 to 12: the previous month, or 12 in January.
        switch (x) {
            case 1:
                return "Jan";

            case 2:
                return "Feb";

            case 3:
                return "Mar";

            case 4:
                return "Apr";

            case 5:
                return "May";

            case 6:
                return "Jun";

            case 7:
                return "Jul";

            case 8:
                return "Aug";

            case 9:
                return "Sep";

            case 10:
                return "Oct";

            case 11:
                return "Nov";

            case 12:
                return "Dec";


        }

        // Reached only for numbers outside 1 to 12.
        return null;

    }

    private void submitonetofoureport() {

        // Uses ProgressDialogFragment rather than AppUrl's dialog. Both listeners dismiss it
        // through the same fragment manager.
        ProgressDialogFragment.showProgress(getSupportFragmentManager());

        // Builds one JSON object per student before the request, so getParams only serialises the
        // array. Example record: student_id 17, month and year from DateUtils, a to d from the
        // four selections as strings, and e, f and g fixed at 0.
        JSONArray recordArray = new JSONArray();
        try {
            // With an empty list the array stays [] and is still posted. setDialog only calls this
            // when the list has students.
            if (onefourassessment.size() > 0) {
                for (InterestModelAssignMent model : onefourassessment) {

                    JSONObject attendanceObject = new JSONObject();
                    attendanceObject.put("student_id", model.getId());
                    attendanceObject.put("month",  String.valueOf(DateUtils.getCurrentMonthAssessments()));
                    attendanceObject.put("year", String.valueOf(DateUtils.getCurrentYear()));
                    //here A B C D -  are the  A input only
                    attendanceObject.put("a", String.valueOf(model.getFirstSpinnerSelection()));
                    attendanceObject.put("b", String.valueOf(model.getSecondSpinnerSelection()));
                    attendanceObject.put("c", String.valueOf(model.getThirdSpinnerSelection()));
                    attendanceObject.put("d", String.valueOf(model.getFourthSpinnerSelection()));
                    //here the other are zero
                    attendanceObject.put("e", "0");
                    attendanceObject.put("f", "0");
                    attendanceObject.put("g", "0");
                    recordArray.put(attendanceObject);


                }
            }
            // An exception while building is swallowed, so records added before it are still sent.
            Log.e("POST JSON", recordArray.toString());
        } catch (Exception e) {
        }

        // Posts to submitReport under school_type with report_type assessment, and the whole array
        // travels as one string field.
        String url = AppUrl.BASE_URL_INTERNAL + school_type + "submitReport";
        Log.d(TAG, "submitReport: " + url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("POST JSON", response);

                try {


                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {


                        Toast.makeText(StudentAssignReportSubmitActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();


                        // After a success the bottom layout is hidden. Only a later student load
                        // shows it again.
                        bottomLayout.setVisibility(View.GONE);

                    } else {
                        Toast.makeText(StudentAssignReportSubmitActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // On an unreadable reply this path shows a failure toast, as the seven-column
                    // path does.
                    Toast.makeText(StudentAssignReportSubmitActivity.this, "Oops!! Failed to submit interest. Please try again.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }


                // Runs after either branch and after a parse error, so the fragment does not stay
                // up once a reply arrives.
                ProgressDialogFragment.dismissProgress(getSupportFragmentManager());
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("POST JSON : ", "Response : " + error);
                // Network failures and timeouts end here, and the records are not resent.
                Toast.makeText(StudentAssignReportSubmitActivity.this, "Oops!! Failed to submit community. Please try again.", Toast.LENGTH_SHORT).show();

                ProgressDialogFragment.dismissProgress(getSupportFragmentManager());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("connection_id", myPref.getConnectonData());
                params.put("auth_code", SessionHandler.getInstance().get(StudentAssignReportSubmitActivity.this, AppConstent.auth_code));
                params.put("report_type", "assessment");
                // Serialised as a JSON array string in which every value is a string, because each
                // was passed through String.valueOf or given as text.
                params.put("report_data", recordArray.toString());
                Log.e("submitInterestData", "ACCESS : " + params.keySet());
                return params;
            }
        };
        // 80000 ms and zero retries: a submission that times out is not resent automatically, and
        // the user must confirm again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(80000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }

    private void submitonetoseveneport() {
        // Same request as submitonetofoureport, except that e, f and g carry real values.
        ProgressDialogFragment.showProgress(getSupportFragmentManager());

        // Built from onesevenassessment, which getStudentListMore rebuilt on its last load.
        JSONArray recordArray = new JSONArray();
        try {
            if (onesevenassessment.size() > 0) {
                for (InterestModelAssignMentTwo model : onesevenassessment) {

                    JSONObject attendanceObject = new JSONObject();
                    attendanceObject.put("student_id", model.getId());
                    attendanceObject.put("month", String.valueOf(DateUtils.getCurrentMonthAssessments()));
                    attendanceObject.put("year", String.valueOf(DateUtils.getCurrentYear()));
                    attendanceObject.put("a", String.valueOf(model.getFirstSpinnerSelection()));
                    attendanceObject.put("b", String.valueOf(model.getSecondSpinnerSelection()));
                    attendanceObject.put("c", String.valueOf(model.getThirdSpinnerSelection()));
                    attendanceObject.put("d", String.valueOf(model.getFourthSpinnerSelection()));
                    // The fifth to seventh selections fill e, f and g here, where the four-column
                    // method sends 0.
                    attendanceObject.put("e", String.valueOf(model.getFifthSpinnerSelection()));
                    attendanceObject.put("f", String.valueOf(model.getSixSpinnerSelection()));
                    attendanceObject.put("g", String.valueOf(model.getSeventhSpinnerSelection()));

                    recordArray.put(attendanceObject);

                }
            }
            Log.e("POST JSON", recordArray.toString());
        } catch (Exception e) {
        }

        String url = AppUrl.BASE_URL_INTERNAL + school_type + "submitReport";
        Log.d(TAG, "submitReport: " + url);
        RequestQueue queue = AppUrl.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("POST JSON", response);

                try {


                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equalsIgnoreCase(AppConstent.Sueess)) {


                        Toast.makeText(StudentAssignReportSubmitActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();


                        // After a success the bottom layout is hidden, as in the four-column path.
                        bottomLayout.setVisibility(View.GONE);

                    } else {
                        Toast.makeText(StudentAssignReportSubmitActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Toast.makeText(StudentAssignReportSubmitActivity.this, "Oops!! Failed to submit interest. Please try again.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }


                ProgressDialogFragment.dismissProgress(getSupportFragmentManager());
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("POST JSON : ", "Response : " + error);
                Toast.makeText(StudentAssignReportSubmitActivity.this, "Oops!! Failed to submit community. Please try again.", Toast.LENGTH_SHORT).show();

                ProgressDialogFragment.dismissProgress(getSupportFragmentManager());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("connection_id", myPref.getConnectonData());
                params.put("auth_code", SessionHandler.getInstance().get(StudentAssignReportSubmitActivity.this, AppConstent.auth_code));
                params.put("report_type", "assessment");
                // The report_data string has the same shape as the four-column report's; only the
                // values under e, f and g differ.
                params.put("report_data", recordArray.toString());
                Log.e("submitInterestData", "ACCESS : " + params.keySet());
                return params;
            }
        };
        // This request waits 40000 ms, half the four-column submit's timeout, again with no retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(40000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);


    }

}
