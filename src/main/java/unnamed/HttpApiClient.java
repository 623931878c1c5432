/*
 * Wraps two android-async-http clients. A shared asynchronous client sends form posts whose
 * replies go to a JsonResponseHandler, and a new synchronous client handles plain GETs and blocks
 * until the body arrives. request and requestRaw send in the same way; they differ only in what
 * the caller has already put in the url. The returned RequestHandle can cancel a post.
 */
package unnamed;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * The HTTP client behind RequestClient: android-async-http posting to the backend. Replies reach
 * the handler on the thread that made the request.
 */
public class HttpApiClient {
    private final AsyncHttpClient client = new AsyncHttpClient() {
        /**
         * Each request gets its own context on top of the client's shared one: requests running at
         * once would otherwise read one another's connection from it, and one released by another
         * request fails with "Connection has been shut down".
         */
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                    responseHandler, context);
        }
    };

    /**
     * GETs the url and returns the body, or null when the request fails. Blocks the caller.
     */
    public String fetchString(String url) {
        // A one-element array lets the anonymous handler write the body back, because captured
        // locals must be final.
        final String[] body = new String[1];
        // SyncHttpClient runs the request and its callbacks on the calling thread, so body[0] is
        // set before get returns; Android forbids network access on the main thread, so call this
        // from a background thread.
        new SyncHttpClient().get(url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                body[0] = responseString;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
        return body[0];
    }

    /** Posts the params to the url as a form. */
    public <T> RequestHandle request(String url, RequestParams params, JsonResponseHandler<T> handler) {
        return client.post(url, params, handler);
    }

    /**
     * Posts to a url that already carries the public fields; the params (p and any files) make up
     * the body, multipart when it holds files.
     */
    public <T> RequestHandle requestRaw(String url, RequestParams params, JsonResponseHandler<T> handler) {
        // Passes everything on unchanged to request, so both post the params as the body.
        return request(url, params, handler);
    }
}
