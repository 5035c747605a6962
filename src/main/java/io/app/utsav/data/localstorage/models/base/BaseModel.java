package io.app.utsav.data.localstorage.models.base;

/**
 * Represents base interface for database model
 */
public interface BaseModel {
    //Publics

    /**
     * Saves model object
     */
    void save();
}
