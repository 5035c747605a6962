/*
 * Repository contract fixed to RestaurantStatus entities, with no additional methods of its own.
 */
package io.app.utsav.domain.repository;

import io.app.utsav.domain.models.RestaurantStatus;

public interface RestaurantStatusRepository extends Repository<RestaurantStatus> {

}
