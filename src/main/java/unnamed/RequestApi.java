/*
 * Static wrappers for server calls. Each wrapper puts its arguments into a map under the server's
 * field names, then passes an interface code string and the map to the inherited request or
 * uploadFile. The handler's type argument decides how JsonResponseHandler parses the reply:
 * JSONObject raw, a single Parser, a List, or a PageResult.
 */
package unnamed;

import com.loopj.android.http.RequestHandle;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RequestApi extends ApiRequest {
	// 系统参数			S.C.1

	public static RequestHandle fetchConfig(
			JsonResponseHandler<JSONObject> handler) {
		// No parameter map is passed for this code.
		return request("S.C.1", null, handler);
	}

	// 发送手机验证码
	// 发送验证码		S.M.1
	public static RequestHandle sendSmsCode(boolean isCheckExist,String mobile,
			JsonResponseHandler<JSONObject> handler) {
		// A fresh map is built per call, so calls never share parameters.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Mobile", mobile);
		if(isCheckExist){
			// The flag is sent as the string "true". When isCheckExist is false the key is omitted
			// entirely.
			params.put("IsCheckExist",String.valueOf(true));
		}
		return request("S.M.1", params, handler);
    }
	
	//验证短信验证码
	//S.M.2
	//验证短信
	public static RequestHandle verifySmsCode(String mobile,String checkCode,
			JsonResponseHandler<JSONObject> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Mobile", mobile);
		params.put("CheckCode", checkCode);
		return request("S.M.2", params, handler);
    }

	// 发送重置密码的验证码
	// S.M.3
	// 发送短信验证码
	public static RequestHandle sendResetCode(String mobile,
			JsonResponseHandler<JSONObject> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Mobile", mobile);
		return request("S.M.3", params, handler);
	}

	 // 登录
	 // U.A.2
	 // 手机号和密码登录
	public static RequestHandle login(Map<String, Object> params,
			JsonResponseHandler<JSONObject> handler) {
		// The caller builds the map, and it is forwarded unchanged, so its key names must match
		// the server's.
		return request("U.A.2", params, handler);
	}

	// U.A.1
	public static RequestHandle register(Map<String, Object> params,
			JsonResponseHandler<JSONObject> handler) {
		return request("U.A.1", params, handler);
	}

	// 验证手机验证码即重置密码
	// U.A.14
	// 重设密码
	public static RequestHandle resetPassword(String mobile, String checkCode, String newPwd,
			JsonResponseHandler<JSONObject> handler) {
		// Only the value from HashUtil.hash goes into the map, never the plain newPwd.
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("Mobile", mobile);
		params.put("CheckCode", checkCode);
		//新密码摘要后转为大写
		params.put("NewPwd", HashUtil.hash(newPwd).toUpperCase());
		
		return request("U.A.14", params, handler);
	}
	
	// 用户信息接口
	// U.P.1
	// 获取基本资料
	public static RequestHandle fetchProfile(JsonResponseHandler<UserProfile> handler) {
		// With a UserProfile handler, the reply object is parsed into one UserProfile instance.
		return request("U.P.1", null, handler);
	}

	// 上传用户头像
	// U.P.2
	// 头像文件上传
	public static RequestHandle uploadAvatar(File file,
			JsonResponseHandler<JSONObject> handler) {
		// The upload sends only the file, with no extra parameters.
		return uploadFile("U.P.2", null, file, handler);
	}

	// U.P.3
	// 更新基本资料
	public static RequestHandle updateProfileField(String fieldName, String fieldValue,
			JsonResponseHandler<JSONObject> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// One field changes per call, named by FieldName.
		params.put("FieldName", fieldName);
		params.put("FieldValue", fieldValue);

		return request("U.P.3", params, handler);
	}

	// U.A.11
	public static RequestHandle changePassword(Map<String, Object> params,
			JsonResponseHandler<JSONObject> handler) {
		return request("U.A.11", params, handler);
	}

	// 收货地址接口
	// U.D.1
	// 地址列表
	public static RequestHandle listAddresses(
			JsonResponseHandler<List<UserAddress>> handler) {
		// The handler's element type, UserAddress, is what each entry of the reply array is parsed
		// into.
		return request("U.D.1", null, handler);
	}

	// U.D.7
	// 设为默认地址
	public static RequestHandle setDefaultAddress(long id,
			JsonResponseHandler<JSONObject> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The long id is autoboxed to Long in the Object-valued map.
		params.put("ID", id);
		return request("U.D.7", params, handler);
	}

	// 收货地址接口
	// U.D.2
	// 默认地址
	public static RequestHandle fetchDefaultAddress(
			JsonResponseHandler<UserAddress> handler) {
		// Unlike fetchAddress, this call sends no ID.
		return request("U.D.2", null, handler);
	}

	
	// 公益捐献接口
	// D.C.1
	// 提交捐助申请
	public static RequestHandle submitDonationApplication(Map<String, Object> params,
			JsonResponseHandler<JSONObject> handler) {
		return request("D.C.1", params, handler);
	}

	// 收货地址接口
	// U.D.3
	// 地址详情
	public static RequestHandle fetchAddress(long addressId,
			JsonResponseHandler<UserAddress> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The address id goes under the key "ID", the same key setDefaultAddress and deleteAddress use.
		params.put("ID", addressId);
		return request("U.D.3", params, handler);
	}

	// 收货地址接口
	// U.D.4
	// 新增地址
	public static RequestHandle createAddress(Map<String, Object> params,
			JsonResponseHandler<JSONObject> handler) {
		return request("U.D.4", params, handler);
	}

	// 收货地址接口
	// U.D.5
	// 修改地址
	public static RequestHandle updateAddress(Map<String, Object> params,
			JsonResponseHandler<JSONObject> handler) {
		return request("U.D.5", params, handler);
	}

	// 收货地址接口
	// U.D.6
	// 删除地址
	public static RequestHandle deleteAddress(long addressId,
			JsonResponseHandler<JSONObject> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ID", addressId);
		return request("U.D.6", params, handler);
	}

	// 消息接口
	// M.S.1
	// 个人消息列表
	public static RequestHandle listMessages(int pageIndex,
			JsonResponseHandler<PageResult<ChatMessage>> handler) {
		// Only PageIndex is sent here. listRecommendations and listUserGoods fix PageSize at 10
		// and listUserFeeds at 20.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("PageIndex", pageIndex);
		return request("M.S.1", params, handler);
	}

	// 消息接口
	// M.S.3
	// 是否有未读
	public static RequestHandle fetchUnreadCount(
			JsonResponseHandler<JSONObject> handler) {
		// The reply comes back as a raw JSONObject, so the caller reads its keys directly.
		return request("M.S.3", null, handler);
	}

	// M.S.2
	// 消息接口
	// 设置消息已读
	public static RequestHandle markMessageRead(long messageId,
			JsonResponseHandler<JSONObject> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// MessageID is the same key deleteMessage uses.
		params.put("MessageID", messageId);

		return request("M.S.2", params, handler);
	}

	// M.S.4
	// 消息接口
	// 删除消息
	public static RequestHandle deleteMessage(long messageId,
			JsonResponseHandler<JSONObject> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("MessageID", messageId);

		return request("M.S.4", params, handler);
	}
	
	// 用户钱包信息接口
	// U.T.1
	// 获取用户钱包信息
	public static RequestHandle fetchBalance(
			JsonResponseHandler<Wallet> handler) {
		// Wallet is not generic, so TypeInfo gives rawType null and the reply object is parsed as
		// a single Wallet.
		return request("U.T.1", null, handler);
	}
	
	// 推荐榜单接口
	// S.U.R
	// 获取推荐信息
	public static RequestHandle listRecommendations(int pageIndex,
			JsonResponseHandler<PageResult<RankingItem>> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("PageIndex", pageIndex);
		// PageSize is fixed at 10, so pageIndex advances in steps of 10 records.
		params.put("PageSize", 10);
		return request("S.U.R", params, handler);
	}
	
	// S.V.1
	// 获取版本信息接口
	public static RequestHandle fetchVersion(
			JsonResponseHandler<AppVersion> handler) {
		return request("S.V.1", null, handler);
	}
	
	// S.U.1
	// 意见反馈
	public static RequestHandle submitFeedback(String content,
			JsonResponseHandler<JSONObject> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Content", content);
		return request("S.U.1", params, handler);
	}
	
	// G.Q.8
	// 用户的商品列表
	public static RequestHandle listUserGoods(int pageIndex,long targetUserId,
			JsonResponseHandler<GoodsList> handler) {
		// GoodsList is not a PageResult subtype, so the whole reply is parsed as one GoodsList
		// object.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("PageIndex", pageIndex);
		params.put("PageSize", 10);
		// targetUserId is sent under the key TargetUserID.
		params.put("TargetUserID", targetUserId);
		return request("G.Q.8", params, handler);
	}
	
	// U.P.10
	// 用户资料
	public static RequestHandle fetchUserProfile(long userId,
			JsonResponseHandler<UserProfile> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The profile shown belongs to TargetUserID, the same key listUserGoods uses, not to the
		// caller.
		params.put("TargetUserID", userId);
		return request("U.P.10", params, handler);
	}
	
	// S.U.L
	// 用户动态列表
	public static RequestHandle listUserFeeds(long queryUserId,long targetUserId,int pageIndex,
			JsonResponseHandler<PageResult<Feed>> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Both the querying user's id and the target user's id are sent, under UserID and
		// TargetUserID.
		params.put("UserID", queryUserId);
		params.put("TargetUserID", targetUserId);
		params.put("PageIndex", pageIndex);
		params.put("PageSize", 20);
		return request("S.U.L", params, handler);
	}
	
	// U.T.5
	// 可用爱心数
	public static RequestHandle fetchUsableLove(
			JsonResponseHandler<JSONObject> handler) {
		return request("U.T.5", null, handler);
	}
}
