/*
 * A trip activity being edited, which adds a list of locations, a list of chosen day indices and a
 * separate array of selection flags. The helpers filter locations by their isAdded state and turn
 * days and location ids into comma-separated strings. Days are printed one higher than they are
 * stored.
 */
package com.melrorel.entities;

import java.util.ArrayList;

public class TripActivityEditEntity extends TripActivityEntity {
	private static final long serialVersionUID = 8470724576821857018L;
	private ArrayList<DreamLocationEntity> locations;
	private ArrayList<Integer> days;

	public ArrayList<DreamLocationEntity> getLocations() {
		return locations;
	}

	public void setLocations(ArrayList<DreamLocationEntity> locations) {
		this.locations = locations;
	}

	public ArrayList<Integer> getDays() {
		return days;
	}

	public void setDays(ArrayList<Integer> days) {
		this.days = days;
	}

	/**
	 * Must be assigned before toggleStatus is called.
	 */
	private boolean[] selectedStatus;

	public boolean[] getSelectedStatus() {
		return selectedStatus;
	}

	public void setSelectedStatus(boolean[] selectedStatus) {
		this.selectedStatus = selectedStatus;
	}

	@Override
	public String toString() {
		return "TripActivityEditEntity [locations=" + locations + ", days=" + days + ", dreamId=" + dreamId
				+ ", activityId=" + activityId + ", image=" + image + ", name=" + name + "]";
	}

	public String getAddedLocationNames() {
		StringBuilder result = new StringBuilder();
		if (locations == null) return "";
		for (DreamLocationEntity location : locations) {
			if (location.isAdded()) {
				result.append(location.getName()).append("\n");
			}
		}
		return result.toString();
	}

	public ArrayList<DreamLocationEntity> getAddedLocations(){
		ArrayList<DreamLocationEntity> addedLocations = new ArrayList<>();
		if (locations == null) return addedLocations;
		for (DreamLocationEntity location : locations) {
			if (location.isAdded()) {
				addedLocations.add(location);
			}
		}
		return addedLocations;
	}

	/**
	 * The list is created on first use, and a day that is already present is not added again.
	 */
	public void addSelectedDay(int selectedDay){
		if (days == null) {
			days = new ArrayList<>();
			days.add(selectedDay);
		} else {
			if (!selectedDaysHasDay(selectedDay)) {
				days.add(selectedDay);
			}
		}
	}

	/**
	 * Removes only the first match and does nothing when days is null.
	 */
	public void removeSelectedDay(int unselectedDay){
		if (days == null) return;
		for (int i = 0; i < days.size(); i++) {
			// The Integer is unboxed, so values are compared and not object identity.
			if (days.get(i) == unselectedDay) {
				days.remove(i);
				return;
			}
		}
	}

	/**
	 * Assumes days is not null; its only caller checks that first.
	 */
	private boolean selectedDaysHasDay(int day){
		for (Integer addedDay : days) {
			if (addedDay == day) return true;
		}
		return false;
	}

	public String daysToString(){
		StringBuilder result = new StringBuilder();
		if (days == null || days.size() == 0) return "";
		for (Integer day : days) {
			// For example, days [0, 2] gives "1,3".
			result.append(day+1).append(",");
		}
		// Drops the trailing comma. The empty case returned earlier, so at least one comma exists.
		result.deleteCharAt(result.length() -1);
		return result.toString();
	}

	public String locationIdsToString(){
		StringBuilder result = new StringBuilder();
		if (locations == null || locations.size() == 0) return "";
		for (DreamLocationEntity location : locations) {
			// Includes every location, whether or not isAdded is true.
			result.append(location.getId()).append(",");
		}
		result.deleteCharAt(result.length() -1);
		return result.toString();
	}

	/**
	 * The array must be set and the index must lie within its length.
	 */
	public void toggleStatus(int index) {
		selectedStatus[index] = !selectedStatus[index];
	}
}
