/*
 * Part of the backend stand-in (see StubServer): a JUnit run listener, named in the pom's surefire
 * configuration, that starts the stand-in before the first test, so the setting
 * melrorel.server is in place before any Robolectric sandbox loads com.melrorel.config.Service,
 * whichever test runs first.
 */
package com.melrorel.stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StartWithTests extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        StubServer.start();
    }
}
