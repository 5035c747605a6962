package io.app.utsav.data.repository.datastore;

import io.app.utsav.domain.models.ActiveOrders;

/**
 * A {@link Datastore}
 **/
public interface UserOrderDatastore extends Datastore<ActiveOrders> {
}
