/*
 * Checks DataManager's HTTP calls against a MockWebServer: each test queues one canned JSON reply,
 * makes a blocking call, then inspects the recorded request or what the call answered. setUp
 * points the dx.baseUrl system property at the mock and puts a token and a channel code into the
 * Constants singleton, which the requests are expected to carry as headers. tearDown shuts the
 * mock, clears the property and the token, so a later test starts with no base URL and signed out.
 */
package com.dx.myapplication.Http;

import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // server.url("/") ends in a slash, so a relative path such as user/login is expected to
        // arrive as /user/login.
        System.setProperty("dx.baseUrl", server.url("/").toString());
        Constants.getConstants().setToken("tk1");
        Constants.getConstants().setChannelCode("official");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("dx.baseUrl");
        Constants.getConstants().setToken(null);
    }

    @Test
    public void postSendsTokenChannelAndJsonBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":100,\"msg\":\"ok\",\"extend\":{\"token\":\"t2\"}}"));
        Map<String, Object> params = new HashMap<>();
        params.put("tel", "13800000000");
        HttpDataBean bean = new DataManager().postHttpData("user/login", params).toBlocking().first();

        RecordedRequest request = server.takeRequest();
        assertEquals("/user/login", request.getPath());
        assertEquals("tk1", request.getHeader("token"));
        assertEquals("official", request.getHeader("channel"));
        // The one-entry map must go out as a compact JSON object in the body, not as form fields.
        assertEquals("{\"tel\":\"13800000000\"}", request.getBody().readUtf8());
        assertEquals(100, bean.getCode());
        assertTrue(bean.getExtend().toString().contains("t2"));
    }

    @Test
    public void code2001EndsTheCallWithRelogin() {
        server.enqueue(new MockResponse().setBody("{\"code\":2001,\"msg\":\"token\"}"));
        try {
            // A 2001 reply is expected to end the stream with an error carrying the re-login
            // message, so toBlocking().first() throws it instead of answering a bean.
            new DataManager().getHttpData("user/showMySelf").toBlocking().first();
            fail("a 2001 reply must not arrive");
        } catch (RuntimeException e) {
            assertEquals("请重新登录", e.getMessage());
        }
        // A reply without a code is no re-login, and reaches the caller.
        server.enqueue(new MockResponse().setBody("{\"msg\":\"ok\"}"));
        // The same kind of call now answers a bean whose msg is ok.
        assertEquals("ok", new DataManager().getHttpData("user/showMySelf").toBlocking().first().getMsg());
    }
}
