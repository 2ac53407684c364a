/*
 * Lets a logged-in teacher pick a class or batch and a from/to date range, then fetches and lists
 * each student's attendance totals for that range. On creation it binds the views, records the
 * current day, month and year, and reads login and session values; these decide whether the school
 * or the center class list is requested, and that list fills the spinner whose selection sets
 * class_id. Two picker dialogs write the start and end labels, and the start's day, month and year
 * are kept in fields so the end picker can reject an earlier date. The search button posts the
 * credentials, class_id and both label texts, and the returned rows fill the month panel's list.
 * Each request goes through AppUrl's queue and shows a progress dialog, which both the success and
 * the error callbacks hide.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.SessionHandler;
import com.fenvobex.www.alig.adapters.AttendanceReportAdapter;
import com.fenvobex.www.alig.adapters.TodayAdapter;
import com.fenvobex.www.alig.helper.CheckInternetConnection;
import com.fenvobex.www.alig.models.AttendanceModel;
import com.fenvobex.www.alig.models.ClassList;
import com.fenvobex.www.alig.models.ClassListCenter;
import com.fenvobex.www.alig.models.TodayModel;
import com.fenvobex.www.alig.utils.AppConstent;
import com.fenvobex.www.alig.utils.AppUrl;
import com.fenvobex.www.alig.utils.DateUtils;
import com.fenvobex.www.alig.utils.MonthYearPickerDialog;
import com.fenvobex.www.alig.utils.MonthYearPickerDialogTo;
import com.fenvobex.www.alig.utils.MyPref;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick handles the start label, end label and search
 * button by switching on the view id.
 */
public class StudentAttendanceReportActivity extends AppCompatActivity implements View.OnClickListener {
    String SendingFrom, SendtingTo;
    /**
     * One-based current month, set by getCurrentYearMonth from Calendar's zero-based MONTH plus
     * one.
     */
    private int month;
    /**
     * Class entries from the school request, in the same order as the spinner items, so a spinner
     * position indexes the matching entry.
     */
    private List<ClassList> mclasslist;
    /**
     * Batch entries from the center request, used in place of mclasslist when school_type is not
     * the school value.
     */
    private List<ClassListCenter> mclasslistcenter;
    private Context mContext;
    private Spinner attendance_report_select_class_spinner;
    private LinearLayout today_tab, month_tab;
    private TextView start_date, end_date, searchButton;
    private static final String TAG = "StudentAttendanceReport";
    private MyPref myPref;
    private String loginData;
    /**
     * Filled by getteacherinfo from MyPref and SessionHandler and null before it runs; school_type
     * is both a path segment in every request URL and the switch between the school and center
     * class requests.
     */
    private String conmection_id, auth_code, school_id, teacher_id, school_type;
    private AttendanceReportAdapter attendanceReportAdapter;
    private List<TodayModel> today = new ArrayList<>();
    /**
     * Rows of the last search; reused across searches and cleared at the start of each one, so
     * results never pile up.
     */
    private List<AttendanceModel> monthlistData = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Mapping id of the selected spinner entry, posted as mapping_id; it stays an empty string
     * until the spinner reports a selection.
     */
    private String class_id = "";
    private String secondData;
    private String getTimeType = "";
    private TodayAdapter todayAdapter;
    private RecyclerView todayrecycler;
    /**
     * Two-digit day and month strings with a leading zero below ten, built by getCurrentYearMonth.
     */
    private String currentMonth = "";
    private String currrentYear = "";
    private int year;
    private String currentDate = "";

