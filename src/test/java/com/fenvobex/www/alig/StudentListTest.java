/*
 * Opens the student list from the home screen as a school teacher and checks each class picked in
 * the spinner. The first class lists three students, the second lists three others, and the third
 * has none, so a toast appears and the list is hidden.
 */
package com.fenvobex.www.alig;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.fenvobex.www.alig.activities.StudentListActivity;
import com.fenvobex.www.alig.models.StudentListModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Job 16: the student list of a class or batch. */
public class StudentListTest extends AppTest {
    /**
     * Reads the names from the adapter's items in adapter order rather than from visible rows, so
     * it works before the list is laid out.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((StudentListModel) list.getAdapter().getItem(i)).getBeneficiary_name());
        }
        return names;
    }

    @Test
    public void pickingAClassListsItsStudentsAndAnEmptyClassShowsTheMessage() {
        StudentListActivity screen = openFromHome(SCHOOL_TEACHER, SCHOOL_PASSWORD, R.id.ll_student_list, StudentListActivity.class);
        ListView list = screen.findViewById(R.id.student_list_report_list_view);
        // The list is filled asynchronously, so the adapter may still be null right after the
        // screen opens.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(List.of("Aarav Singh", "Diya Sharma", "Kabir Khan"), names(list));
        // A set adapter does not mean rows have been laid out, and row views are needed to check
        // the serial number and the name.
        waitFor(() -> list.getChildCount() > 0);
        // Serial numbers start at one, so the first row shows "1".
        assertEquals("1", text(list.getChildAt(0), R.id.sno));
        assertEquals("Aarav Singh", text(list.getChildAt(0), R.id.s_name));

        pick(screen.findViewById(R.id.student_list_select_class_spinner), 1);
        waitFor(() -> names(list).contains("Meera Gupta"));
        assertEquals(List.of("Meera Gupta", "Rohan Yadav", "Sana Ali"), names(list));

        // Index 2 is the third class, which has no students: the screen shows this toast and hides
        // the list.
        pick(screen.findViewById(R.id.student_list_select_class_spinner), 2);
        waitForToast("No student foundb");
        assertEquals(View.GONE, list.getVisibility());
    }
}
