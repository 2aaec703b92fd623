/*
 * Holds one dream location picked for a trip, the days it is scheduled on, and a per-day table of
 * times in a TripHoursEntity. Days go into selectedDays through addSelectedDay and
 * removeSelectedDay, and each change is mirrored in the hours table. The hours table is created on
 * demand whenever a mutator or getHoursEntity finds it null, so callers never see a null from the
 * getter. fromDream builds an instance from a DreamEntity.
 */
package com.melrorel.entities;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

public class TripDreamLocationEntity implements Serializable {

    private static final long serialVersionUID = -693708552420120940L;

    private int id;

    /**
     * name starts equal to shortName in the three-argument constructor and can diverge afterwards
     * through setName.
     */
    private String shortName, mainLocName, actionVerb, name;

    private ArrayList<DreamLocationEntity> dreamLocations;

    private boolean selected = false;

    private ArrayList<Integer> selectedDays = new ArrayList<>();
    private TripHoursEntity hoursEntity;

    /**
     * Never allocated here, so setSelectedStatus must be called before toggleStatus.
     */
    private boolean[] selectedStatus;

    /**
     * Leaves dreamLocations null; selectedDays is still an empty list from its initializer.
     */
    public TripDreamLocationEntity(){
        hoursEntity = new TripHoursEntity();
    }

    /**
     * tripLocationID becomes the single DreamLocationEntity in dreamLocations, labelled with
     * shortName.
     */
    public TripDreamLocationEntity(int id, String shortName, int tripLocationID) {
        this.id = id;
        this.shortName = shortName;
        this.name = shortName;
        dreamLocations = new ArrayList<>();
        dreamLocations.add(new DreamLocationEntity(tripLocationID, shortName));
        hoursEntity = new TripHoursEntity();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getMainLocName() {
        return mainLocName;
    }

    public void setMainLocName(String mainLocName) {
        this.mainLocName = mainLocName;
    }

    public String getActionVerb() {
        return actionVerb;
    }

    public void setActionVerb(String actionVerb) {
        this.actionVerb = actionVerb;
    }

    public ArrayList<DreamLocationEntity> getDreamLocations() {
        return dreamLocations;
    }

    public void setDreamLocations(ArrayList<DreamLocationEntity> dreamLocations) {
        this.dreamLocations = dreamLocations;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<Integer> getSelectedDays() {
        return selectedDays;
    }

    /**
     * A duplicate day is ignored because of the linear check in selectedDaysHasDay.
     */
    public void addSelectedDay(int day){
        if(selectedDays == null){
            selectedDays = new ArrayList<>();
            selectedDays.add(day);
        } else if(!selectedDaysHasDay(day)){
            selectedDays.add(day);
            if(hoursEntity == null){
                hoursEntity = new TripHoursEntity();
            }
            // Seeding EMPTY_HOUR gives the day an entry in the hours table, so hourToString shows
            // "N/A" until a real time is added.
            hoursEntity.addHour(day, TripHoursEntity.EMPTY_HOUR);
        }
    }

    /**
     * Only the first matching entry is removed, and a day that is not in the list is silently
     * ignored.
     */
    public void removeSelectedDay(int day){
        if(selectedDays == null){
            return;
        }
        for(int i = 0; i < selectedDays.size(); i++){
            // get(i) returns an Integer that is unboxed here, so the comparison is by value, not
            // by reference.
            if(selectedDays.get(i) == day){
                if(hoursEntity == null){
                    hoursEntity = new TripHoursEntity();
                }
                selectedDays.remove(i);
                // TripHoursEntity.remove stores EMPTY_HOUR rather than dropping the key, so the
                // day still appears in hoursToWSAsJson, with a null time.
                hoursEntity.remove(day);
                return;
            }
        }
    }

    public void setSelectedDays(ArrayList<Integer> selectedDays) {
        this.selectedDays = selectedDays;
    }

    private boolean selectedDaysHasDay(int day){

        // Unboxing makes this a value comparison; the caller has already checked that selectedDays
        // is not null.
        for(Integer item : selectedDays)
            if(item == day){
                return true;
            }
        return false;
    }

    public boolean[] getSelectedStatus() {
        return selectedStatus;
    }

    /**
     * Throws NullPointerException when selectedStatus is unset, and ArrayIndexOutOfBoundsException
     * when index is out of range.
     */
    public void toggleStatus(int index){
        selectedStatus[index] = !selectedStatus[index];
    }

    public void setSelectedStatus(boolean[] selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public TripHoursEntity getHoursEntity() {
        if(hoursEntity == null){
            hoursEntity = new TripHoursEntity();
        }
        return hoursEntity;
    }

    public void setHoursEntity(TripHoursEntity hoursEntity) {
        this.hoursEntity = hoursEntity;
    }

    @Override
    public String toString() {
        return "TripDreamLocationEntity [id=" + id + ", shortName=" + shortName + ", mainLocName="
                + mainLocName + ", actionVerb=" + actionVerb + ", name=" + name
                + ", dreamLocations=" + dreamLocations + "]";
    }

    /**
     * Days are stored zero-based and printed one-based, so [0, 2] gives "1,3". A null or empty
     * list gives "".
     */
    public String daysToString(){
        StringBuilder builder = new StringBuilder();
        if (selectedDays == null)
            return "";

        for(Integer day: selectedDays){
            builder.append((day + 1) + ",");
        }
        // drop the trailing comma
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public static TripDreamLocationEntity fromDream(DreamEntity entity, Context context) {
        return new TripDreamLocationEntity(entity.getId(), entity.getPartial_short_name(),
                entity.getLocations(context) != null && entity.getLocations(context).size() > 0 ? entity.getLocations(context).get(0).getId() : 0);
    }
}
