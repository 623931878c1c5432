/*
 * Called once with the App; points NetImageLoader at an images folder inside the app's cache
 * directory.
 */
package unnamed;

import com.fensarel.everyonelove.App;

import java.io.File;

/**
 * What the app sets up once at start, before any screen: the folder where downloaded images are
 * kept.
 */
public class AppInitializer {

    public static void init(App app) {
        NetImageLoader.setCacheDir(new File(app.getCacheDir(), "images"));
    }
}
