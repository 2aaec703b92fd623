package com.melrorel.ws;

import static org.junit.Assert.assertEquals;


import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.TicketEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Things to do of a place, places with a tag, tickets and top apps of the home screen, each read
 * from the backend stand-in into what its screen receives.
 */
@RunWith(RobolectricTestRunner.class)
public class WSContentListsTest extends DestinationWsTest {

    private static <T> T await(CompletableFuture<T> answer) throws Exception {
        return answer.get(30, TimeUnit.SECONDS);
    }

    @Test
    public void aPageOfThingsToDoComesBackWithItsOffset() throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        new WSThingsToDo(context, new WSThingsToDo.WSThingsToDoResponse() {
            @Override
            public void responseWSThingsToDo(ArrayList<ThingsToDo> thingsToDos, int offset) {
                StringBuilder ids = new StringBuilder();
                for (ThingsToDo t : thingsToDos)
                    ids.append(t.getId()).append(' ');
                answer.complete(ids + "@" + offset);
            }

            @Override
            public void responseWSThingsToDoError() {
                answer.complete("error");
            }
        }, 1, 25, 101).async();
        assertEquals("1012 @1", await(answer));
    }

    @Test
    public void placesWithATagAreSortedAsAsked() throws Exception {
        CompletableFuture<ArrayList<DreamEntity>> answer = new CompletableFuture<>();
        new WSTagDream(context, answer::complete, 2, 0, "&sort=short_name&asc").async();
        ArrayList<Integer> ids = new ArrayList<>();
        for (DreamEntity dream : await(answer))
            ids.add(dream.getId());
        assertEquals("[105, 104, 103]", ids.toString());
    }

    @Test
    public void homeSectionsGetTheCompanionsTicketsAndTopApps() throws Exception {
        CompletableFuture<ArrayList<TicketEntity>> tickets = new CompletableFuture<>();
        new WSTicketing(context, new WSTicketing.WSTicketingListResponse() {
            @Override
            public void responseTicketList(ArrayList<TicketEntity> list) {
                tickets.complete(list);
            }

            @Override
            public void responseError(String error) {
                tickets.completeExceptionally(new AssertionError(error));
            }
        }).async();
        assertEquals("Park entrance pass", await(tickets).get(0).getName());
        assertEquals(1, tickets.get().size());

        CompletableFuture<ArrayList<TBAppEntity>> apps = new CompletableFuture<>();
        new WSTopApps(context, "melrorel", apps::complete).async();
        ArrayList<String> codes = new ArrayList<>();
        for (TBAppEntity app : await(apps))
            codes.add(app.getCode());
        assertEquals("[bluelake, redcanyon]", codes.toString());
    }

}
