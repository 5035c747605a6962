/*
 * Plain holder of a dish's id, name and customisation groups. No field is checked or defaulted, so
 * each one is null until set.
 */
package io.app.utsav.domain.models;

import java.util.ArrayList;

/**
 * A dish with its customisation groups.
 */
public class CustomisationsDictionary {

    private String id;
    private String name;
    private ArrayList<CustomisationArray> customisationArray;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Hands back the stored list itself, so a caller's changes to it show here too.
     */
    public ArrayList<CustomisationArray> getCustomisationArray() {
        return customisationArray;
    }

    public void setCustomisationArray(ArrayList<CustomisationArray> customisationArray) {
        this.customisationArray = customisationArray;
    }
}
