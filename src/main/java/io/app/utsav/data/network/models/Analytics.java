/*
 * Groups analytics results: one AnalyticsAverage, three lists of AnalyticsWeek entries (weekly,
 * monthly and daily) and an adBit string. Fields declared between accessors behave the same as
 * fields grouped at the top.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

public class Analytics {

    private AnalyticsAverage average;

    public AnalyticsAverage getAverage() {
        return average;
    }

    public void setAverage(AnalyticsAverage average) {
        this.average = average;
    }

    private ArrayList<AnalyticsWeek> weekly;
    private ArrayList<AnalyticsWeek> monthly;

    public ArrayList<AnalyticsWeek> getWeekly() {
        return weekly;
    }

    public void setWeekly(ArrayList<AnalyticsWeek> weekly) {
        this.weekly = weekly;
    }

    public ArrayList<AnalyticsWeek> getMonthly() {
        return monthly;
    }

    public void setMonthly(ArrayList<AnalyticsWeek> monthly) {
        this.monthly = monthly;
    }

    private ArrayList<AnalyticsWeek> daily;

    /**
     * getAll and setAll read and write the daily list; there is no separate field named all.
     */
    public ArrayList<AnalyticsWeek> getAll() {
        return daily;
    }

    public void setAll(ArrayList<AnalyticsWeek> all) {
        this.daily = all;
    }

    private String adBit;

    public String getAdBit() {
        return adBit;
    }

    public void setAdBit(String adBit) {
        this.adBit = adBit;
    }
}
