package com.melrorel.utils;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.FavoriteTrailRealmModel;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.entities.realm.RealmIntObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stops of a trail: their order along a path, the treasure hunt's discovered stops, their pins
 * on the drawn maps, and the user's favourite trails.
 */
public class TrailHelper {

    /** A stop's pin among the pins drawn for the stops, which skip stops without coordinates; -1 when it has none. */
    public static int getMarkerIndexForStop(Context context, List<DreamEntity> dreamsInStop, int stop) {
        if (dreamsInStop == null || stop < 0 || stop >= dreamsInStop.size()) return -1;
        DreamEntity stopDream = dreamsInStop.get(stop);
        if (stopDream == null || stopDream.getCoordinates_extra(context) == null || stopDream.getCoordinates_extra(context).size() == 0) return -1;
        int index = 0;
        for (int i = 0; i < stop; i++) {
            DreamEntity d = dreamsInStop.get(i);
            if (d != null && d.getCoordinates_extra(context) != null && d.getCoordinates_extra(context).size() > 0) index++;
        }
        return index;
    }

    public static DreamEntity findDream(int id, List<DreamEntity> dreams) {
        if (dreams != null) {
            for (DreamEntity dream : dreams) {
                if (dream != null && dream.getId() == id) return dream;
            }
        }
        return null;
    }

    public static PinsForDrawMap findPinByDreamId(ArrayList<PinsForDrawMap> pins, int dreamId) {
        ArrayList<PinsForDrawMap> found = findPinForDream(pins, dreamId);
        return found.size() > 0 ? found.get(0) : null;
    }

    // Every pin of the dream.
    public static ArrayList<PinsForDrawMap> findPinForDream(ArrayList<PinsForDrawMap> pins, int dreamId) {
        ArrayList<PinsForDrawMap> found = new ArrayList<>();
        if (pins != null) {
            for (PinsForDrawMap pin : pins) {
                if (pin != null && pin.getDreamObject() != null && pin.getDreamObject().getDream_id() == dreamId) {
                    found.add(pin);
                }
            }
        }
        return found;
    }

    /**
     * The path with the given id; the first path when none has it (0: none chosen yet), null
     * without paths.
     */
    public static PathRealmModel getActivePath(long activePathId, List<PathRealmModel> paths) {
        if (paths == null || paths.size() == 0) return null;
        for (PathRealmModel path : paths) {
            if (path != null && path.getId() == activePathId) return path;
        }
        return paths.get(0);
    }

    /**
     * The stops of the path, in its order; the dreams as given when there is no path to follow.
     * The map drawing does not change the order: its pins are numbered from the result.
     */
    public static ArrayList<DreamEntity> sortDreams(List<DreamEntity> dreams, MapDrawingsEntity mapDrawing, PathRealmModel path) {
        if (dreams == null) return new ArrayList<>();
        if (path == null || path.getDreams() == null || path.getDreams().size() == 0) {
            return new ArrayList<>(dreams);
        }
        ArrayList<DreamEntity> sorted = new ArrayList<>();
        for (RealmIntObject id : path.getDreams()) {
            DreamEntity dream = findDream(id.getObInt(), dreams);
            if (dream != null) sorted.add(dream);
        }
        return sorted;
    }

    public static ArrayList<DreamEntity> preperListForDetail(List<DreamEntity> dreams, PathRealmModel path) {
        return sortDreams(dreams, null, path);
    }

    // A treasure hunt is over once it is marked discovered or all its stops are.
    public static boolean checkIfStopsAreDiscovered(List<DreamEntity> dreams, NewTrailRealmModel model) {
        if (model != null && model.isDiscovered()) return true;
        if (dreams == null || dreams.size() == 0) return false;
        for (DreamEntity dream : dreams) {
            if (dream != null && !dream.isDiscovered()) return false;
        }
        return true;
    }

    // The id of the first stop not yet discovered, -1 when all are.
    public static int getFirstUnDiscoveredId(List<DreamEntity> dreams) {
        if (dreams != null) {
            for (DreamEntity dream : dreams) {
                if (dream != null && !dream.isDiscovered()) return dream.getId();
            }
        }
        return -1;
    }

    // The index of the next stop after current not yet discovered, or the list's size when none is
    // left after it: the caller then goes back to the first undiscovered stop.
    public static int findNextUndiscoveredDreamIndex(List<DreamEntity> dreams, int current) {
        if (dreams == null) return current + 1;
        for (int i = current + 1; i < dreams.size(); i++) {
            if (dreams.get(i) != null && !dreams.get(i).isDiscovered()) return i;
        }
        return dreams.size();
    }

    /**
     * How far a hidden stop is, as the whole units around the distance: "Less than 1 km away",
     * "Between 2 and 3 miles away".
     */
    public static String getDistanceBounds(double miles, double km, boolean metric) {
        double value = metric ? km : miles;
        int lower = (int) Math.floor(value);
        if (lower < 1) {
            return metric ? "Less than 1 km away" : "Less than 1 mile away";
        }
        return String.format(Locale.US, "Between %d and %d %s away", lower, lower + 1, metric ? "km" : "miles");
    }

    public static void addOrRemoveFavoriteTrail(int trailId) {
        if (RealmManager.getSingleObject("trailId", trailId, FavoriteTrailRealmModel.class) != null) {
            RealmManager.removeRecord(FavoriteTrailRealmModel.class, "trailId", trailId);
        } else {
            new FavoriteTrailRealmModel(trailId);
        }
    }

    // The favourite trails out of the given ones.
    public static ArrayList<NewTrailRealmModel> getFavoriteTrails(List<NewTrailRealmModel> trails) {
        ArrayList<NewTrailRealmModel> favorites = new ArrayList<>();
        if (trails != null) {
            for (NewTrailRealmModel trail : trails) {
                if (trail != null && RealmManager.getSingleObject("trailId", trail.getId(), FavoriteTrailRealmModel.class) != null) {
                    favorites.add(trail);
                }
            }
        }
        return favorites;
    }
}
