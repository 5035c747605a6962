/*
 * Wraps a list of SelectedItems behind one getter/setter pair, storing and returning the list as
 * given.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

public class SelectedItemsArray {

    private ArrayList<SelectedItems> selectedItemses;

    public ArrayList<SelectedItems> getSelectedItemses() {
        return selectedItemses;
    }

    public void setSelectedItemses(ArrayList<SelectedItems> selectedItemses) {
        this.selectedItemses = selectedItemses;
    }
}
