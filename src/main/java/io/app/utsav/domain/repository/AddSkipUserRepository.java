/*
 * Repository contract fixed to SkipUser entities, adding no methods of its own.
 */
package io.app.utsav.domain.repository;

import io.app.utsav.domain.models.SkipUser;

public interface AddSkipUserRepository extends Repository<SkipUser> {
}
