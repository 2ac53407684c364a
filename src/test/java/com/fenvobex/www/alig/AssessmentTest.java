/*
 * Drives the assessment entry screen and the assessment report end to end, using the login,
 * waiting and picking helpers inherited from AppTest. Each test opens the entry screen from the
 * dashboard and sets scores in each row's column spinners. It then submits, confirms and waits for
 * the success toast before building a fresh report activity and searching by class, the current
 * assessment month and a year. The entry screen changes adapter and header layout with the class:
 * position 0 gets a four-column adapter and position 1 a seven-column one in a second list. The
 * report search and the repeat-submission check both read what the submit stored, so submission
 * has to come first.
 */
package com.fenvobex.www.alig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;


import com.fenvobex.www.alig.activities.StudentAssignReportShowActivity;
import com.fenvobex.www.alig.activities.StudentAssignReportSubmitActivity;
import com.fenvobex.www.alig.adapters.OneFourAssessmentAdapter;
import com.fenvobex.www.alig.adapters.OneSevenAssessmentAdapter;
import com.fenvobex.www.alig.utils.DateUtils;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 11: entering assessments and the assessment report. */
public class AssessmentTest extends AppTest {
    /**
     * Waits for an adapter and at least one laid-out row, because score() finds rows by child
     * index and getChildAt gives null until rows exist.
     */
    private static StudentAssignReportSubmitActivity openSubmit() {
        StudentAssignReportSubmitActivity screen = openFromHome(SCHOOL_TEACHER, SCHOOL_PASSWORD, R.id.ll_student_assesment, StudentAssignReportSubmitActivity.class);
        ListView rows = screen.findViewById(R.id.assignmentList15);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return screen;
    }

    /** Picks a score in a row's column spinner as a tap would. */
    private static void score(ListView rows, int row, int column, String score) {
        // The column argument is a spinner view id looked up inside the row view, so row is an
        // on-screen child index, not an adapter position.
        Spinner spinner = rows.getChildAt(row).findViewById(column);
        pick(spinner, indexOf(spinner, score));
    }

