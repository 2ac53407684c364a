/*
 * Tests the interest and community entry screens, which share a list id and a row of four tick
 * boxes per student, together with their two reports. Ticks are made on adapter-built row views
 * and read back from the InterestModel items; reset and a declined confirm must both clear them.
 * After a confirmed submit, a new report activity is built and reportFor maps a choice-spinner
 * option to the names listed. Report option n lists students who had box n-1 ticked, and option 0
 * only prompts. Each test ends by switching the entry screen's class and catching the moment the
 * old list is emptied and hidden.
 */
package com.fenvobex.www.alig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.fenvobex.www.alig.activities.CommunityReportActivity;
import com.fenvobex.www.alig.activities.InterestReportActivity;
import com.fenvobex.www.alig.activities.StudentCommunityActivity;
import com.fenvobex.www.alig.activities.StudentInterestActivity;
import com.fenvobex.www.alig.models.InterestModel;
import com.fenvobex.www.alig.models.InterestModelInterestReport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12 to 15: entering interests and community marks, and their reports. */
public class InterestCommunityTest extends AppTest {
    /**
     * Index i is box i+1 of a row and matches the model's interest flag i+1, as the assertions
     * pair index 3 with isInterest4.
     */
    private static final int[] BOXES = {R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4};

    /**
     * Both entry screens use this list id, so one helper serves both; it returns once at least one
     * student is present.
     */
    private static ListView openEntry(Activity screen) {
        ListView students = screen.findViewById(R.id.interest_list_view);
        waitFor(() -> students.getAdapter() != null && students.getAdapter().getCount() > 0);
        return students;
    }

