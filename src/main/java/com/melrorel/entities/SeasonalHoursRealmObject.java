/*
 * Realm model for one seasonal period of opening hours. It holds a start and an end given as month
 * and day of month, plus a list of HourRealmObject entries built from the days_of_week array. The
 * JSON constructor fills it from an object; a null object leaves every number 0 and the list null.
 * The JSON key end_month_day is stored in the field end_mont_day.
 */
package com.melrorel.entities;

import com.melrorel.entities.realm_online.HourRealmObject;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.json.JSONObject;

public class SeasonalHoursRealmObject extends RealmObject {

    private int start_month;
    private int end_month;
    private int start_month_day;
    private int end_mont_day;
    private RealmList<HourRealmObject> days_of_week;

    public SeasonalHoursRealmObject(JSONObject jsonObject){
        if (jsonObject !=null){
            setStart_month(jsonObject.optInt("start_month"));
            setEnd_month(jsonObject.optInt("end_month"));
            setStart_month_day(jsonObject.optInt("start_month_day"));
            setEnd_mont_day(jsonObject.optInt("end_month_day"));
            // isNull is true for a missing key as well as for JSON null, so the list is only
            // created when days_of_week holds a value.
            if (!jsonObject.isNull("days_of_week")){
                setDays_of_week(new RealmList<HourRealmObject>());
                for (int i = 0; i <jsonObject.optJSONArray("days_of_week").length(); i++ ){
                    getDays_of_week().add(new HourRealmObject(jsonObject.optJSONArray("days_of_week").optJSONObject(i)));
                }
            }
        }

    }

    /**
     * Realm needs a public no-argument constructor to create instances when it reads them back
     * from the database.
     */
    public SeasonalHoursRealmObject(){

    }

    public RealmList<HourRealmObject> getDays_of_week() {
        return days_of_week;
    }

    public void setDays_of_week(RealmList<HourRealmObject> days_of_week) {
        this.days_of_week = days_of_week;
    }

    public int getStart_month() {
        return start_month;
    }

    public void setStart_month(int start_month) {
        this.start_month = start_month;
    }

    public int getEnd_mont_day() {
        return end_mont_day;
    }

    public void setEnd_mont_day(int end_mont_day) {
        this.end_mont_day = end_mont_day;
    }

    public int getEnd_month() {
        return end_month;
    }

    public void setEnd_month(int end_month) {
        this.end_month = end_month;
    }

    public int getStart_month_day() {
        return start_month_day;
    }

    public void setStart_month_day(int start_month_day) {
        this.start_month_day = start_month_day;
    }
}
