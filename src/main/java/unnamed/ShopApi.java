/*
 * Wraps the goods, donation, payment and activity server commands. Most methods fill a fresh map
 * and call the inherited request. uploadGoodsImages goes through uploadFiles so that the image
 * files travel in the request body, and methods taking a Map pass the caller's map straight
 * through. Many paged lists fix the page size at 10: some send it as the number 10 and others as
 * the string "10". Calls share no state.
 */
package unnamed;

import com.loopj.android.http.RequestHandle;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品选项
 */
public class ShopApi extends ApiRequest {

    /**
     * 上传商品图片
     */
    public static RequestHandle uploadGoodsImages(List<File> files, JsonResponseHandler<List<String>> handler) {
        // Only files are sent, with no fields: each becomes part Image-0, Image-1 and so on, and
        // the reply is parsed as a list of strings.
        return uploadFiles("G.C.1", null, files, handler);
    }

    /**
     * 新增商品信息
     */
    public static RequestHandle submitGoodsWithImages(Map<String, Object> params, JsonResponseHandler<JSONObject> handler) {
        // The caller builds the whole field map, so nothing here checks which fields are present.
        return request("G.C.2", params, handler);
    }

    /**
     * 更新商品信息
     */
    public static RequestHandle submitGoods(Map<String, Object> params, JsonResponseHandler<JSONObject> handler) {
        // Same map handling as submitGoodsWithImages, under the update command.
        return request("G.C.6", params, handler);
    }

    /**
     * 删除商品信息
     */
    public static RequestHandle removeGoods(long goodsId, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        // removeGoods, putGoodsOnShelf and takeGoodsOffShelf each send only GoodsID and differ
        // just in command code: G.C.7, G.C.4 and G.C.5.
        params.put("GoodsID", goodsId);
        return request("G.C.7", params, handler);
    }

    /**
     * 刷新商品
     */
    public static RequestHandle putGoodsOnShelf(long goodsId, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GoodsID", goodsId);
        return request("G.C.4", params, handler);
    }

    /**
     * 获取活动列表
     */
    public static RequestHandle loadPromotions(int flag, JsonResponseHandler<List<Promotion>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Flag", flag);
        // A different command from loadActivities, which pages through A.Q.3.
        return request("S.P.1", params, handler);
    }

    /**
     * 下架商品
     */
    public static RequestHandle takeGoodsOffShelf(long goodsId, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GoodsID", goodsId);
        return request("G.C.5", params, handler);
    }

    /**
     * 搜索商品
     */
    public static RequestHandle searchGoods(Map<String, Object> params, JsonResponseHandler<PageResult<Goods>> handler) {
        // Unlike searchGoodsByCategory, no paging fields are added here, so the caller's map must
        // carry them.
        return request("G.Q.1", params, handler);
    }

    /**
     * 获取捐赠列表
     */
    public static RequestHandle getDonateList(boolean isDonateGoods, boolean isDonateMoney, int pageIndex,
                                      JsonResponseHandler<PageResult<DonationDetail>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("IsDonateGoods", isDonateGoods);
        params.put("IsDonateMoney", isDonateMoney);
        // Only the two boolean filters and the page index come from the caller. IsCharityAuction
        // is always false, SortFlag and DonationType are 0, City is empty, and PageSize is the int
        // 10.
        params.put("IsCharityAuction", false);
        params.put("SortFlag", 0);
        params.put("DonationType", 0);
        params.put("City", "");
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        return request("D.Q.1", params, handler);
    }

