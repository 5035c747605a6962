/*
 * Runs one repository through three fetches with the same key and parameters against the backend
 * replacement. The server is stopped after the first fetch, so later results can only come from
 * the local cache.
 */
package io.app.utsav.data.repository.base;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.app.utsav.BackendTest;
import io.app.utsav.backend.Backend;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.data.repository.NotificationsRepositoryImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The cache-driven fetch: cloud first, then local while fresh, cloud again once expired. */
public class AbstractBaseRepositoryTest extends BackendTest {

    @Test
    public void cachedFetchServesLocalUntilExpiredThenGoesToCloud() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationsRepositoryImpl repository = new NotificationsRepositoryImpl(context, new RestApiImpl(context));
        Map<String, String> params = RetrofitRequest.getNotification("1");
        int count = repository.get("temp key", params).getData().getNotificationArray().size();

        // With the server down, getting the same count back shows that the second fetch never left
        // the device.
        Backend.stop();
        assertEquals(count, repository.get("temp key", params).getData().getNotificationArray().size());

        // Once expired, the same fetch must go back to the cloud, which now fails.
        repository.forceExpire();
        try {
            repository.get("temp key", params);
            fail("an expired cache must go to the (stopped) server");
        } catch (Exception expected) {
            // the cloud is unreachable
        }
    }
}
