/*
 * Declares a generic cart store: items are added, read as a collection or by index, updated and
 * deleted, and CartObserver listeners hear of changes or invalidation.
 */
package io.app.utsav.presentation.utils;

import java.util.Collection;

/**
 * Interface which allows users to access cart data
 */

public interface Datawarehouse<T> {
    void addToCart(T data);

    Collection<T> getCart();

    T getFromCart(int index);

    void updateCart(T data);

    void deleteFromCart(T data);

    void addCartObserver (CartObserver observer);

    void removeCartObserver (CartObserver observer);

    interface CartObserver {
        void onCartDataChanged();
        void onCartDataInvalidated();
    }
}
