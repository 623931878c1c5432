/*
 * Ties each test to a fresh BackendServer. start() decodes one image on the main thread, starts
 * the server on a free port and points every ServerConfig address at it; stop() waits until the
 * app's HTTP client is idle, then stops the server and clears the user. await() is the way the
 * tests let time pass: it idles Robolectric's main looper in a loop until a condition holds, so
 * callbacks the loopj client posts back get run. login and register go through RequestApi like the
 * app's screens, then keep the user id and token where the app reads them.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;

import com.fensarel.everyonelove.App;
import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONObject;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import server.BackendServer;

/**
 * Test support: the replacement backend started for one test with the app pointed at it, waiting
 * for the app's replies on the main looper, and accounts made through the app's own requests.
 */
public final class TestBackend {
    /** A 1 x 1 png, base64. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    /**
     * Public so tests can read server-side state such as lastSmsCode.
     */
    public final BackendServer server;

    private TestBackend(BackendServer server) {
        this.server = server;
    }

    /**
     * Starts a backend on a free port and points the app's settings at it. First one small image
     * file decoded on the main thread: under GraphicsMode NATIVE the graphics runtime sets up its JNI
     * class references on first use without a lock, and the image loader's threads must not race to it.
     */
    public static TestBackend start() throws IOException {
        // Written to a temp file because decodeFile takes a path; the decoded bitmap is not kept,
        // only the first-use setup matters.
        File png = File.createTempFile("first", ".png");
        Files.write(png.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        BitmapFactory.decodeFile(png.getPath());
        png.delete();
        // Port 0 lets the system pick a free port; url() reports the one chosen.
        BackendServer server = BackendServer.start(0);
        String url = server.url();
        // Static fields, set before start() returns, so requests made after it go to this server
        // until the next start() overwrites them.
        ServerConfig.serverUrl = url;
        ServerConfig.apiUrl = url + "/api";
        ServerConfig.helpUrl = url + "/pages/help.html";
        ServerConfig.logoUrl = url + "/pages/logo.png";
        ServerConfig.aboutDownloadUrl = url + "/pages/download.html";
        // Ends with "id=", ready for a donation id to be appended.
        ServerConfig.donationDetailUrl = url + "/pages/donation.html?id=";
        return new TestBackend(server);
    }

    /**
     * Stops the backend once the app's requests under way have ended here: left running, they fail
     * against the stopped server and answer into the next test.
     */
    public void stop() {
        // no request running at two looks in a row: a reply parsed on loopj's own thread is handled too
        final int[] quiet = {0};
        // Counts consecutive looks that find no active request: counts 1, 0, 0 give quiet 0, 1, 2
        // and the wait ends. A running request resets it to 0 (the assignment's value), and each
        // look idles the main looper first, so replies posted back are handled.
        await(() -> (requestsRunning() == 0 ? ++quiet[0] : (quiet[0] = 0)) >= 2);
        server.stop();
        // Cleared after the server stops, so the next test does not begin with this test's user.
        App.clearUserInfo();
    }

    /** Requests the app's one HTTP client (RequestClient's) is running now. */
    private static int requestsRunning() throws Exception {
        // Reflection over private fields: RequestClient's static apiClient (hence get(null)) and
        // that HttpApiClient's client. Renaming either breaks stop() with NoSuchFieldException,
        // which await turns into an AssertionError.
        Field shared = RequestClient.class.getDeclaredField("apiClient");
        Field client = HttpApiClient.class.getDeclaredField("client");
        shared.setAccessible(true);
        client.setAccessible(true);
        // getActiveCount counts threads running a task at this moment, not queued ones; that is
        // why stop() wants two quiet looks in a row.
        return ((ThreadPoolExecutor) ((AsyncHttpClient) client.get(shared.get(null))).getThreadPool()).getActiveCount();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                // Boolean.TRUE.equals lets a null from the condition count as false.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                // Checked after the condition, so a condition that holds at the deadline still
                // passes.
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, an Error rather than an Exception, so it
                    // passes the catch below unchanged.
                    fail("timed out waiting for the app");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Exceptions from the condition, including reflection failures and
            // InterruptedException, become assertion failures with the cause kept.
            throw new AssertionError(e);
        }
    }

    /** Logs in through U.A.2 and keeps the user and token as the app does; returns the user id. */
    public String login(String mobile, String password) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Mobile", mobile);
        // Only the upper-cased HashUtil hash is sent; register sends the same form, so an account
        // made there logs in with the same password.
        params.put("Pwd", HashUtil.hash(password).toUpperCase());
        JSONObject reply = call(handler -> RequestApi.login(params, handler));
        // optString gives "" for a missing field, so a failed login leaves an empty id and token
        // instead of throwing.
        App.userId = reply.optString("UserID");
        App.token = reply.optString("Token");
        UserStorage.saveUserValue(App.instance, UserStorage.KEY_USER_ID, App.userId);
        UserStorage.saveToken(App.instance, App.token);
        return App.userId;
    }

    /** The seeded platform account, which owns the first charity goods. */
    public String loginSeeded() {
        return login("13800000000", "123456");
    }

    /** Registers a new account with the SMS code the server sent, then logs it in. */
    public String register(String mobile, String password) {
        // The code is asked for first, so the server has one for lastSmsCode to return below; its
        // reply is only waited for.
        call(handler -> RequestApi.sendSmsCode(true, mobile, handler));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Mobile", mobile);
        params.put("Pwd", HashUtil.hash(password).toUpperCase());
        params.put("CheckCode", server.lastSmsCode(mobile));
        // The register reply is not checked beyond arriving; a failed registration shows up as the
        // login below failing.
        call(handler -> RequestApi.register(params, handler));
        return login(mobile, password);
    }

    interface Call {
        void send(JsonResponseHandler<JSONObject> handler);
    }

    static JSONObject call(Call call) {
        final JSONObject[] reply = new JSONObject[1];
        call.send(new JsonResponseHandler<JSONObject>() {
            @Override
            protected void handleResult(JSONObject result) {
                reply[0] = result;
            }
        });
        await(() -> reply[0] != null);
        assertNotNull(reply[0]);
        return reply[0];
    }
}
