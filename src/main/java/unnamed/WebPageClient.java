/*
 * WebView client for the web page screen. URL loading keeps the platform default, under which the
 * WebView loads each link itself instead of handing it to another app.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fensarel.everyonelove.controller.mine.WebViewActivity;

public class WebPageClient extends WebViewClient {
    final WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url){
        return super.shouldOverrideUrlLoading(view, url);
    }
}
