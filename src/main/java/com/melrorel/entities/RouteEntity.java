/*
 * Parses a directions route JSON object into lists of UniLatLng points. It builds a LegEntity from
 * each leg's "steps", then flattens every step's points, in leg and step order, into one detailed
 * point list. Separately, it decodes the encoded "overview_polyline" with PolyUtil into a coarser
 * overview list. Any list whose JSON key is absent stays null.
 */
package com.melrorel.entities;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RouteEntity {
    private List<UniLatLng> points;
    private List<LegEntity> legs;
    private List<UniLatLng> overviewPoints;

    public RouteEntity(JSONObject obj) {
        // With a null object, points, legs and overviewPoints all remain null.
        if (obj == null) return;
        // points and legs are only allocated here, so a route without "legs" leaves them null
        // rather than empty.
        if (!obj.isNull("legs")) {
            points = new ArrayList<>();
            JSONArray legsArr = obj.optJSONArray("legs");
            legs = new ArrayList<>();
            // Each LegEntity is built from that leg's "steps" array alone; other leg fields are
            // not read.
            for (int i = 0; i < legsArr.length(); i++) {
                JSONObject legObj = legsArr.optJSONObject(i);
                JSONArray stepsArr = legObj.optJSONArray("steps");
                LegEntity leg = new LegEntity(stepsArr);
                legs.add(leg);
            }
            // Concatenates step points without removing duplicates: a leg with steps of 3 and 2
            // points followed by a leg with one 4-point step gives 9 points in that order.
            for (int i = 0; i < legs.size(); i++) {
                for (int j = 0; j < legs.get(i).getSteps().size(); j++) {
                    StepEntity step = legs.get(i).getSteps().get(j);
                    points.addAll(step.getPoints());
                }
            }
        }

        if (!obj.isNull("overview_polyline")) {
            // PolyUtil.decode converts the encoded polyline string into Google Maps LatLng values,
            // which are then wrapped as UniLatLng.
            List<LatLng> latLngs = PolyUtil.decode(obj.optJSONObject("overview_polyline").optString("points"));
            overviewPoints = new ArrayList<>();
            // The null check keeps overviewPoints as an allocated, possibly empty list even if
            // decoding yields no list.
            if (latLngs != null) {
                for (LatLng latLng : latLngs) {
                    overviewPoints.add(new UniLatLng(latLng));
                }
            }
        }


    }

    public List<LegEntity> getLegs() {
        return legs;
    }

    public void setLegs(List<LegEntity> legs) {
        this.legs = legs;
    }

    public List<UniLatLng> getOverviewPoints() {
        return overviewPoints;
    }

    public void setOverviewPoints(List<UniLatLng> overviewPoints) {
        this.overviewPoints = overviewPoints;
    }

    public List<UniLatLng> getPoints() {
        return points;
    }

    public void setPoints(List<UniLatLng> points) {
        this.points = points;
    }
}
