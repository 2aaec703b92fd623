package com.melrorel.ws;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melrorel.utils.TBSession;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Signs a new account up on the backend stand-in and logs it in, as the join screens do. */
final class StandInAccount {

    private StandInAccount() {
    }

    static void logIn(Context context) throws Exception {
        String email = "user" + System.nanoTime() + "@example.org";
        CompletableFuture<Boolean> signedUp = new CompletableFuture<>();
        new WSSignup(context, "Ann", "Lee", email, "secret12", (ok, error) -> signedUp.complete(ok)).async();
        assertTrue(signedUp.get(30, TimeUnit.SECONDS));

        CompletableFuture<Boolean> loggedIn = new CompletableFuture<>();
        new WSLogin(context, email, "secret12", (ok, response, sessionId, userId) -> {
            if (ok)
                TBSession.getInstance(context).login(sessionId, email, userId, 1);
            loggedIn.complete(ok);
        }).async();
        assertTrue(loggedIn.get(30, TimeUnit.SECONDS));
    }
}
