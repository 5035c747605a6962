/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package io.app.utsav.data.network.models.base;

public interface NetworkBaseModel {

}
