package com.melrorel.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.melrorel.entities.TripDestinationEntity;
import com.melrorel.entities.TripDetailsEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.utils.TBSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** My trips and one trip's details, after planning a trip, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WSTripsTest extends DestinationWsTest {

    @Before
    public void loggedIn() throws Exception {
        StandInAccount.logIn(context);
    }

    @Test
    public void aPlannedTripIsListedAndItsDetailsAreRead() throws Exception {
        long day = 24L * 3600 * 1000;
        long start = 1_900_000_000_000L;
        CompletableFuture<Boolean> added = new CompletableFuture<>();
        new WSAddTrip(context, new TripDestinationEntity(new JSONObject().put("id", 2).put("name", "Blue Lake National Park")),
                "Lake week", 1, start, start + 2 * day, 3, null, "Swim and hike",
                TBSession.getInstance(context).getSessionId(), (ok, message) -> added.complete(ok)).async();
        assertTrue(added.get(30, TimeUnit.SECONDS));

        CompletableFuture<ArrayList<TripEntity>> trips = new CompletableFuture<>();
        new WSTrips(context, new WSTrips.WSTripsResponse() {
            @Override
            public void responseWSTrips(ArrayList<TripEntity> list) {
                trips.complete(list);
            }

            @Override
            public void responseWSTripsError() {
                trips.completeExceptionally(new AssertionError("error"));
            }
        }).async();
        TripEntity trip = trips.get(30, TimeUnit.SECONDS).get(0);
        assertEquals("Lake week", trip.getName());
        assertEquals(start, trip.getStartDate());

        CompletableFuture<TripDetailsEntity> details = new CompletableFuture<>();
        new WSTripDetails(context, trip.getId(), new WSTripDetails.WSTripDetailsResponse() {
            @Override
            public void responseWSTripDetails(TripDetailsEntity entity) {
                details.complete(entity);
            }

            @Override
            public void responseWSTripDetailsError() {
                details.completeExceptionally(new AssertionError("error"));
            }
        }).async();
        TripDetailsEntity entity = details.get(30, TimeUnit.SECONDS);
        assertTrue(entity.isUserIsTripOwner());
        assertEquals(3, entity.getTripItinerary().size());
        assertEquals(1, entity.getTripItinerary().get(0).getDay());
    }
}
