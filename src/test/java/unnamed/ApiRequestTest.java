/*
 * Tests single API calls against a loopback HttpServer that records the raw query and form body of
 * each request. The server answers with whatever status and JSON the test has put in replyStatus
 * and reply. Each test sets the reply, makes one call whose JsonResponseHandler appends its
 * outcome to results, then awaitResult runs the Robolectric main looper until that list fills, and
 * decode splits the captured form into fields for the assertions. startServer must run before any
 * call, since it points ServerConfig.apiUrl at the chosen port and sets the user id and token on
 * App.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fensarel.everyonelove.App;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The request a call through the API classes sends, and how JsonResponseHandler turns the reply
 * into what the caller's handler gets. A local HTTP server plays the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    /**
     * Created on a new port for every test and stopped in stopServer.
     */
    private HttpServer server;
    /**
     * The raw, still percent-encoded query string and body of the last request, written on the
     * server's handler thread and read by the test only after awaitResult has seen the reply.
     */
    private String query;
    private String body;
    /**
     * Status and body sent back for every request; the defaults give a 200 with an empty JSON
     * object, and a test changes them before the call they should apply to.
     */
    private int replyStatus = 200;
    private String reply = "{}";
    /**
     * Filled by the handlers' callbacks on the main looper; awaitResult returns only the first
     * entry, so a test that makes a second call clears the list before it.
     */
    private final List<Object> results = new ArrayList<Object>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The query and body are stored before the reply is written, so they are already set when
        // the client's handler gets the reply.
        server.createContext("/api", exchange -> {
            query = exchange.getRequestURI().getRawQuery();
            body = read(exchange.getRequestBody());
            byte[] out = reply.getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length must be the byte count of the UTF-8 encoding rather than the
            // character count, because the replies carry Chinese text.
            exchange.sendResponseHeaders(replyStatus, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // The port is known only after start, so the API address is set last.
        ServerConfig.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
        App.userId = "7";
        App.token = "secret";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void callPostsSignedFormWithUserAndParsesTheModel() throws Exception {
        reply = "{\"Balance\":12.5,\"LoveBalance\":30}";
        RequestApi.fetchBalance(new JsonResponseHandler<Wallet>() {
            @Override
            protected void handleResult(Wallet result) {
                results.add(result);
            }
        });
        Wallet wallet = (Wallet) awaitResult();

        Map<String, String> form = decode(body);
        assertEquals("U.T.1", form.get("cmd"));
        JSONObject p = new JSONObject(form.get("p"));
        assertEquals("7", p.getString("UserID"));
        assertEquals("secret", p.getString("Token"));
        // The signature is recomputed from the c, cmd, p and v fields in that order with
        // ServerConfig.apiKey appended, then hashed and upper-cased; a client change to the field
        // order or the casing fails this assertion.
        String signed = form.get("c") + "U.T.1" + form.get("p") + form.get("v") + ServerConfig.apiKey;
        assertEquals(HashUtil.hash(signed).toUpperCase(Locale.CHINA), form.get("sign"));
        assertEquals(30, wallet.loveBalance);
    }

    @Test
    public void largeBodyPutsPublicFieldsInTheUrlAndPInTheBody() throws Exception {
        StringBuilder content = new StringBuilder();
        // The seven-character phrase is repeated until the text has at least 500 characters: 71
        // repetitions give 497, so 72 give 504, enough to push the call onto the path that moves p
        // into the body.
        while (content.length() < 500) {
            content.append("很好用的应用。");
        }
        RequestApi.submitFeedback(content.toString(), new JsonResponseHandler<JSONObject>() {
            @Override
            protected void handleResult(JSONObject result) {
                results.add(result);
            }
        });
        awaitResult();

        // The public fields, including sign, are read from the URL query, while p is absent there
        // and decoded from the body instead.
        Map<String, String> url = decode(query);
        assertEquals("S.U.1", url.get("cmd"));
        assertTrue(url.containsKey("sign"));
        assertFalse(url.containsKey("p"));
        assertEquals(content.toString(), new JSONObject(decode(body).get("p")).getString("Content"));
    }

    @Test
    public void pagedReplyBecomesPageResult() throws Exception {
        reply = "{\"Total\":11,\"PageSize\":10,\"PageIndex\":2,\"Data\":[{\"GoodsID\":5,\"GoodsName\":\"书\"}]}";
        ShopApi.listGoods("7", 2, new JsonResponseHandler<PageResult<Goods>>() {
            @Override
            protected void handleResult(PageResult<Goods> result) {
                results.add(result);
            }
        });
        PageResult<Goods> page = (PageResult<Goods>) awaitResult();
        assertEquals(11, page.total);
        assertEquals(1, page.items.size());
        assertEquals("书", page.items.get(0).goodsName);

        // a page that holds no Data is an empty page
        results.clear();
        // This reply has no Data key at all, not an empty array.
        reply = "{\"Total\":11,\"PageSize\":10,\"PageIndex\":3}";
        ShopApi.listGoods("7", 3, new JsonResponseHandler<PageResult<Goods>>() {
            @Override
            protected void handleResult(PageResult<Goods> result) {
                results.add(result);
            }
        });
        assertTrue(((PageResult<Goods>) awaitResult()).items.isEmpty());
    }

    @Test
    public void arrayRepliesBecomeListsOfModelsAndStrings() throws Exception {
        reply = "[{\"CategoryID\":3,\"CategoryName\":\"图书\"}]";
        RegionApi.getCategories(new JsonResponseHandler<List<GoodsCategory>>() {
            @Override
            protected void handleResult(List<GoodsCategory> result) {
                results.add(result);
            }
        });
        assertEquals("图书", ((List<GoodsCategory>) awaitResult()).get(0).categoryName);

        results.clear();
        // An array of plain strings rather than objects, which the handler must turn into a List
        // of String.
        reply = "[\"人民广场\",\"外滩\"]";
        RegionApi.queryNearby(121.47, 31.23, new JsonResponseHandler<List<String>>() {
            @Override
            protected void handleResult(List<String> result) {
                results.add(result);
            }
        });
        assertEquals("外滩", ((List<String>) awaitResult()).get(1));
    }

    @Test
    public void errorReplyShowsItsMessageAndSessionCodesLogOut() throws Exception {
        // A 400 status sends the reply to onFailure, which shows msg as a toast; the code here is
        // the string 2001, which leaves the user logged in.
        replyStatus = 400;
        reply = "{\"msg\":\"余额不足\",\"code\":\"2001\"}";
        OrderApi.deleteOrder(3, new FailureHandler());
        awaitResult();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("7", App.userId);

        results.clear();
        // Code 1009, given here as a number rather than a string, also clears App.userId besides
        // showing the toast.
        reply = "{\"msg\":\"请重新登录\",\"code\":1009}";
        OrderApi.deleteOrder(3, new FailureHandler());
        awaitResult();
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(App.userId);
    }

    /** Records that the failure has been handled. */
    private class FailureHandler extends JsonResponseHandler<JSONObject> {
        @Override
        protected void handleResult(JSONObject result) {
        }

        @Override
        public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable throwable) {
            // super runs first so the toast and any log-out have happened before results fills and
            // awaitResult returns.
            super.onFailure(statusCode, headers, responseString, throwable);
            results.add(responseString);
        }
    }

    /**
     * Polls up to 200 times, 25 ms apart (about five seconds), running the queued main-looper
     * tasks after each sleep so that callbacks posted to the main thread are delivered; fails when
     * nothing has arrived by then.
     */
    private Object awaitResult() throws InterruptedException {
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertFalse("no reply reached the handler", results.isEmpty());
        return results.get(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies 4096 bytes at a time until read reports end of stream with -1.
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * Splits at each & and then at the pair's first =, decoding both halves as UTF-8; a repeated
     * key keeps its last value, and a pair without = makes substring throw.
     */
    private static Map<String, String> decode(String form) throws Exception {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }
}
