package com.melrorel.mobile;

import com.melrorel.activity.MyApplication;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's application as the tests run it (robolectric.properties): the app's own, and at each test's end, before
 * Robolectric resets the loopers and replaces the application, the activities the test started end and the work it left
 * is waited out ({@link AppRunner#endTest}), so what they left answering does not reach the next test.
 */
public class TestApplication extends MyApplication implements TestLifecycleApplication {

    @Override public void beforeTest(Method method) { }

    @Override public void prepareTest(Object test) { }

    @Override
    public void afterTest(Method method) {
        AppRunner.endTest();
    }
}
