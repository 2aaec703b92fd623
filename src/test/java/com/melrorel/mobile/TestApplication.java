package com.melrorel.mobile;

import com.melrorel.activity.MyApplication;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's application as the tests run it (robolectric.properties): the app's own. At each test's start the app's files
 * folder is looked up again, in this test's storage; at each test's end, before
 * Robolectric resets the loopers and replaces the application, the activities the test started end and the work it left
 * is waited out ({@link AppRunner#endTest}), so what they left answering does not reach the next test.
 */
public class TestApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        com.melrorel.utils.IO.SD_CARD = null; // the files folder is looked up again, in this test's storage, before the app starts
        com.melrorel.utils.IO.PATH = null;
        com.melrorel.utils.IO.getPath(this);
    }

    @Override public void prepareTest(Object test) { }

    @Override
    public void afterTest(Method method) {
        AppRunner.endTest();
    }
}
