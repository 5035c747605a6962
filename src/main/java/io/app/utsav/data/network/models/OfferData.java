/*
 * Holder for a list of OfferArray entries returned by reference; SuppressWarnings on the class
 * hides all compiler warnings here.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class OfferData {
    private ArrayList<OfferArray> offerArray;

    public ArrayList<OfferArray> getOfferArray() {

        return offerArray;
    }

    public void setOfferArray(ArrayList<OfferArray> offerArray) {
        this.offerArray = offerArray;
    }

}
