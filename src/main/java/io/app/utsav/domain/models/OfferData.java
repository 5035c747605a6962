/*
 * Holds a list of OfferArray entries by reference with no copy, so every holder sees changes to
 * it.
 */
package io.app.utsav.domain.models;

import java.util.ArrayList;

public class OfferData {

    private ArrayList<OfferArray> offerArray;

    public ArrayList<OfferArray> getOfferArray() {
        return offerArray;
    }

    public void setOfferArray(ArrayList<OfferArray> offerArray) {
        this.offerArray = offerArray;
    }
}
