package com.melrorel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HighlightedDream;
import com.melrorel.entities.OfflineSettingsFile.OfflineStatusObject;
import com.melrorel.entities.realm.DreamListForCountry;
import com.melrorel.entities.realm.RealmIntObject;

import io.realm.RealmList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {

    private static HighlightedDream dream(int id, String name) throws Exception {
        return new HighlightedDream(new JSONObject().put("id", id).put("name", name));
    }

    private static RealmList<RealmIntObject> ids(int... values) {
        RealmList<RealmIntObject> list = new RealmList<>();
        for (int value : values) list.add(new RealmIntObject(value));
        return list;
    }

    @Test
    public void savedRowsReadBackAsDetachedCopiesAndASaveWithTheSameKeyReplacesTheRow() {
        RealmManager.insertRecordinRealm(new OfflineStatusObject(5, 3));
        RealmManager.insertRecordinRealm(new OfflineStatusObject(5, 1));
        RealmManager.insertRecordinRealm(new OfflineStatusObject(6, 0));

        RealmList<OfflineStatusObject> all = RealmManager.getRealmListAllObject(OfflineStatusObject.class);
        assertEquals(2, all.size());
        assertEquals(1, all.get(0).getStatus());
        assertFalse(all.get(0).isManaged());
        assertEquals(0, RealmManager.getOfflineRealmListAllObject(OfflineStatusObject.class).size());

        RealmManager.insertRecordinRealm(new DreamListForCountry(1, ids(7, 8)));
        assertEquals(2, RealmManager.getSingleObject("countryId", 1, DreamListForCountry.class).getDreamsIdArr().size());
        assertEquals(2, RealmManager.getCountItems(RealmIntObject.class));
    }

    @Test
    public void aDuplicateKeyInAPlainInsertDiscardsTheWholeBatchWhileAnUpsertTakesIt() {
        ArrayList<OfflineStatusObject> batch = new ArrayList<>(Arrays.asList(
                new OfflineStatusObject(1, 0), new OfflineStatusObject(2, 0), new OfflineStatusObject(1, 3)));

        RealmManager.insertRecordinRealm(batch, false);
        assertEquals(0, RealmManager.getCountItems(OfflineStatusObject.class));

        RealmManager.insertRecordinRealm(batch, true);
        assertEquals(2, RealmManager.getCountItems(OfflineStatusObject.class));
        assertEquals(3, RealmManager.getSingleObject(1, OfflineStatusObject.class).getStatus());
    }

    @Test
    public void queriesFindByIdsAndValuesAndAFieldOfAnotherTypeFindsNothing() throws Exception {
        RealmManager.insertRecordinRealm(new ArrayList<>(Arrays.asList(dream(1, "a"), dream(2, "b"), dream(3, "a"))));

        RealmList<HighlightedDream> byIds = RealmManager.getRealmListObject(HighlightedDream.class, ids(3, 1, 9));
        assertEquals(2, byIds.size());
        assertEquals(1, byIds.get(0).getId());
        assertEquals(2, RealmManager.getRealmListWithParametrs(HighlightedDream.class, "name", "a").size());
        assertEquals("b", RealmManager.getSingleObject(2, HighlightedDream.class).getName());
        assertNull(RealmManager.getSingleObject(9, HighlightedDream.class));

        assertEquals(0, RealmManager.getRealmListWithParametrs(HighlightedDream.class, "name", 5).size());
        assertEquals(0, RealmManager.getCountItems("id", "1", HighlightedDream.class));
        assertEquals(0, RealmManager.getRealmListObject(HighlightedDream.class, ids()).size());
    }

    @Test
    public void removeRecordDeletesTheMatchingRowsOfTheOnlineStoreOnly() throws Exception {
        RealmManager.insertRecordinRealm(new ArrayList<>(Arrays.asList(dream(1, "a"), dream(2, "b"))));
        RealmManager.insertRecordinForOfflineRealm(new ArrayList<>(Collections.singletonList(dream(1, "a"))));

        assertTrue(RealmManager.removeRecord(HighlightedDream.class, "id", 1L));
        assertFalse(RealmManager.removeRecord(HighlightedDream.class, "id", "2"));
        assertEquals(1, RealmManager.getCountItems(HighlightedDream.class));
        assertEquals(1, RealmManager.getOfflineRealmListAllObject(HighlightedDream.class).size());

        assertTrue(RealmManager.clearOfflineRealm(HighlightedDream.class));
        assertEquals(0, RealmManager.getOfflineRealmListAllObject(HighlightedDream.class).size());
        assertEquals(1, RealmManager.getCountItems(HighlightedDream.class));
    }

    @Test
    public void aStatusSetOnADetachedCopyReachesTheStoredDreamThroughItsKey() {
        RealmManager.insertRecordinRealm(new DreamEntity(7));
        RealmManager.insertRecordinRealm(new DreamEntity(8));

        DreamEntity copy = RealmManager.getSingleObject(7, DreamEntity.class);
        copy.setStatus(RuntimeEnvironment.getApplication(), 3);

        assertEquals(1, RealmManager.countToDoDreamItems());
        assertEquals(7, RealmManager.getToDoDreamItems().get(0).getId());
    }
}
