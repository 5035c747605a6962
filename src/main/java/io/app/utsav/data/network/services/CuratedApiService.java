/*
 * Empty interface that declares no endpoints, so it adds no requests.
 */
package io.app.utsav.data.network.services;

public interface CuratedApiService {

}
