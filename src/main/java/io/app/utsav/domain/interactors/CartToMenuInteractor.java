/*
 * Declares an interactor whose callback delivers a menu-to-cart model built from
 * MenuItemDictionary entries, or the exception raised while fetching from the cart.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.MenuToCartModel;

public interface CartToMenuInteractor extends Interactor {
    interface Callback{
        void onMenuItemFetchedFromCart(MenuToCartModel<MenuItemDictionary> menuToCartModel);
        void onMenuItemFailedFromCart(Exception ex);
    }
}