    /**
     * Returns the index of the first adapter item equal to value. When none matches it throws an
     * AssertionError carrying the value, so a score the spinner does not offer fails the test
     * instead of picking a wrong entry.
     */
    private static int indexOf(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (value.equals(spinner.getAdapter().getItem(i))) return i;
        }
        throw new AssertionError(value);
    }

    /**
     * Builds a new report activity, waits for its class list, then picks the class position and
     * the current assessment month. A null year skips the year picker so the refusal path can be
     * reached. The method returns straight after the click, so callers wait for the result list
     * themselves.
     */
    private static StudentAssignReportShowActivity search(int classPosition, Integer year) {
        StudentAssignReportShowActivity report = Robolectric.buildActivity(StudentAssignReportShowActivity.class).setup().get();
        Spinner classes = report.findViewById(R.id.assignreport_select_class_spinner);
        waitFor(() -> classes.getAdapter() != null);
        pick(classes, classPosition);
        pick(report.findViewById(R.id.selectmonth), DateUtils.getCurrentMonthAssessments());
        if (year != null) {
            pickDate(report, R.id.selectYear, "MonthYearPickerDialogAssisnment", LocalDate.of(year, 1, 1));
        }
        report.findViewById(R.id.search_report_button).performClick();
        return report;
    }

    @Test
    public void scoresPickedForAClass3ComeBackInItsFourColumnReportAndASecondSubmissionIsRefused() {
        StudentAssignReportSubmitActivity screen = openSubmit();
        ListView rows = screen.findViewById(R.id.assignmentList15);
        // Waiting for the fourth column title means the class's headers have loaded before the
        // adapter type and the hidden bottom header are asserted.
        waitFor(() -> text(screen, R.id.forth_assessment).equals("D. Speaking"));
        assertTrue(rows.getAdapter() instanceof OneFourAssessmentAdapter);
        assertEquals(View.GONE, screen.findViewById(R.id.bottomheader).getVisibility());
        // Only three cells are set. Row 0 column B is left alone and is later read back as 1, the
        // value an untouched spinner is submitted with here.
        score(rows, 0, R.id.spinner_a, "4");
        score(rows, 0, R.id.spinner_d, "2");
        score(rows, 1, R.id.spinner_b, "5");
        screen.findViewById(R.id.submit_assessment_button).performClick();
        confirm();
        waitForToast("Report submitted successfully");

        // Position 0 is the class just submitted, and report rows follow the entry list's order:
        // report row 0 holds entry row 0's scores, and report row 1 holds the 5 set in entry row
        // 1.
        StudentAssignReportShowActivity report = search(0, DateUtils.getCurrentYear());
        ListView shown = report.findViewById(R.id.showassignmentList15);
        waitFor(() -> shown.getChildCount() > 0);
        View aarav = shown.getChildAt(0);
        assertEquals("Aarav Singh", text(aarav, R.id.showasssignname));
        assertEquals("4", text(aarav, R.id.showwhichtimeA));
        assertEquals("1", text(aarav, R.id.showwhichtimeB));
        assertEquals("2", text(aarav, R.id.showwhichtimeD));
        assertEquals("5", text(shown.getChildAt(1), R.id.showwhichtimeB));

        // A fresh entry screen in the same month must refuse with the already-submitted toast and
        // hide its bottom layout.
        StudentAssignReportSubmitActivity again = Robolectric.buildActivity(StudentAssignReportSubmitActivity.class).setup().get();
        waitForToast("Assessment already submitted for this month");
        assertEquals(View.GONE, again.findViewById(R.id.assment_bottom_layout).getVisibility());
    }

    @Test
    public void aClass6PickedAfterAClass3IsSubmittedWithItsOwnSevenScoresAndAReportSearchNeedsAYearAndAClass() {
        // Submits the first class with its default scores so it has a stored report before the
        // class is switched.
        StudentAssignReportSubmitActivity screen = openSubmit();
        screen.findViewById(R.id.submit_assessment_button).performClick();
        confirm();
        waitForToast("Report submitted successfully");

        // Picking class position 1 swaps in a second ListView with a seven-column adapter; the
        // wait covers both the adapter swap and the rows appearing.
        pick(screen.findViewById(R.id.attendance_report_select_class_spinner), 1);
        ListView rows = screen.findViewById(R.id.assignmentList18);
        waitFor(() -> rows.getAdapter() instanceof OneSevenAssessmentAdapter && rows.getChildCount() > 0);
        waitFor(() -> text(screen, R.id.seventh_assessment).equals("G. Computer"));
        // With seven columns the bottom header is shown and the top container is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottomheader).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.topcontaineronetofive).getVisibility());
        score(rows, 0, R.id.spinner_g, "4");
        score(rows, 1, R.id.spinner_e, "2");
        screen.findViewById(R.id.submit_assessment_button).performClick();
        confirm();
        waitForToast("Report submitted successfully");

        // Position 1 must return the second class's own scores, and position 0 its three students,
        // so the two submissions were stored apart.
        ListView class6 = search(1, DateUtils.getCurrentYear()).findViewById(R.id.showassignmentList18);
        waitFor(() -> class6.getChildCount() > 0);
        assertEquals("Meera Gupta", text(class6.getChildAt(0), R.id.showasssignname));
        assertEquals("4", text(class6.getChildAt(0), R.id.showwhichtimeG));
        assertEquals("2", text(class6.getChildAt(1), R.id.showwhichtimeE));
        ListView class3 = search(0, DateUtils.getCurrentYear()).findViewById(R.id.showassignmentList15);
        waitFor(() -> class3.getChildCount() > 0);
        assertEquals(3, class3.getAdapter().getCount());

        // Without a year the search is refused with a toast.
        search(0, null);
        assertEquals("First select date and month", ShadowToast.getTextOfLatestToast());

        // With the server stopped no classes load. Once the progress dialog has gone, a search
        // with month and year set still gets the same refusal, because no class can be selected.
        server.stop();
        StudentAssignReportShowActivity noClasses = Robolectric.buildActivity(StudentAssignReportShowActivity.class).setup().get();
        waitFor(() -> noClasses.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment") == null);
        pick(noClasses.findViewById(R.id.selectmonth), DateUtils.getCurrentMonthAssessments());
        pickDate(noClasses, R.id.selectYear, "MonthYearPickerDialogAssisnment", LocalDate.now());
        noClasses.findViewById(R.id.search_report_button).performClick();
        assertEquals("First select date and month", ShadowToast.getTextOfLatestToast());
    }
}
