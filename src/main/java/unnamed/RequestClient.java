/*
 * Checks connectivity with NetworkUtil before each call, then delegates to one static
 * HttpApiClient shared by all RequestClient instances. Offline behaviour differs by method: an
 * error string, a failure callback, or only a toast.
 */
package unnamed;

import com.fensarel.everyonelove.App;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

/**
 * 请求客户端接口
 * 
 */
public class RequestClient {

	private static HttpApiClient apiClient = new HttpApiClient();

	public String fetchString(String url) {
		String result = null;
		if (NetworkUtil.isConnected(App.instance)) {
			result = apiClient.fetchString(url);
		} else {
			// Offline, the toast text itself is returned, so the caller receives it in place of a
			// response body.
			result = "请检查网络设置！";
			ToastUtil.show("请检查网络设置！");
		}
		return result;
	}

	/**
	 * 调用 Rest 接口
	 * 
	 * @param url
	 *            接口地址
	 * @param parameters
	 *            请求参数集合
	 * @param handler
	 *            数据结果回调Handler
	 */
	public <T> RequestHandle request(final String url,
			final RequestParams parameters,
			final JsonResponseHandler<T> handler) {
		RequestHandle result = null;

		if (NetworkUtil.isConnected(App.instance)) {
			result = apiClient.request(url, parameters, handler);
		} else {
			// Status 0 makes JsonResponseHandler show its network toast. onFinish is then called
			// by hand, and the method returns a null handle.
			handler.onFailure(0,null, "请检查网络设置！", new Throwable("请检查网络设置！"));
			handler.onFinish();
		}
		return result;
	}

	public <T> RequestHandle requestRaw(final String url,
			final RequestParams parameters,
			final JsonResponseHandler<T> handler) {
		RequestHandle result = null;
		if (NetworkUtil.isConnected(App.instance)) {
			result = apiClient.requestRaw(url, parameters, handler);
		} else {
			// Offline, requestRaw only shows a toast and returns null. The handler gets no
			// callback.
			ToastUtil.show("请检查网络设置！");
		}
		return result;
	}
}