    /**
     * 获取用户商品(个人中心)
     */
    public static RequestHandle listGoods(String targetUserId, int pageIndex,
                                   JsonResponseHandler<PageResult<Goods>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        // TargetUserID is a String here, so it goes as a JSON string. listCollections and the
        // others send a number.
        params.put("TargetUserID", targetUserId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        return request("G.Q.8", params, handler);
    }

    /**
     * 获取分类下的商品
     */
    public static RequestHandle searchGoodsByCategory(int categoryId, String city, String district,
                                            String keyword, int pageIndex,
                                            JsonResponseHandler<PageResult<Goods>> handler) {
        // City, district and keyword strings are put into the map as given, including null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CategoryID", categoryId);
        params.put("City", city);
        params.put("District", district);
        params.put("Keyword", keyword);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        // Shares command G.Q.4 with searchGoodsNearby, which sends Landmark and no CategoryID or
        // Keyword.
        return request("G.Q.4", params, handler);
    }

    /**
     * 获取支付信息
     */
    public static RequestHandle fetchPaySign(long tradeId, int tradeObject, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TradeID", tradeId);
        params.put("TradeObject", tradeObject);
        // Takes the same TradeID and TradeObject pair as OrderApi.payOrder, but with no password.
        return request("O.P.1", params, handler);
    }

    /**
     * Sends the caller's sign string as the single field Sign under N.P.2; the string is not
     * checked or altered here.
     */
    public static RequestHandle reportPayResult(String sign, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Sign", sign);
        return request("N.P.2", params, handler);
    }

    /**
     * 商品详情
     */
    public static RequestHandle getGoodsDetail(long goodsId, JsonResponseHandler<GoodsDetail> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GoodsID", goodsId);
        return request("G.Q.2", params, handler);
    }

    /**
     * 商品相关数据
     */
    public static RequestHandle postGoodsComment(Map<String, Object> params, JsonResponseHandler<JSONObject> handler) {
        // A caller-built map, handled as in submitGoodsWithImages.
        return request("G.D.1", params, handler);
    }

    /**
     * 商品评论列表
     */
    public static RequestHandle getGoodsComments(long goodsId, int pageIndex,
                                       JsonResponseHandler<PageResult<Comment>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GoodsID", goodsId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        return request("G.D.2", params, handler);
    }

    /**
     * 获取附近的商品
     */
    public static RequestHandle searchGoodsNearby(int pageIndex, String city, String district, String keywords,
                                        JsonResponseHandler<PageResult<Goods>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        params.put("City", city);
        params.put("District", district);
        // The keywords argument goes under the key Landmark, not Keyword, so the same G.Q.4
        // command receives a different search field here.
        params.put("Landmark", keywords);
        return request("G.Q.4", params, handler);
    }

    /**
     * 获取用户收藏
     */
    public static RequestHandle listCollections(long targetUserId, int pageIndex,
                                       JsonResponseHandler<PageResult<GoodsFavorite>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TargetUserID", targetUserId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        return request("G.D.5", params, handler);
    }

    /**
     * 商品添加收藏
     */
    public static RequestHandle collectGoods(Map<String, Object> params, JsonResponseHandler<JSONObject> handler) {
        // A caller-built map, handled as in submitGoodsWithImages.
        return request("G.D.6", params, handler);
    }

    /**
     * 商品收藏删除
     */
    public static RequestHandle cancelCollectGoods(long goodsId, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GoodsID", goodsId);
        return request("G.D.7", params, handler);
    }

    /**
     * 生成捐赠订单
     */
    public static RequestHandle submitDonation(Map<String, Object> params, JsonResponseHandler<JSONObject> handler) {
        // D.C.2 here and D.C.3 below both take whole caller-built maps and add no fields.
        return request("D.C.2", params, handler);
    }

    /**
     * 捐赠物品
     */
    public static RequestHandle submitDonateGoods(Map<String, Object> params,
                                        JsonResponseHandler<JSONObject> handler) {
        // Same pass-through as submitDonation, under D.C.3, with the reply left as raw JSON.
        return request("D.C.3", params, handler);
    }

    /**
     * 获取捐赠记录
     */
    public static RequestHandle getDonatePayList(long donationId, int pageIndex,
                                         JsonResponseHandler<PageResult<DonationRecord>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DonationID", donationId);
        params.put("PageIndex", pageIndex);
        // PageSize is the string "10" here, not the int 10 that getDonateList sends, so
        // SignedParams receives a String value.
        params.put("PageSize", "10");
        return request("D.Q.3", params, handler);
    }

    /**
     * 获取捐赠项目列表
     */
    public static RequestHandle getDonateGoodsList(long donationId, int pageIndex,
                                       JsonResponseHandler<PageResult<DonationItem>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DonationID", donationId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", "10");
        return request("D.Q.4", params, handler);
    }

    /**
     * 获取用户捐赠
     */
    public static RequestHandle listDonateHistory(long targetUserId, int pageIndex,
                                           JsonResponseHandler<PageResult<DonationItem>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TargetUserID", targetUserId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", "10");
        return request("D.Q.5", params, handler);
    }

    /**
     * 获取捐赠详情
     */
    public static RequestHandle fetchDonateDetail(long donationId, JsonResponseHandler<DonationDetail> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DonationID", donationId);
        return request("D.Q.2", params, handler);
    }

    /**
     * 获取捐赠首页
     */
    public static RequestHandle getRandomDonation(JsonResponseHandler<DonationDetail> handler) {
        // Sends only the command with a null map, and the reply is parsed into a single
        // DonationDetail.
        return request("D.Q.6", null, handler);
    }

    /**
     * 获取活动列表
     */
    public static RequestHandle loadActivities(int pageIndex, JsonResponseHandler<PageResult<ActivityInfo>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("PageIndex", pageIndex);
        // Pages with PageIndex and the string page size "10", while loadPromotions sends only
        // Flag.
        params.put("PageSize", "10");
        return request("A.Q.3", params, handler);
    }

    /**
     * 获取活动详情
     */
    public static RequestHandle getCheckTicketInfo(long activityId, JsonResponseHandler<ActivityDetail> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ActivityID", activityId);
        // ActivityID is a long here, while checkTicket sends the same key from an int.
        return request("A.Q.4", params, handler);
    }

    /**
     * 获取电子票
     */
    public static RequestHandle fetchTradeDetail(long id, JsonResponseHandler<TicketOrder> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The key is the bare ID, unlike the other lookups, which use named keys such as
        // ActivityID.
        params.put("ID", id);
        return request("A.Q.7", params, handler);
    }

    /**
     * 报名
     */
    public static RequestHandle checkTicket(int activityId, JsonResponseHandler<JSONObject> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ActivityID", activityId);
        // Sends only ActivityID, and the reply is left as raw JSON.
        return request("A.C.2", params, handler);
    }

}
