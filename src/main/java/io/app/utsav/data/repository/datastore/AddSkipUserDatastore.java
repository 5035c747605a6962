package io.app.utsav.data.repository.datastore;

import io.app.utsav.domain.models.SkipUser;

/**
 * A {@link Datastore}
 **/
public interface AddSkipUserDatastore extends Datastore<SkipUser> {
}
