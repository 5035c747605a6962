package io.app.utsav.data.repository.datastore;

import io.app.utsav.domain.models.CartDetails;

/**
 * A {@link Datastore}
 **/
public interface CartDetailsDatastore extends Datastore<CartDetails> {
}
