package com.melrorel.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.utils.RealmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Trails and treasure hunts of a companion, read from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WSTrailsAndHuntsTest extends DestinationWsTest {

    private static ArrayList<String> names(ArrayList<NewTrailRealmModel> trails) {
        ArrayList<String> names = new ArrayList<>();
        for (NewTrailRealmModel t : trails)
            names.add(t.getName());
        return names;
    }

    @Test
    public void trailListIsParsedAndStoredForTheTrailPages() throws Exception {
        CompletableFuture<ArrayList<NewTrailRealmModel>> answer = new CompletableFuture<>();
        new WSTrails(context, new WSTrails.WSTrailsResponse() {
            @Override
            public void onTrailListResponse(ArrayList<NewTrailRealmModel> trails) {
                answer.complete(trails);
            }

            @Override
            public void onError() {
                answer.completeExceptionally(new AssertionError("error"));
            }
        }).async();
        ArrayList<NewTrailRealmModel> trails = answer.get(30, TimeUnit.SECONDS);

        assertEquals("[Lake shore walk, Geyser basin tour]", names(trails).toString());
        assertEquals("Geyser basin tour", RealmManager.getSingleObject(2, NewTrailRealmModel.class).getName());
    }

    @Test
    public void trailDetailsComeFullyLoadedWithTheirStops() throws Exception {
        CompletableFuture<NewTrailRealmModel> answer = new CompletableFuture<>();
        new WSTrails(context, 1, -1L, new WSTrails.WSTrailsDetailsResponse() {
            @Override
            public void onTrailDetailsResponse(NewTrailRealmModel trail) {
                answer.complete(trail);
            }

            @Override
            public void onError() {
                answer.completeExceptionally(new AssertionError("error"));
            }
        }).async();
        NewTrailRealmModel trail = answer.get(30, TimeUnit.SECONDS);

        assertTrue(trail.isFullLoad());
        assertEquals("Lake shore walk", trail.getName());
        assertTrue(trail.getDream_count() > 0);
    }

    @Test
    public void treasureHuntsAreListedAndAFoundTreasureIsAccepted() throws Exception {
        CompletableFuture<ArrayList<NewTrailRealmModel>> hunts = new CompletableFuture<>();
        new WSTreasureHunt(context, hunts::complete).async();
        NewTrailRealmModel hunt = hunts.get(30, TimeUnit.SECONDS).get(0);
        assertEquals("[Geyser treasure hunt]", names(hunts.get()).toString());

        StandInAccount.logIn(context);
        CompletableFuture<Boolean> found = new CompletableFuture<>();
        new WSTreasureHunt(context, hunt.getId(), hunt.getAssignedDreamObjects(context).get(0).getId(), () -> found.complete(true)).async();
        assertTrue(found.get(30, TimeUnit.SECONDS));
    }
}
