/*
 * One analytics period holds a title, total and maximum counts as Strings, and a list of
 * AnalyticsGraph points. It is Parcelable, and writeToParcel and the Parcel constructor must write
 * and read the four fields in the same order.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AnalyticsWeek implements Parcelable {

    private String totalCount, maxValue;
    private String title;
    private ArrayList<AnalyticsGraph> graph;

    /**
     * Builds an instance with every field null, for code that fills it through setters.
     */
    public AnalyticsWeek() {
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<AnalyticsGraph> getGraph() {
        return graph;
    }

    public void setGraph(ArrayList<AnalyticsGraph> graph) {
        this.graph = graph;
    }

    protected AnalyticsWeek(Parcel in) {
        totalCount = in.readString();
        title = in.readString();
        maxValue = in.readString();
        // Needs AnalyticsGraph to provide a CREATOR; a null list written by writeTypedList comes
        // back as null.
        graph = in.createTypedArrayList(AnalyticsGraph.CREATOR);
    }

    public static final Creator<AnalyticsWeek> CREATOR = new Creator<AnalyticsWeek>() {
        @Override
        public AnalyticsWeek createFromParcel(Parcel in) {
            return new AnalyticsWeek(in);
        }

        @Override
        public AnalyticsWeek[] newArray(int size) {
            return new AnalyticsWeek[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (totalCount, title, maxValue, graph) must match the reads in the Parcel
        // constructor; swapping two writeString calls silently exchanges those values.
        dest.writeString(totalCount);
        dest.writeString(title);
        dest.writeString(maxValue);
        dest.writeTypedList(graph);
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }
}
