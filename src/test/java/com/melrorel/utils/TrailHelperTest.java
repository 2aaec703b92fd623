package com.melrorel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.realm.PathRealmModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrailHelperTest {

    private static List<Integer> ids(List<DreamEntity> dreams) {
        List<Integer> ids = new ArrayList<>();
        for (DreamEntity dream : dreams) ids.add(dream.getId());
        return ids;
    }

    @Test
    public void theStopsFollowTheActivePathAndTheHuntGoesOnToTheNextUndiscoveredStop() throws Exception {
        ArrayList<DreamEntity> dreams = new ArrayList<>(Arrays.asList(new DreamEntity(1), new DreamEntity(2), new DreamEntity(3), new DreamEntity(4)));
        ArrayList<PathRealmModel> paths = new ArrayList<>(Arrays.asList(
                new PathRealmModel(new JSONObject("{\"id\":7,\"dreams\":[1,2]}"), null, false, false),
                new PathRealmModel(new JSONObject("{\"id\":9,\"dreams\":[3,1,2]}"), null, false, false)));

        ArrayList<DreamEntity> stops = TrailHelper.sortDreams(dreams, null, TrailHelper.getActivePath(9, paths));
        assertEquals(Arrays.asList(3, 1, 2), ids(stops));
        // No path chosen yet: the first one.
        assertEquals(Arrays.asList(1, 2), ids(TrailHelper.sortDreams(dreams, null, TrailHelper.getActivePath(0, paths))));

        stops.get(0).realmSet$treasure_discover(true);
        stops.get(2).realmSet$treasure_discover(true);
        assertEquals(1, TrailHelper.getFirstUnDiscoveredId(stops));
        assertEquals(1, TrailHelper.findNextUndiscoveredDreamIndex(stops, 0));
        assertEquals(3, TrailHelper.findNextUndiscoveredDreamIndex(stops, 1));
        assertFalse(TrailHelper.checkIfStopsAreDiscovered(stops, new NewTrailRealmModel()));

        stops.get(1).realmSet$treasure_discover(true);
        assertTrue(TrailHelper.checkIfStopsAreDiscovered(stops, new NewTrailRealmModel()));
    }

    @Test
    public void aHiddenStopsDistanceIsGivenAsTheWholeUnitsAroundIt() {
        assertEquals("Less than 1 km away", TrailHelper.getDistanceBounds(0.4, 0.7, true));
        assertEquals("Between 2 and 3 miles away", TrailHelper.getDistanceBounds(2.6, 4.2, false));
    }

    @Test
    public void aTrailIsAFavouriteFromTheFirstTapToTheSecond() {
        NewTrailRealmModel trail = new NewTrailRealmModel();
        trail.setId(12);
        ArrayList<NewTrailRealmModel> trails = new ArrayList<>(Arrays.asList(trail));

        TrailHelper.addOrRemoveFavoriteTrail(12);
        assertEquals(1, TrailHelper.getFavoriteTrails(trails).size());
        TrailHelper.addOrRemoveFavoriteTrail(12);
        assertEquals(0, TrailHelper.getFavoriteTrails(trails).size());
    }
}
