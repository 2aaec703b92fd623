/*
 * Groups five ResultRow totals for one statistics request: everything, today, the last day, week
 * and month. Fields stay null until set; DBHelper.readHistoryStatistic fills all five before
 * returning it.
 */
package com.sylenor.stepcounter;

public class StatisticPackage {
    private ResultRow all;
    private ResultRow last_day;
    private ResultRow last_month;
    private ResultRow last_week;
    private ResultRow today;

    public ResultRow getAll() {
        return this.all;
    }

    public void setAll(ResultRow all) {
        this.all = all;
    }

    public ResultRow getToday() {
        return this.today;
    }

    public void setToday(ResultRow today) {
        this.today = today;
    }

    public ResultRow getLast_day() {
        return this.last_day;
    }

    public void setLast_day(ResultRow last_day) {
        this.last_day = last_day;
    }

    public ResultRow getLast_week() {
        return this.last_week;
    }

    public void setLast_week(ResultRow last_week) {
        this.last_week = last_week;
    }

    public ResultRow getLast_month() {
        return this.last_month;
    }

    public void setLast_month(ResultRow last_month) {
        this.last_month = last_month;
    }
}
