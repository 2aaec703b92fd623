package com.melrorel.mobile;

import com.melrorel.stubserver.StubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program: the backend stand-in on 127.0.0.1, then the app under Robolectric from its
 * launcher (through JUnit's runner, which sets up the sandbox). See README, Start.
 */
public final class Launcher {
    public static void main(String[] args) {
        System.out.println("[launch] backend stand-in at " + StubServer.start());
        Result result = new JUnitCore().run(Request.method(LaunchScreen.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
