/*
 * Holds three counts, for calls, views and reviews, as Strings with getters and setters; nothing
 * here parses them, so callers needing numbers must convert them and handle text that is not
 * numeric.
 */
package io.app.utsav.data.network.models;

public class AnalyticsAverage {

    private String numberOfCalls, numberOfViews, numberOfReviews;

    public String getNumberOfReviews() {
        return numberOfReviews;
    }

    public void setNumberOfReviews(String numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

    public String getNumberOfCalls() {
        return numberOfCalls;
    }

    public void setNumberOfCalls(String numberOfCalls) {
        this.numberOfCalls = numberOfCalls;
    }

    public String getNumberOfViews() {
        return numberOfViews;
    }

    public void setNumberOfViews(String numberOfViews) {
        this.numberOfViews = numberOfViews;
    }
}
