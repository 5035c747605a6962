package io.app.utsav.integrations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The payment gateway's redirect server: its token, status and refund calls go to paths under the
 * redirect URL, over HTTPS.
 */
@RunWith(RobolectricTestRunner.class)
public class InstaMojoHandlerTest {

    @Test
    public void gatewayCallsGoUnderTheRedirectUrlOverHttps() {
        InstaMojoHandler handler = InstaMojoHandler.getInstance(RuntimeEnvironment.getApplication());
        // The second assertion holds only if every getHttpURLBuilder call starts from the bare
        // redirect URL, not from one already holding "status".
        assertEquals("https://www.instamojo.com/integrations/android/redirect/status",
                handler.getHttpURLBuilder().addPathSegment("status").build().toString());
        // The empty segment adds the trailing slash: "refund" plus "" gives ".../refund/".
        assertEquals("https://www.instamojo.com/integrations/android/redirect/refund/",
                handler.getHttpURLBuilder().addPathSegment("refund").addPathSegment("").build().toString());
    }
}
