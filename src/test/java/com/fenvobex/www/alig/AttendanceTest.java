/*
 * Exercises attendance taking and the attendance report for a school teacher and a centre teacher.
 * Students start present, and ticking a row's checkbox flips the present flag of its
 * StudentListModel, which the tests read straight from the adapter item. After a confirmed
 * submission, a freshly built report activity is filtered by start and end date pickers and by the
 * class spinner, and a second attendance screen that day must be refused. Other tests cover reset
 * and a declined or cancelled confirm putting everyone back to present, a class change made while
 * an earlier load is pending, and the report's date checks.
 */
package com.fenvobex.www.alig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.www.alig.activities.StudentAttendanceActivity;
import com.fenvobex.www.alig.activities.StudentAttendanceReportActivity;
import com.fenvobex.www.alig.models.StudentListModel;
import com.fenvobex.www.alig.utils.AppConstent;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 and 9: taking attendance and the attendance report. */
public class AttendanceTest extends AppTest {
    /**
     * Waits until the adapter holds at least one student, so callers can tick by position straight
     * away.
     */
    private static StudentAttendanceActivity openAttendance(String mobile, String password) {
        StudentAttendanceActivity screen = openFromHome(mobile, password, R.id.ll_student_attendance, StudentAttendanceActivity.class);
        ListView students = screen.findViewById(R.id.attendance_list_view);
        waitFor(() -> students.getAdapter() != null && students.getAdapter().getCount() > 0);
        return screen;
    }

    /** Taps the tick of a student's row. */
    private static void tick(ListView list, int position) {
        // Builds the row view from the adapter instead of taking a laid-out child, so it works
        // before layout. The tests rely on the click updating the same model item that present()
        // reads.
        View row = list.getAdapter().getView(position, null, list);
        ((CheckBox) row.findViewById(R.id.attendance_row_attendance_checkbox)).performClick();
    }

    /**
     * Reads the flag from the adapter's model item rather than from any checkbox view.
     */
    private static boolean present(ListView list, int position) {
        return ((StudentListModel) list.getAdapter().getItem(position)).isPresent();
    }

    /**
     * Picks neither dates nor a class; callers do that, or click search bare to reach its refusal.
     */
    private static StudentAttendanceReportActivity openReport() {
        StudentAttendanceReportActivity report = Robolectric.buildActivity(StudentAttendanceReportActivity.class).setup().get();
        Spinner classes = report.findViewById(R.id.attendance_report_select_class_spinner);
        waitFor(() -> classes.getAdapter() != null);
        return report;
    }

