package io.app.utsav.data.network.models;

/**
 * A CommonResponse whose payload is the branch menu in data.
 */
public class Menu extends CommonResponse {

    /**
     * Null until set, so reading the menu needs a check on data first.
     */
    private MenuData data;

    public MenuData getData() {
        return data;
    }

    public void setData(MenuData data) {
        this.data = data;
    }
}
