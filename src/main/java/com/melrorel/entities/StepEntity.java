/*
 * Parses one route step object into travel mode, duration and distance texts, start and end
 * coordinates, and decoded polyline points. Each part is read only when its key is present and not
 * JSON null, so a missing part leaves its field null. A null step leaves every field null. The
 * polyline is in the encoded-polyline format that PolyUtil decodes, and each point is wrapped as a
 * UniLatLng.
 */
package com.melrorel.entities;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StepEntity {
    private String travelMode;
    private String duration, distance;
    private UniLatLng startLocation, endLocation;
    private List<UniLatLng> points;

    public StepEntity(JSONObject step) {
        if (step == null)
            return;

        if (!step.isNull("travel_mode"))
            this.travelMode = step.optString("travel_mode");

        //duration
        if (!step.isNull("duration")) {
            JSONObject duration = step.optJSONObject("duration");
            // The text becomes null when "text" is absent or JSON null, unlike distance below.
            this.duration = duration.isNull("text") ? null : duration.optString("text");
        }

        //start_location
        if (!step.isNull("start_location")) {
            JSONObject start_location = step.optJSONObject("start_location");
            // optDouble gives NaN for a missing lat or lng, so a partial location yields NaN
            // coordinates.
            this.startLocation = new UniLatLng(start_location.optDouble("lat"), start_location.optDouble("lng"));
        }

        //end_location
        if (!step.isNull("end_location")) {
            JSONObject end_location = step.optJSONObject("end_location");
            this.endLocation = new UniLatLng(end_location.optDouble("lat"), end_location.optDouble("lng"));
        }

        //polyline
        if (!step.isNull("polyline")) {
            List<LatLng> geometry = PolyUtil.decode(step.optJSONObject("polyline").optString("points"));
            // The list is created whenever the polyline key is present, so a decode that yields
            // nothing leaves it empty rather than null.
            points = new ArrayList<>();
            if (geometry != null) {
                for (LatLng point : geometry) {
                    points.add(new UniLatLng(point));
                }
            }
        }

        if (!step.isNull("distance"))
            this.distance = step.optJSONObject("distance").optString("text");
    }

    public List<UniLatLng> getPoints() {
        return points;
    }

    public void setPoints(List<UniLatLng> points) {
        this.points = points;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTravelMode() {
        return travelMode;
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }

    public UniLatLng getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(UniLatLng startLocation) {
        this.startLocation = startLocation;
    }

    public UniLatLng getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(UniLatLng endLocation) {
        this.endLocation = endLocation;
    }
}
