/*
 * Checks the app's start path: with connection data already saved in preferences, the splash
 * screen opens the login screen after a delay. Tapping login with an empty user id then sets an
 * error on the user-id field.
 */
package com.fenvobex.www.alig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.fenvobex.www.alig.Auth.LoginActivity;
import com.fenvobex.www.alig.utils.MyPref;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashWithStoredConnectionOpensLoginWhichAsksForTheUserId() {
        new MyPref(RuntimeEnvironment.getApplication()).setConnectonData("stored-connection");
        SplashSceen splash = Robolectric.buildActivity(SplashSceen.class).setup().get();
        // Advancing the paused main looper by three seconds runs any task the splash posted with a
        // delay up to that long, so a started activity can be read.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is reused, so the login screen gets whatever extras the splash sent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The user-id field is never filled, so the expected error is the empty-user-id message.
        login.findViewById(R.id.card_login).performClick();
        assertEquals("Please enter userid!", ((EditText) login.findViewById(R.id.et_username)).getError().toString());
    }
}
