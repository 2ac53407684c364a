package com.fenvobex.www.alig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvobex.www.alig.Auth.LoginActivity;
import com.fenvobex.www.alig.activities.DashboardActivity;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.AligServer;

/**
 * Runs each test against a fresh server stand-in and drives the app as a user would: the
 * requests go over HTTP and their answers come back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String SCHOOL_TEACHER = "9876543210", SCHOOL_PASSWORD = "teach@123";
    public static final String CENTRE_TEACHER = "9123456780", CENTRE_PASSWORD = "centre@123";
    protected AligServer server;

    @Before
    public void startServer() throws Exception {
        server = new AligServer(AligServer.PORT);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, as the app's answers arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the activity starts another one, and returns its intent. */
    public static Intent waitForStart(Activity activity, Class<?> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens the launcher, waits for the login screen and returns it. */
    public static LoginActivity openLogin() {
        SplashSceen splash = Robolectric.buildActivity(SplashSceen.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return Robolectric.buildActivity(LoginActivity.class, waitForStart(splash, LoginActivity.class)).setup().get();
    }

    public static void typeAndLogin(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.card_login).performClick();
    }

    /** Starts the app and logs in; returns the dashboard that opens. */
    public static DashboardActivity loginAs(String mobile, String password) {
        LoginActivity login = openLogin();
        typeAndLogin(login, mobile, password);
        return Robolectric.buildActivity(DashboardActivity.class, waitForStart(login, DashboardActivity.class)).setup().get();
    }

    /** Logs in, taps a home tile and returns the screen it opens. */
    public static <T extends Activity> T openFromHome(String mobile, String password, int tile, Class<T> screen) {
        DashboardActivity dashboard = loginAs(mobile, password);
        dashboard.findViewById(tile).performClick();
        return Robolectric.buildActivity(screen, waitForStart(dashboard, screen)).setup().get();
    }

    /** Picks an item of a spinner or list as a tap would. */
    public static void pick(AbsSpinner view, int position) {
        view.setSelection(position, false);
        idle();
    }

    /** Confirms the latest dialog with its positive button. */
    public static void confirm() {
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Cancels the latest dialog with its negative button. */
    public static void cancel() {
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
    }

    private static void pressDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
        idle();
    }

    /** Picks a date in the picker that a tap on the label opens. */
    public static void pickDate(FragmentActivity screen, int label, String tag, LocalDate date) {
        screen.findViewById(label).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) == null);
    }
}
