package io.app.utsav.presentation.utils;

import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.presentation.presenters.MenuPresenter;

import java.util.List;

/**
 * Interface defining a callback to persist cart data
 */

public interface PersistableCart {
    /**
     * Saves the list of selected menu items; the listener is given so the result can be reported
     * back.
     */
    void saveItemJson(List<MenuItemDictionary> json, MenuPresenter.CartDataListener listener);
}