    /** Taps tick number box (0 to 3) of a student's row. */
    private static void tick(ListView list, int position, int box) {
        ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(BOXES[box])).performClick();
    }

    private static InterestModel student(ListView list, int position) {
        return (InterestModel) list.getAdapter().getItem(position);
    }

    /** Picks an option of the report's choice spinner and returns the names listed. */
    private static List<String> reportFor(FragmentActivity report, int choiceSpinner, int listView, int option) {
        // Waits for the choices and for the progress dialog to be gone, so the pick is not made
        // while the screen's first load is still running.
        Spinner choices = report.findViewById(choiceSpinner);
        waitFor(() -> choices.getAdapter() != null && report.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment") == null);
        ListView list = report.findViewById(listView);
        pick(choices, option);
        // The pick starts a load shown by the progress dialog; once the dialog is gone the list is
        // final.
        waitFor(() -> report.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment") == null);
        List<String> names = new ArrayList<>();
        // A hidden list yields no names, so an option nobody chose returns an empty list even if
        // the adapter still holds earlier rows.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
            names.add(((InterestModelInterestReport) list.getAdapter().getItem(i)).getStudent_name());
        }
        return names;
    }

    /**
     * Picks another class and runs the answers one at a time: once its students are asked for,
     * the emptied list must be hidden, with submit, until they come.
     */
    private static void pickAnotherClass(Activity screen, int position) throws InterruptedException {
        ListView students = screen.findViewById(R.id.interest_list_view);
        ((Spinner) screen.findViewById(R.id.select_class_spinner)).setSelection(position, false);
        // Runs the main looper one task at a time for up to 15 seconds, sleeping 5 ms whenever it
        // is idle so background replies can post. It stops as soon as the list empties. Running
        // single tasks lets the test see the state between clearing and refilling, which running
        // everything at once would pass over.
        long end = System.currentTimeMillis() + 15000;
        while (students.getAdapter().getCount() > 0 && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // At that moment the old students must be gone and both the list and the bottom layout
        // hidden; if the loop timed out, the count check fails.
        assertEquals(0, students.getAdapter().getCount());
        assertEquals(View.GONE, students.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.interest_bottom_layout).getVisibility());
    }

    @Test
    public void interestTicksComeBackInTheirColumnOnlyAndASecondSubmissionInTheYearIsRefused() throws InterruptedException {
        StudentInterestActivity screen = openFromHome(SCHOOL_TEACHER, SCHOOL_PASSWORD, R.id.ll_student_interest, StudentInterestActivity.class);
        ListView students = openEntry(screen);
        waitFor(() -> text(screen, R.id.fourth_comunity_text).equals("D. Reading"));
        // Boxes start unticked, and box 3 ticked then reset must leave interest 4 false.
        assertFalse(student(students, 0).isInterest1());
        tick(students, 0, 3);
        screen.findViewById(R.id.reset_button).performClick();
        assertFalse(student(students, 0).isInterest4());
        // Row 0 gets interest 1 and rows 1 and 2 interest 2. Option 1 must therefore list only row
        // 0's student, option 2 the other two, and option 3 nobody.
        tick(students, 0, 0);
        tick(students, 1, 1);
        tick(students, 2, 1);
        screen.findViewById(R.id.submit_interest_button).performClick();
        confirm();
        waitForToast("Report submitted successfully");

        InterestReportActivity report = Robolectric.buildActivity(InterestReportActivity.class).setup().get();
        assertEquals(List.of("Aarav Singh"), reportFor(report, R.id.interest_report_choice_spinner, R.id.interest_report_list_view, 1));
        assertEquals(List.of("Diya Sharma", "Kabir Khan"), reportFor(report, R.id.interest_report_choice_spinner, R.id.interest_report_list_view, 2));
        assertEquals(List.of(), reportFor(report, R.id.interest_report_choice_spinner, R.id.interest_report_list_view, 3));
        // Option 0 is a placeholder and only shows a prompt toast.
        reportFor(report, R.id.interest_report_choice_spinner, R.id.interest_report_list_view, 0);
        assertEquals("Please Select Here Your Interest Choice", ShadowToast.getTextOfLatestToast());

        // A second entry screen in the same year must refuse and hide its bottom layout.
        StudentInterestActivity again = Robolectric.buildActivity(StudentInterestActivity.class).setup().get();
        waitForToast("Report already submitted this year");
        assertEquals(View.GONE, again.findViewById(R.id.interest_bottom_layout).getVisibility());
        // The first screen is still live, so it can switch class afterwards.
        pickAnotherClass(screen, 1);
    }

    @Test
    public void communityResetAndCancelClearTheMarksAndTheReportListsWhoHasTheMark() throws InterruptedException {
        StudentCommunityActivity screen = openFromHome(CENTRE_TEACHER, CENTRE_PASSWORD, R.id.ll_student_community, StudentCommunityActivity.class);
        ListView students = openEntry(screen);
        waitFor(() -> text(screen, R.id.first_com_text).equals("A. Cleanliness drive"));
        // Row 1's box 3 is cleared by reset, and its box 2 by the declined confirm, so neither
        // tick is submitted.
        tick(students, 1, 3);
        screen.findViewById(R.id.reset_button).performClick();
        assertFalse(student(students, 1).isInterest4());
        tick(students, 1, 2);
        screen.findViewById(R.id.submit_interest_button).performClick();
        cancel();
        assertFalse(student(students, 1).isInterest3());

        // Row 0 gets mark 4 and row 1 mark 3, so option 3 must list row 1's student and option 4
        // row 0's.
        tick(students, 0, 3);
        tick(students, 1, 2);
        screen.findViewById(R.id.submit_interest_button).performClick();
        confirm();
        waitForToast("Report submitted successfully");

        CommunityReportActivity report = Robolectric.buildActivity(CommunityReportActivity.class).setup().get();
        assertEquals(List.of("Pooja Saxena"), reportFor(report, R.id.community_report_choice_spinner, R.id.community_report_list_view, 3));
        assertEquals(List.of("Vikram Joshi"), reportFor(report, R.id.community_report_choice_spinner, R.id.community_report_list_view, 4));
        pickAnotherClass(screen, 1);
    }
}
