/*
 * Carries call logs two ways: callLogArray holds a list of CallLogs, while data holds a single
 * CallLogs; each is set on its own and either may be null.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

public class CallData extends CommonResponse{

    private ArrayList<CallLogs> callLogArray;

    public ArrayList<CallLogs> getCallLogArray() {
        return callLogArray;
    }

    public void setCallLogArray(ArrayList<CallLogs> callLogArray) {
        this.callLogArray = callLogArray;
    }
    private CallLogs data;

    public CallLogs getData() {
        return data;
    }

    public void setData(CallLogs data) {
        this.data = data;
    }


}
