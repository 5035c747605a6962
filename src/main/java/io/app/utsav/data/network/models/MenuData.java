/*
 * Plain holder for a branch's open flag and its list of menu headers, read and written through
 * accessors. Both fields start null, and the list is returned as the stored instance.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

/**
 * Branch open flag ("1"/"0" as text) and the menu headers with their sections.
 */
public class MenuData {

    private String branchIsOpen;
    private ArrayList<MenuHeaderDictionary> menuHeaderDictionary;

    public String getBranchIsOpen() {
        return branchIsOpen;
    }

    public void setBranchIsOpen(String branchIsOpen) {
        this.branchIsOpen = branchIsOpen;
    }

    public ArrayList<MenuHeaderDictionary> getMenuHeaderDictionary() {
        return menuHeaderDictionary;
    }

    public void setMenuHeaderDictionary(ArrayList<MenuHeaderDictionary> menuHeaderDictionary) {
        this.menuHeaderDictionary = menuHeaderDictionary;
    }
}
