package io.app.utsav.data.repository.datastore;

import io.app.utsav.domain.models.RestaurantStatus;

/**
 * A {@link Datastore}
 **/
public interface RestaurantStatusDatastore extends Datastore<RestaurantStatus> {
}
