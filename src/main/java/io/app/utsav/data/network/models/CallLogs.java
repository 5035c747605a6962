/*
 * Call record with a date, a total count as a String and a list of PhoneCall entries, itself
 * extending CommonResponse.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

public class CallLogs extends CommonResponse{

    private String date, totalNumberOfCalls;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * getNumberOfCalls and setNumberOfCalls read and write the field totalNumberOfCalls.
     */
    public String getNumberOfCalls() {
        return totalNumberOfCalls;
    }

    public void setNumberOfCalls(String numberOfCalls) {
        this.totalNumberOfCalls = numberOfCalls;
    }

    private ArrayList<PhoneCall> callLogArray;

    /**
     * Backed by callLogArray, which here holds PhoneCall items, unlike the CallLogs list of the
     * same name in CallData.
     */
    public ArrayList<PhoneCall> getCalls() {
        return callLogArray;
    }

    public void setCalls(ArrayList<PhoneCall> calls) {
        this.callLogArray = calls;
    }

}
