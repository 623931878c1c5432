/*
 * Sends the program's API calls. Each helper wraps its command code and parameter map in a
 * SignedParams, then passes it with the response handler to the shared request client from
 * ServiceLocator. Plain calls choose between two wire forms. The upload helpers build the raw form
 * so that files can ride in the same body. Each method returns the client's RequestHandle;
 * uploadFile can also return null.
 */
package unnamed;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

public class ApiRequest {

    /**
     * Both branches pass the same handler, so callers get one callback path whichever wire form is
     * chosen.
     */
    protected static <T> RequestHandle request(String cmd, Map<String, Object> params, final JsonResponseHandler<T> handler) {
        SignedParams signedParams = new SignedParams(cmd, params);
        RequestHandle request;
        if (signedParams.isLargeBody()) {
            // 参数主体不少于500个字符时，公共参数放在URL中，参数主体单独提交
            request = ServiceLocator.getRequestClient().requestRaw(signedParams.toUrl(), signedParams.toFileBody(), handler);
        } else {
            // Small bodies go as ordinary form fields to the fixed ServerConfig.apiUrl, built from
            // everything fullParams returns.
            request = ServiceLocator.getRequestClient().request(ServerConfig.apiUrl, new RequestParams(signedParams.fullParams()), handler);
        }
        return request;
    }

    protected static <T> RequestHandle uploadFile(String cmd, Map<String, Object> params,
                                        File file, final JsonResponseHandler<T> handler) {
        SignedParams signedParams = new SignedParams(cmd, params);
        RequestParams body = signedParams.toFileBody();
        try {
            // The file goes as part HeadImage next to the p body. A missing file reports a failure
            // to the handler with status 0, and nothing is sent.
            body.put("HeadImage", file);
        } catch (FileNotFoundException e) {
            handler.onFailure(0, null, (String) null, new Throwable("file erroe"));
            e.printStackTrace();
            // Returning null means a caller of uploadFile must allow for having no handle when the
            // file cannot be opened.
            return null;
        }
        return ServiceLocator.getRequestClient().requestRaw(signedParams.toUrl(), body, handler);
    }

    protected static <T> RequestHandle uploadFiles(String cmd, Map<String, Object> params,
                                         List<File> files, final JsonResponseHandler<T> handler) {
        SignedParams signedParams = new SignedParams(cmd, params);
        RequestParams body = signedParams.toFileBody();
        // Each file becomes part "Image-" plus its list index, so three files give Image-0,
        // Image-1 and Image-2. A file that cannot be opened is only logged and left out. The rest
        // are still sent, and later files keep their own index, so a gap can appear. An empty list
        // sends the body alone.
        for (int i = 0, size = files.size(); i < size; i++) {
            try {
                body.put("Image-" + i, files.get(i));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return ServiceLocator.getRequestClient().requestRaw(signedParams.toUrl(), body, handler);
    }

}
