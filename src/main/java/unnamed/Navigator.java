package unnamed;

import android.content.Context;
import android.content.Intent;

import com.fensarel.everyonelove.App;

/**
 * Where the app's screens are opened from, and where the session ends.
 */
public class Navigator {

    /**
     * Ends the session: forgets the user and token, and closes every screen (each listens for the
     * exit broadcast).
     */
    public static void logout(Context context) {
        App.clearUserInfo();
        UserStorage.clearUser(context);
        context.sendBroadcast(new Intent("fensarel.everyonelove.exit"));
    }
}
