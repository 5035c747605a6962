/*
 * Repository contract fixed to CartDetails entities, with no additional methods of its own.
 */
package io.app.utsav.domain.repository;

import io.app.utsav.domain.models.CartDetails;

public interface CartDetailsRepository extends Repository<CartDetails> {
}
