package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

import java.util.List;

/**
 * Cacheble holder of the cart item list passed between the menu and the cart. list stays null until
 * set.
 */
public class MenuToCartModel<T> implements Cacheble {

    private List<T> list;

    public MenuToCartModel() {
    }

    public MenuToCartModel(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * Same fixed key as the other Cacheble models here, so the key never tells one instance from
     * another.
     */
    @Override
    public String key() {
        return "temp key";
    }
}