    @Test
    public void anAbsentMarkReachesTheReportAndASecondAttendanceThatDayIsRefused() {
        StudentAttendanceActivity screen = openAttendance(SCHOOL_TEACHER, SCHOOL_PASSWORD);
        ListView students = screen.findViewById(R.id.attendance_list_view);
        assertEquals(3, students.getAdapter().getCount());
        assertTrue(present(students, 1));
        // Row 1 starts present and one tick makes it absent. The report must then give it one
        // total day, zero present and one absent, while row 0 shows one present day.
        tick(students, 1);
        assertFalse(present(students, 1));
        screen.findViewById(R.id.submit_attendance_button).performClick();
        confirm();
        waitForToast("Attendance submitted successfully");
        // After a successful submit the bottom layout is hidden on the same screen.
        assertEquals(View.GONE, screen.findViewById(R.id.attendance_bottom_layout).getVisibility());

        StudentAttendanceReportActivity report = openReport();
        LocalDate today = LocalDate.now();
        // Start and end both set to today limit the report to the day just submitted. The start
        // label then shows the date as LocalDate.toString writes it, year-month-day.
        pickDate(report, R.id.attendance_report_start_date_label, "MonthYearPickerDialog", today);
        pickDate(report, R.id.attendance_report_end_date_label, "MonthYearPickerDialogTo", today);
        assertEquals(today.toString(), ((TextView) report.findViewById(R.id.attendance_report_start_date_label)).getText().toString());
        report.findViewById(R.id.search_report_button).performClick();
        RecyclerView rows = report.findViewById(R.id.monthlist);
        waitFor(() -> rows.getAdapter() != null);
        // A RecyclerView creates no children until it is measured and laid out, so getChildAt
        // would return null without these two calls; 480 by 800 leaves room for the rows read
        // below.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        View diya = rows.getChildAt(1);
        assertEquals("Diya Sharma", ((TextView) diya.findViewById(R.id.s_name)).getText().toString());
        assertEquals("1", ((TextView) diya.findViewById(R.id.s_totaldays)).getText().toString());
        assertEquals("0", ((TextView) diya.findViewById(R.id.s_present_days)).getText().toString());
        assertEquals("1", ((TextView) diya.findViewById(R.id.s_upsent_days)).getText().toString());
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.s_present_days)).getText().toString());
        // Searching class position 2 must end with the month tab hidden.
        pick(report.findViewById(R.id.attendance_report_select_class_spinner), 2);
        report.findViewById(R.id.search_report_button).performClick();
        waitFor(() -> report.findViewById(R.id.month_tab).getVisibility() == View.GONE);

        // A new attendance screen on the same day must toast a refusal and hide its student list.
        StudentAttendanceActivity again = Robolectric.buildActivity(StudentAttendanceActivity.class).setup().get();
        waitForToast("Attendance already taken today");
        assertEquals(View.GONE, again.findViewById(R.id.attendance_list_view).getVisibility());
    }

    @Test
    public void centreBatchesLoadAndResetOrCancelMarksAllPresentAgain() {
        StudentAttendanceActivity screen = openAttendance(CENTRE_TEACHER, CENTRE_PASSWORD);
        ListView students = screen.findViewById(R.id.attendance_list_view);
        Spinner batches = screen.findViewById(R.id.select_class_spinner);
        // The centre teacher's batch spinner is filled too; its first item is checked by label.
        assertEquals("Class 3", batches.getAdapter().getItem(0));
        tick(students, 0);
        // Reset must undo the tick and mark row 0 present again.
        screen.findViewById(R.id.reset_button).performClick();
        assertTrue(present(students, 0));

        tick(students, 1);
        screen.findViewById(R.id.submit_attendance_button).performClick();
        // Declining the confirm dialog must restore row 1 to present and leave submit enabled.
        // Dismissing the second dialog by cancel, then running pending tasks, must re-enable
        // submit as well.
        cancel();
        assertTrue(present(students, 1));
        assertTrue(screen.findViewById(R.id.submit_attendance_button).isEnabled());
        screen.findViewById(R.id.submit_attendance_button).performClick();
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertTrue(screen.findViewById(R.id.submit_attendance_button).isEnabled());
    }

    @Test
    public void aClassPickedWhileAnotherIsLoadingShowsOnlyItsOwnStudents() throws InterruptedException {
        StudentAttendanceActivity screen = openAttendance(SCHOOL_TEACHER, SCHOOL_PASSWORD);
        Spinner classes = screen.findViewById(R.id.select_class_spinner);
        // Calls the class listener directly for class 0 and then class 1 without waiting, so the
        // second load starts while the first is pending.
        AdapterView.OnItemSelectedListener tap = classes.getOnItemSelectedListener();
        tap.onItemSelected(classes, null, 0, 0);
        tap.onItemSelected(classes, null, 1, 1);
        // Sleeps and runs pending main-thread work twice so both loads can answer. The list must
        // then hold the later class's three students, with that class's first student at position
        // 0.
        Thread.sleep(500);
        idle();
        Thread.sleep(500);
        idle();
        ListView students = screen.findViewById(R.id.attendance_list_view);
        assertEquals(3, students.getAdapter().getCount());
        assertEquals("Meera Gupta", ((StudentListModel) students.getAdapter().getItem(0)).getBeneficiary_name());
    }

    @Test
    public void theReportRefusesAnEndBeforeTheStartAndASearchWithoutDates() {
        loginAs(SCHOOL_TEACHER, SCHOOL_PASSWORD);
        StudentAttendanceReportActivity report = openReport();
        // With no dates picked, search shows the app's date message constant.
        report.findViewById(R.id.search_report_button).performClick();
        assertEquals(AppConstent.msgdate, ShadowToast.getTextOfLatestToast());

        LocalDate today = LocalDate.now();
        pickDate(report, R.id.attendance_report_start_date_label, "MonthYearPickerDialog", today);
        // An end date one day before the start is rejected as soon as it is picked: a toast
        // appears and the end label is left empty.
        pickDate(report, R.id.attendance_report_end_date_label, "MonthYearPickerDialogTo", today.minusDays(1));
        assertEquals("Please select proper date", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) report.findViewById(R.id.attendance_report_end_date_label)).getText().toString());
    }
}
