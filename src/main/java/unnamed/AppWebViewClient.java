package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of the event pages: the pages' own links load in place, and a ticket order the page hands
 * to the app (everyonelove://pay?tradeId=..&tradeType=..) opens the app's payment screen.
 */
public class AppWebViewClient extends WebViewClient {

    public AppWebViewClient() {
        super();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("everyonelove".equals(uri.getScheme()) && "pay".equals(uri.getHost())) {
            long tradeId = Long.parseLong(uri.getQueryParameter("tradeId"));
            int tradeType = Integer.parseInt(uri.getQueryParameter("tradeType"));
            Navigator.openOrderPay(view.getContext(), tradeId, tradeType);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
