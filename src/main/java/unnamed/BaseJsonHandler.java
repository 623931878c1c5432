package unnamed;

import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * The reply handler every request is given: android-async-http's JSON handler.
 */
public class BaseJsonHandler extends JsonHttpResponseHandler {
}
