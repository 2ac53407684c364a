/*
 * Covers the session flow: login and the values it stores, the login form's field checks, the
 * password eye icons, dashboard tabs and back handling, a recreated dashboard, switching school,
 * the home tiles and logout. Session values are read through SessionHandler with the application
 * context, so assertions see what the app saved, not just what a screen shows. Most tests start
 * from loginAs with the school teacher. The recreate test builds a dashboard directly without
 * logging in. Logout is tried twice: first with a replaced auth code, then with the real one.
 */
package com.fenvobex.www.alig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.www.alig.Auth.LoginActivity;
import com.fenvobex.www.alig.activities.*;
import com.fenvobex.www.alig.fragments.StudentManagementFragment;
import com.fenvobex.www.alig.fragments.TeacherProfileFragment;
import com.fenvobex.www.alig.fragments.TeacherSettingFragment;
import com.fenvobex.www.alig.utils.AppConstent;
import com.fenvobex.www.alig.utils.SwitchAccountDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 6: start, login, dashboard, logout, profile and switching school. */
public class SessionTest extends AppTest {
    /**
     * Reads one stored value by key; after logout the auth code key reads back as null.
     */
    private static String session(String key) {
        return SessionHandler.getInstance().get(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void startGetsAConnectionAndALoginOpensTheDashboardWithTheFirstSchool() {
        DashboardActivity dashboard = loginAs(SCHOOL_TEACHER, SCHOOL_PASSWORD);
        assertEquals("Green Valley School", text(dashboard, R.id.tv_school_name));
        // After login the first school is current: its API path prefix, its id and an auth code
        // are stored.
        assertEquals("schoolApi/", session(AppConstent.alig_type));
        assertEquals("101", session(AppConstent.school_id));
        assertNotNull(session(AppConstent.auth_code));
        // The test fails if any captured log message contains the stored auth code.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains(session(AppConstent.auth_code)));
        }
    }

    @Test
    public void loginChecksItsFieldsInOrderAndARefusedLoginClearsThem() {
        LoginActivity login = openLogin();
        EditText user = login.findViewById(R.id.et_username), password = login.findViewById(R.id.et_password);
        // With only the user field filled, the error lands on the password field. A five-digit
        // user id with a password then gets an error on the user field.
        user.setText(SCHOOL_TEACHER);
        login.findViewById(R.id.card_login).performClick();
        assertEquals("Please enter password!", password.getError().toString());
        user.setText("98765");
        password.setText(SCHOOL_PASSWORD);
        login.findViewById(R.id.card_login).performClick();
        assertEquals("Please enter correct userid!", user.getError().toString());

        // A wrong password gets a refusal toast; both fields are emptied and no activity is
        // started.
        typeAndLogin(login, SCHOOL_TEACHER, "wrong-password");
        waitForToast("Invalid mobile number or password");
        assertEquals("", user.getText().toString());
        assertEquals("", password.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theEyeIconsShowAndHideThePassword() {
        LoginActivity login = openLogin();
        EditText password = login.findViewById(R.id.et_password);
        // Each eye icon sets a different input type on the password field and shows the other
        // icon, so the two icons take turns; pending UI work is run between the taps.
        login.findViewById(R.id.oldtextwatch).performClick();
        assertEquals(129, password.getInputType());
        assertEquals(View.VISIBLE, login.findViewById(R.id.oldtextwatchHide).getVisibility());
        idle();
        login.findViewById(R.id.oldtextwatchHide).performClick();
        assertEquals(144, password.getInputType());
        assertEquals(View.VISIBLE, login.findViewById(R.id.oldtextwatch).getVisibility());
    }

    @Test
    public void theTabsSwitchPagesTheProfileShowsTheTeacherAndBackTwiceExits() {
        DashboardActivity dashboard = loginAs(SCHOOL_TEACHER, SCHOOL_PASSWORD);
        dashboard.findViewById(R.id.tab_profile).performClick();
        // Each tab puts its fragment in the container, and current() reads whichever fragment is
        // there.
        waitFor(() -> current(dashboard) instanceof TeacherProfileFragment);
        View profile = current(dashboard).getView();
        assertEquals("Asha Verma", text(profile, R.id.name));
        assertEquals("asha.verma@example.org", text(profile, R.id.email));
        assertEquals(SCHOOL_TEACHER, text(profile, R.id.mobile));
        RecyclerView schools = profile.findViewById(R.id.school_deatils);
        // The profile's school list holds both schools linked to the teacher.
        assertEquals(2, schools.getAdapter().getItemCount());

        dashboard.findViewById(R.id.tab_settings).performClick();
        waitFor(() -> current(dashboard) instanceof TeacherSettingFragment);
        dashboard.findViewById(R.id.tab_homes).performClick();
        waitFor(() -> current(dashboard) instanceof StudentManagementFragment);

        // The first back press only warns with a toast; the second finishes the dashboard.
        dashboard.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void aRecreatedDashboardHasOneHomePageAndWithoutLoginDataTheProfileShowsNoSchool() {
        // Rebuilds the dashboard once; its fragment manager must still hold exactly one fragment,
        // not a restored home page plus a new one.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        controller.recreate();
        DashboardActivity dashboard = controller.get();
        assertEquals(1, dashboard.getSupportFragmentManager().getFragments().size());

        // With no login in this test, the profile shows the no-school label and hides the switch
        // progress bar.
        dashboard.findViewById(R.id.tab_profile).performClick();
        waitFor(() -> current(dashboard) instanceof TeacherProfileFragment);
        View profile = current(dashboard).getView();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.no_school_linked_label).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.switch_scholl_progress_bar).getVisibility());
    }

    private static Fragment current(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void switchingSchoolMakesItCurrentForTheToolbarAndTheClassLists() {
        DashboardActivity dashboard = loginAs(SCHOOL_TEACHER, SCHOOL_PASSWORD);
        dashboard.findViewById(R.id.tab_switch).performClick();
        // The dialog is found by its class's simple name used as tag. Its root view is the
        // RecyclerView of schools, laid out by hand so that a second child exists to click.
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag(SwitchAccountDialogFragment.class.getSimpleName()) != null);
        SwitchAccountDialogFragment dialog = (SwitchAccountDialogFragment) dashboard.getSupportFragmentManager()
                .findFragmentByTag(SwitchAccountDialogFragment.class.getSimpleName());
        RecyclerView list = (RecyclerView) dialog.getView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        // Choosing the second school stores its id and updates the toolbar name right away.
        assertEquals("102", session(AppConstent.school_id));
        assertEquals("Lakeside School", text(dashboard, R.id.tv_school_name));

        // The student list started next must use the new school, so its class spinner has two
        // classes and its first is Class 2.
        dashboard.findViewById(R.id.ll_student_list).performClick();
        StudentListActivity students = Robolectric.buildActivity(StudentListActivity.class,
                waitForStart(dashboard, StudentListActivity.class)).setup().get();
        Spinner classes = students.findViewById(R.id.student_list_select_class_spinner);
        waitFor(() -> classes.getAdapter() != null);
        assertEquals(2, classes.getAdapter().getCount());
        assertEquals("Class 2", classes.getAdapter().getItem(0));
    }

    @Test
    public void theHomeTilesOpenTheirScreensAndTheProfileTileToasts() {
        DashboardActivity dashboard = loginAs(SCHOOL_TEACHER, SCHOOL_PASSWORD);
        int[] tiles = {R.id.ll_student_attendance, R.id.ll_attendance_report, R.id.ll_student_assesment,
                R.id.ll_assesment_report, R.id.ll_student_interest, R.id.ll_interest_report,
                R.id.ll_student_community, R.id.ll_student_community_report, R.id.ll_student_list};
        Class<?>[] screens = {StudentAttendanceActivity.class, StudentAttendanceReportActivity.class,
                StudentAssignReportSubmitActivity.class, StudentAssignReportShowActivity.class,
                StudentInterestActivity.class, InterestReportActivity.class, StudentCommunityActivity.class,
                CommunityReportActivity.class, StudentListActivity.class};
        // The two arrays run in step: clicking tiles[i] must start screens[i].
        for (int i = 0; i < tiles.length; i++) {
            dashboard.findViewById(tiles[i]).performClick();
            waitForStart(dashboard, screens[i]);
        }
        // The profile tile only toasts and starts nothing.
        dashboard.findViewById(R.id.ll_student_profile).performClick();
        assertEquals("Comming Soon............", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLoginButARefusedOneKeepsIt() {
        DashboardActivity dashboard = loginAs(SCHOOL_TEACHER, SCHOOL_PASSWORD);
        String authCode = session(AppConstent.auth_code);
        // Replacing the stored code makes the server refuse logout. The toast appears and the
        // session keeps the replaced code, so nothing is cleared on a refused logout.
        SessionHandler.getInstance().save(dashboard, AppConstent.auth_code, "not-a-session");
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        waitForToast("Invalid auth code, please login again");
        assertEquals("not-a-session", session(AppConstent.auth_code));

        // With the real code restored, logout opens the login screen and removes the auth code.
        SessionHandler.getInstance().save(dashboard, AppConstent.auth_code, authCode);
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        waitForStart(dashboard, LoginActivity.class);
        assertNull(session(AppConstent.auth_code));
    }
}
