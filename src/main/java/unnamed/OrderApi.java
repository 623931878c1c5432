/*
 * Wraps the order-related server commands. Each static method fills a fresh HashMap with named
 * fields from its arguments and passes it, with a command code, to the inherited request,
 * returning the request handle. Results arrive on the handler, typed per call as a page of orders,
 * one order detail or raw JSON. The methods share no state, so they can be called in any order.
 */
package unnamed;

import com.loopj.android.http.RequestHandle;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单选项
 */
public class OrderApi extends ApiRequest {

    /**
     * 获取个人中心订单
     */
    public static RequestHandle getOrderList(int orderFlag, int pageIndex, JsonResponseHandler<PageResult<Order>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OrderFlag", orderFlag);
        params.put("PageIndex", pageIndex);
        // No PageSize is sent here, unlike getUserOrders, which fixes it at 10.
        return request("O.B.4", params, handler);
    }

    /**
     * 提交订单
     */
    public static RequestHandle submitOrder(Map<String, Object> params, JsonResponseHandler<JSONObject> handler) {
        // The caller's map goes straight to request with no fields added here, so building the
        // correct order fields is the caller's job.
        return request("O.B.1", params, handler);
    }

    /**
     * 订单详情
     */
    public static RequestHandle getOrderDetail(long orderId, JsonResponseHandler<OrderDetail> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OrderID", orderId);
        return request("O.B.3", params, handler);
    }

    /**
     * 用户确认收货
     */
    public static RequestHandle confirmReceipt(long orderId, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OrderID", orderId);
        return request("O.B.5", params, handler);
    }

    /**
     * 卖家发货
     */
    public static RequestHandle deliverOrder(long orderId, String expressCompany, String expressNo, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OrderID", orderId);
        params.put("ExpressCompany", expressCompany);
        params.put("ExpressNo", expressNo);
        // The courier name and tracking number are put in as given, with no check here for null or
        // empty values.
        return request("O.T.2", params, handler);
    }

    /**
     * 买家提醒卖家发货
     */
    public static RequestHandle remindOrder(long orderId, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OrderID", orderId);
        return request("O.T.3", params, handler);
    }

    /**
     * 订单取消
     */
    public static RequestHandle closeOrder(long orderId, int cancelMethod, String cancelReason, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OrderID", orderId);
        params.put("CancelMethod", cancelMethod);
        params.put("CancelReason", cancelReason);
        // CancelMethod is an int code passed through unchecked, and CancelReason is whatever
        // string the caller supplies.
        return request("O.T.4", params, handler);
    }

    /**
     * 删除订单
     */
    public static RequestHandle deleteOrder(long orderId, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OrderID", orderId);
        return request("O.B.7", params, handler);
    }

    /**
     * 退款
     */
    public static RequestHandle applyRefund(long orderId, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OrderID", orderId);
        return request("O.T.6", params, handler);
    }

    /**
     * 支付
     */
    public static RequestHandle payOrder(long tradeId, int tradeObject, String pwd, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TradeID", tradeId);
        params.put("TradeObject", tradeObject);
        // 密码经摘要后转大写提交
        params.put("Pwd", HashUtil.hash(pwd).toUpperCase(Locale.CHINA));
        return request("O.P.9", params, handler);
    }

    /**
     * 获取用户订单
     */
    public static RequestHandle getUserOrders(long targetUserId, int pageIndex, JsonResponseHandler<PageResult<Order>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TargetUserID", targetUserId);
        params.put("PageIndex", pageIndex);
        // The page length is fixed at 10 and sent as a number, whereas several of ShopApi's
        // donation lists send the string "10".
        params.put("PageSize", 10);
        return request("O.B.6", params, handler);
    }

}
