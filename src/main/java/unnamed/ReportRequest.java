/*
 * Builds a URL-encoded form from a map plus a device field and POSTs it with HttpURLConnection.
 * build must run before send, because send encodes whatever the form holds at that moment. Calling
 * build twice appends every field twice.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One device report of the payment SDK: the given fields plus the device, posted as a form.
 * send throws when the report does not arrive.
 */
public class ReportRequest {
    private final Uri.Builder form = new Uri.Builder();

    public void build(Context context, Map params) {
        // Keys and values go through String.valueOf, so a null value is sent as the text null.
        for (Object entry : params.entrySet()) {
            Map.Entry field = (Map.Entry) entry;
            form.appendQueryParameter(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
        }
        form.appendQueryParameter("device", new SdkInfo().getDeviceInfo(context));
    }

    public void send(Context context, String target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.build().getEncodedQuery().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            // Integer division keeps only the status class: 200 to 299 pass, while 301 or 404 give
            // 3 or 4 and throw.
            if (code / 100 != 2) {
                throw new IOException("report answered " + code);
            }
        } finally {
            // Runs on success and on every exception, so the connection is always released.
            connection.disconnect();
        }
    }
}
