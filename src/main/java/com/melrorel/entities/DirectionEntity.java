/*
 * Holds the routes parsed from the routes array of a JSON object, each one turned into a
 * RouteEntity.
 */
package com.melrorel.entities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DirectionEntity {

	List<RouteEntity> routes;
	public DirectionEntity(JSONObject jsonObject) {
		// jsonObject must not be null. Without a routes key, or with JSON null, routes stays null
		// rather than becoming an empty list.
		if(!jsonObject.isNull("routes")){
			routes = new ArrayList<RouteEntity>();
			for(int i =0;i<jsonObject.optJSONArray("routes").length();i++){
				routes.add(new RouteEntity(jsonObject.optJSONArray("routes").optJSONObject(i)));
			}
		}
	}
	public List<RouteEntity> getRoutes() {
		return routes;
	}
	public void setRoutes(List<RouteEntity> routes) {
		this.routes = routes;
	}
}