    private String monthYearStr;
    /**
     * Output pattern for formatMonthYear: abbreviated month name and four-digit year.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");
    /**
     * Input pattern for formatMonthYear, matching year-month-day text.
     */
    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Start date as chosen in the first picker; all three stay 0 until a start is picked, which
     * makes the end picker's start key 0, so any end date is accepted then.
     */
    private int yearInt;
    private int daysInt;
    private int monthInt;
    private String[] time = {"Today", "Month"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setIds must run before anything else here, because it assigns mContext, myPref and every
        // view that the later steps and the offline toast use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_report_fragment);

        setIds();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Records the current date fields and publishes the current year to AppUrl before any
        // request is made.
        getCurrentYearMonth();

        // Class lists are requested only when online; offline, the spinner stays empty and only a
        // message is shown.
        if (CheckInternetConnection.checkInternetConnection(StudentAttendanceReportActivity.this)) {
            getteacherinfo();
        } else {
            Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds views, gives both lists a vertical LinearLayoutManager, and registers this activity as
     * click listener for the two date labels and the search button.
     */
    private void setIds() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.monthlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        todayrecycler = findViewById(R.id.attendance_report_today_record);
        todayrecycler.setLayoutManager(new LinearLayoutManager(this));
        today_tab = findViewById(R.id.todat_tab);
        month_tab = findViewById(R.id.month_tab);
        // Both result panels stay hidden until a search response decides which one to show.
        today_tab.setVisibility(View.GONE);
        month_tab.setVisibility(View.GONE);
        // mContext is only assigned here, so toasts built with it are valid only after setIds has
        // run.
        mContext = this;
        attendance_report_select_class_spinner = findViewById(R.id.attendance_report_select_class_spinner);
        start_date = findViewById(R.id.attendance_report_start_date_label);
        end_date = findViewById(R.id.attendance_report_end_date_label);
        searchButton = findViewById(R.id.search_report_button);

        myPref = new MyPref(StudentAttendanceReportActivity.this);

        start_date.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        end_date.setOnClickListener(this);

    }

    /**
     * Opens the start-date dialog; the chosen values are both stored and formatted into the start
     * label.
     */
    private void monthYearPicker() {
        MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();

        pickerDialog.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Kept in fields, not only shown in the label, so monthYearPickerTwo can compare
                // the end date against them as numbers.
                daysInt = dayOfMonth;
                monthInt = month;
                yearInt = year;
                // The label text produced by DateUtils is exactly what the search later posts as
                // from_date.
                String realDate = DateUtils.dateFormate(String.valueOf(daysInt), String.valueOf(monthInt), String.valueOf(yearInt));
                start_date.setText(realDate);

            }
        });
        pickerDialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
    }

    /**
     * Opens the end-date dialog and accepts the picked date only if it is not earlier than the
     * stored start date.
     */
    private void monthYearPickerTwo() {
        MonthYearPickerDialogTo pickerDialog = new MonthYearPickerDialogTo();

        pickerDialog.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                // end date must not lie before the chosen start date
                long picked = year * 10000L + month * 100L + dayOfMonth;
                // Packing year, month and day into one number keeps date order because month stays
                // below 100 and day below 100; in one year, month 1 day 31 gives a tail of 131 and
                // month 2 day 1 gives 201, so the later date is larger.
                long start = yearInt * 10000L + monthInt * 100L + daysInt;
                // Equal keys pass, so an end date on the same day as the start is accepted.
                if (picked >= start) {
                    String realdateto = DateUtils.dateFormate(String.valueOf(dayOfMonth), String.valueOf(month), String.valueOf(year));
                    end_date.setText(realdateto);
                } else {
                    Toast.makeText(mContext, "Please select proper date", Toast.LENGTH_SHORT).show();
                    // Clearing the label means a rejected date leaves no end date to be posted as
                    // to_date.
                    end_date.setText("");
                    String realdateto = DateUtils.dateFormate(String.valueOf(dayOfMonth), String.valueOf(month), String.valueOf(year));
                }
            }
        });
        pickerDialog.show(getSupportFragmentManager(), "MonthYearPickerDialogTo");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; other ids fall through with no action.
        switch (v.getId()) {
            case R.id.attendance_report_start_date_label:
                monthYearPicker();
                break;

            case R.id.attendance_report_end_date_label:
                monthYearPickerTwo();
                break;

            case R.id.search_report_button:
                try {
                    if (CheckInternetConnection.checkInternetConnection(StudentAttendanceReportActivity.this)) {

                        // The search runs when at least one of the two labels has text; only when
                        // both are empty is the date message shown.
                        if (!TextUtils.isEmpty(start_date.getText().toString().trim()) || !TextUtils.isEmpty(end_date.getText().toString().trim())) {
                            getStudentRecordsMonths();
                        } else {
                            Toast.makeText(mContext, AppConstent.msgdate, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "check your network", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                }
                break;
        }
    }

    /**
     * Posts the chosen class and date range to the attendance report endpoint and fills the month
     * list from the Data array; every failure path hides the month panel and shows a toast.
     */
    private void getStudentRecordsMonths() {
        // Cleared before the request, so a failed search also leaves no rows from the previous
        // search in the list.
        monthlistData.clear();
        // The URL is built from school_type, so getteacherinfo must have loaded it; while it is
        // null the concatenation inserts the text null into the path.
        final String url = AppUrl.BASE_URL_INTERNAL + school_type + "getAttendanceReport";
        Log.d(TAG, "getAttendanceReport: " + url);
        // Every call shares the app's one request queue.
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        // The progress dialog shown here is hidden in both the response and the error listener.
        AppUrl.showProgressDialog(this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        try {
                            // The month panel is shown first and hidden again by each branch that
                            // finds no usable rows; the today panel is always hidden for this
                            // report.
                            month_tab.setVisibility(View.VISIBLE);
                            today_tab.setVisibility(View.GONE);
                            if (!response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("Status");
                                // When Status is not the success value, the month panel is hidden
                                // as for an empty list.
                                if (status.equalsIgnoreCase(AppConstent.Sueess)) {
                                    JSONArray jsonElements = jsonObject.getJSONArray("Data");
                                    Log.d(TAG, "monthstudent: " + jsonElements.toString());
                                    Log.d(TAG, "monthstudent: " + jsonElements.length());
                                    // An empty Data array is treated the same as a missing status:
                                    // panel hidden and the not-found toast shown.
                                    if (jsonElements.length() > 0) {
                                        Log.d(TAG, "size: " + jsonElements.length());
                                        AttendanceModel classList;
                                        for (int i = 0; i < jsonElements.length(); i++) {
                                            // getString throws JSONException for any missing
                                            // field, which drops into the catch below, so one
                                            // incomplete row fails the whole response.
                                            JSONObject onjects = jsonElements.getJSONObject(i);
                                            String total_days = onjects.getString("total_days");
                                            String student_id = onjects.getString("student_id");
                                            String student_name = onjects.getString("student_name");
                                            String no_of_days_present = onjects.getString("no_of_days_present");
                                            String no_of_days_absent = onjects.getString("no_of_days_absent");
                                            classList = new AttendanceModel();
                                            // Serial numbers count from 1, so the third row of
                                            // Data gets sno 3.
                                            classList.setSno(i + 1);
                                            classList.setTotal_days(total_days);
                                            classList.setStudent_id(student_id);
                                            classList.setStudent_name(student_name);
                                            classList.setNo_of_days_absent(no_of_days_absent);
                                            classList.setNo_of_days_present(no_of_days_present);
                                            monthlistData.add(classList);
                                        }
                                        Log.d(TAG, "monthsize: " + monthlistData.size());

                                        if (monthlistData.size() > 0) {
                                            month_tab.setVisibility(View.VISIBLE);
                                            // A new adapter is created for each search rather than
                                            // refreshing an existing one.
                                            todayAdapter = new TodayAdapter(monthlistData, StudentAttendanceReportActivity.this);
                                            recyclerView.setAdapter(todayAdapter);
                                        } else {
                                            month_tab.setVisibility(View.GONE);
                                            Toast.makeText(StudentAttendanceReportActivity.this, "Records not found!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        month_tab.setVisibility(View.GONE);
                                        Toast.makeText(StudentAttendanceReportActivity.this, "Records not found!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    month_tab.setVisibility(View.GONE);
                                    Toast.makeText(StudentAttendanceReportActivity.this, "Records not found!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                month_tab.setVisibility(View.GONE);
                                Toast.makeText(StudentAttendanceReportActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            month_tab.setVisibility(View.GONE);
                            Toast.makeText(StudentAttendanceReportActivity.this, "Records not found!", Toast.LENGTH_SHORT).show();
                        }
                        // Placed after the try/catch so the dialog is also hidden when parsing
                        // fails with JSONException.
                        AppUrl.hideProgreesDialog(StudentAttendanceReportActivity.this);

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.d("TAG", "Error = " + error);
                        AppUrl.hideProgreesDialog(StudentAttendanceReportActivity.this);
                        // On a network error or timeout the panel is hidden in the same way as for
                        // an empty result.
                        month_tab.setVisibility(View.GONE);
                        Toast.makeText(StudentAttendanceReportActivity.this, "Records not found!", Toast.LENGTH_SHORT).show();

                    }
                }
        ) {

            @Override
            public Map<String, String> getParams() {
                // Volley sends this map as form fields of the POST body; getParams runs when the
                // request is sent, so it reads the label texts at that moment.
                Map<String, String> params = new HashMap<String, String>();
                params.put("connection_id", conmection_id);
                params.put("auth_code", auth_code);
                // class_id is whatever the spinner last set, or an empty string if nothing was
                // selected.
                params.put("mapping_id", class_id);
                params.put("from_date", start_date.getText().toString().trim());
                params.put("to_date", end_date.getText().toString().trim());
                Log.d(TAG, "attandencelist: " + params.keySet());
                return params;
            }
        };
        // An 80000 ms timeout with 0 retries means one attempt that may wait up to 80 seconds
        // before the error listener runs.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0f));
        requestQueue.add(postRequest);
    }

    /**
     * Loads the login and session values and starts the matching class-list request; it does
     * nothing further when teacher_id or school_id is empty.
     */
    private void getteacherinfo() {
        // loginData keeps its previous value (null at first) when MyPref has no login data, which
        // the check below treats as empty.
        if (myPref.getLoginData() != null) {
            loginData = myPref.getLoginData();
            Log.d(TAG, "studentlist: login data found");
        }
        if (!TextUtils.isEmpty(loginData)) {
            try {
                conmection_id = myPref.getConnectonData();
                auth_code = SessionHandler.getInstance().get(StudentAttendanceReportActivity.this, AppConstent.auth_code);
                teacher_id = SessionHandler.getInstance().get(StudentAttendanceReportActivity.this, AppConstent.id);
                school_id = SessionHandler.getInstance().get(StudentAttendanceReportActivity.this, AppConstent.school_id);
                // school_type comes from the session and decides both the URL prefix and which
                // class request is sent.
                school_type = SessionHandler.getInstance().get(StudentAttendanceReportActivity.this, AppConstent.alig_type);
                Log.d(TAG, "getteacherinfo: " + teacher_id + " " + school_type + " " + school_id);
                // Without both a teacher id and a school id no class list is requested and no
                // message is shown.
                if (!TextUtils.isEmpty(teacher_id) && !TextUtils.isEmpty(school_id)) {
                    if (CheckInternetConnection.checkInternetConnection(StudentAttendanceReportActivity.this)) {
                        // Only the exact value schoolApi/ (ignoring case) selects the school
                        // request; any other value, including empty, selects the center request.
                        if (!TextUtils.isEmpty(school_type) && school_type.equalsIgnoreCase("schoolApi/")) {
                            getClassListSchool();
                        } else {
                            getClassListCenter();
                        }

                    } else {
                        Toast.makeText(mContext, AppConstent.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception x) {
                // Any failure while reading session values is printed and leaves the spinner
                // empty.
                x.printStackTrace();
            }
        } else {
            Toast.makeText(StudentAttendanceReportActivity.this, "We not get student list", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the spinner with class names from mclasslist and updates class_id whenever a class is
     * selected.
     */
    private void setSpinner() {
        try {
            // The names array has the same length and order as mclasslist, which is why position
            // can index mclasslist directly in onItemSelected.
            final String[] classlist = new String[mclasslist.size()];
            for (int i = 0; i < mclasslist.size(); i++) {
                classlist[i] = mclasslist.get(i).getClass_name();
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, classlist);
            attendance_report_select_class_spinner.setAdapter(arrayAdapter);
            attendance_report_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Selecting an item only stores its mapping id; the report is fetched only
                    // when the search button is pressed.
                    class_id = mclasslist.get(position).getMapping_id();
                    Log.d(TAG, "onItemSelected: " + class_id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setSpinner but for center batches, showing batch_name and reading mapping_id from
     * mclasslistcenter.
     */
    private void setSpinnerCenter() {
        try {
            final String[] classlist = new String[mclasslistcenter.size()];
            for (int i = 0; i < mclasslistcenter.size(); i++) {
                classlist[i] = mclasslistcenter.get(i).getBatch_name();
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, classlist);
            attendance_report_select_class_spinner.setAdapter(arrayAdapter);
            attendance_report_select_class_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    class_id = mclasslistcenter.get(position).getMapping_id();
                    Log.d(TAG, "onItemSelected: " + class_id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the school's classes for this teacher and passes the parsed list to setSpinner.
     */
    private void getClassListSchool() {
        // A new list is created per call, so the spinner listener built earlier keeps working on
        // the list it was given only if no newer call replaces it.
        mclasslist = new ArrayList<>();
        final String url = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + url);
        mclasslist.clear();
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        try {
                            if (!response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("Status");
                                // A non-success status has no else branch, so the spinner stays
                                // empty with no toast; only the dialog is hidden.
                                if (status.equalsIgnoreCase(AppConstent.Sueess)) {
                                    JSONArray jsonElements = jsonObject.getJSONArray("Data");
                                    Log.d(TAG, "student: " + jsonElements.toString());
                                    Log.d(TAG, "student: " + jsonElements.length());
                                    if (jsonElements.length() > 0) {
                                        Log.d(TAG, "size: " + jsonElements.length());
                                        ClassList classList;
                                        for (int i = 0; i < jsonElements.length(); i++) {
                                            JSONObject onjects = jsonElements.getJSONObject(i);
                                            // Each entry needs both mapping_id and class_name; a
                                            // missing key throws and ends parsing of the whole
                                            // list.
                                            String id = onjects.getString("mapping_id");
                                            String class_name = onjects.getString("class_name");
                                            Log.d(TAG, "classlist: " + id + " " + class_name);
                                            classList = new ClassList();
                                            classList.setMapping_id(id);
                                            classList.setClass_name(class_name);
                                            mclasslist.add(classList);
                                        }
                                        Log.d(TAG, "size: " + mclasslist.size());

                                        if (mclasslist.size() > 0) {
                                            setSpinner();
                                        } else {
                                            Toast.makeText(StudentAttendanceReportActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(StudentAttendanceReportActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(StudentAttendanceReportActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after parsing in all cases, including JSONException, so the dialog
                        // never stays open after a response.
                        AppUrl.hideProgreesDialog(StudentAttendanceReportActivity.this);
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        // On error only the dialog is hidden; the user sees no message and the
                        // spinner stays empty.
                        AppUrl.hideProgreesDialog(StudentAttendanceReportActivity.this);
                    }
                }
        ) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("connection_id", conmection_id);
                params.put("auth_code", auth_code);
                // Both class-list requests post the same four fields; they differ only in the
                // field read from each Data entry.
                params.put("school_id", school_id);
                params.put("teacher_id", teacher_id);
                Log.d(TAG, "getClasslist: " + params.keySet());
                return params;
            }
        };
        // One attempt, up to 80 seconds, as for the report request.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0f));
        requestQueue.add(postRequest);
    }

    /**
     * Requests the center's batches and passes the parsed list to setSpinnerCenter; the flow
     * mirrors getClassListSchool.
     */
    private void getClassListCenter() {
        mclasslistcenter = new ArrayList<>();
        final String url = AppUrl.BASE_URL_INTERNAL + school_type + "getClasses";
        Log.d(TAG, "getClassList: " + url);
        mclasslistcenter.clear();
        RequestQueue requestQueue = AppUrl.getRequestQueue(this);
        AppUrl.showProgressDialog(this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        try {
                            if (!response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("Status");
                                if (status.equalsIgnoreCase(AppConstent.Sueess)) {
                                    JSONArray jsonElements = jsonObject.getJSONArray("Data");
                                    Log.d(TAG, "student: " + jsonElements.toString());
                                    Log.d(TAG, "student: " + jsonElements.length());
                                    if (jsonElements.length() > 0) {
                                        Log.d(TAG, "size: " + jsonElements.length());
                                        ClassListCenter classList;
                                        for (int i = 0; i < jsonElements.length(); i++) {
                                            JSONObject onjects = jsonElements.getJSONObject(i);
                                            String id = onjects.getString("mapping_id");
                                            // Center responses carry batch_name instead of
                                            // class_name; the value is stored as the batch name.
                                            String class_name = onjects.getString("batch_name");
                                            Log.d(TAG, "classlist: " + id + " " + class_name);
                                            classList = new ClassListCenter();
                                            classList.setMapping_id(id);
                                            classList.setBatch_name(class_name);
                                            mclasslistcenter.add(classList);
                                        }
                                        Log.d(TAG, "size: " + mclasslistcenter.size());

                                        if (mclasslistcenter.size() > 0) {
                                            setSpinnerCenter();
                                        } else {
                                            Toast.makeText(StudentAttendanceReportActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(StudentAttendanceReportActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(StudentAttendanceReportActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Hides the dialog after parsing whether it succeeded or threw
                        // JSONException.
                        AppUrl.hideProgreesDialog(StudentAttendanceReportActivity.this);
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        AppUrl.hideProgreesDialog(StudentAttendanceReportActivity.this);
                    }
                }
        ) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("connection_id", conmection_id);
                params.put("auth_code", auth_code);
                params.put("school_id", school_id);
                params.put("teacher_id", teacher_id);
                Log.d(TAG, "getClasslist: " + params.keySet());
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(80000, 0, 1.0f));
        requestQueue.add(postRequest);
    }

    /**
     * Parses text with the year-month-day pattern and reformats it with the abbreviated
     * month-and-year pattern; the numeric day is dropped.
     */
    String formatMonthYear(String stringDate) {
        Date date = null;
        try {
            // A ParseException is printed and date stays null, which is then passed to format.
            date = input.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Reads today's date once, fills the padded day and month strings and the year field, and
     * publishes the year through AppUrl.
     */
    private void getCurrentYearMonth() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the month number a person would
        // write.
        month = calendar.get(Calendar.MONTH) + 1;
        int month2 = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        // Day 7 becomes 07 and day 17 stays 17, so currentDate is always two characters.
        if (day < 10) {
            currentDate = "0" + day;
        } else {
            currentDate = String.valueOf(day);
        }

        // month2 holds the same value as month; a month of 3 gives currentMonth 03 and a month of
        // 11 gives 11.
        if (month2 < 10) {
            currentMonth = String.valueOf(month);
            currentMonth = "0" + currentMonth;
            Log.d(TAG, "getCurrentYearMonth: " + currentMonth);
        } else {
            currentMonth = String.valueOf(month);
        }
        // Stored in a static field of AppUrl, where other screens can read the current year as a
        // string.
        AppUrl.SetCurrentYear = String.valueOf(year);
        Log.d(TAG, "studentAttendenceReport = " + month);
        // The string passed here is not zero-padded, which parsing still accepts because
        // SimpleDateFormat ignores the pattern's letter count for numeric fields when parsing.
        Log.d(TAG, "studentAttendenceReport = " + formatMonthYear(year + "-" + month + "-" + day));


    }
}
