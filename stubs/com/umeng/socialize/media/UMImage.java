// Stands in for the Umeng share SDK's UMImage: the picture of a share, by URL or file path.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String urlOrPath;

    public UMImage(Context context, String urlOrPath) {
        this.urlOrPath = urlOrPath;
    }

    public String getUrl() {
        return urlOrPath;
    }
}
