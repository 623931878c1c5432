/*
 * Fills a ticket order's public fields from a JSON object and returns this. parseObject delegates
 * to parseFields.
 */
package unnamed;

import org.json.JSONObject;

public class TicketOrder extends JsonParser {

	
	public long recordId;
	public int activityId;
	public String activityName;
	public long userId;
	public String trueName;
	public int orderType;
	public String mobile;
	public int ticketId;
	public String ticketName;
	public double price;
	public double donateAmount;
	public String buyTime;
	public String usedTime;
	public int orderStatus;
    public int payStatus;
    public String remark;
    public long createTime;
	/**
	 * Only the keys below are read. recordId, orderType, remark and createTime keep their Java
	 * defaults after parsing. Other missing keys give 0, "" or NaN.
	 */
	public TicketOrder parseFields(JSONObject jsonObject) {
		
		activityId=jsonObject.optInt("ActivityID");
		activityName=jsonObject.optString("ActivityName");
	    userId=jsonObject.optLong("UserID");
		trueName=jsonObject.optString("TrueName");
		mobile=jsonObject.optString("Mobile");
		ticketId=jsonObject.optInt("TicketID");
		ticketName=jsonObject.optString("TicketName");
		price=jsonObject.optDouble("Price");
		donateAmount=jsonObject.optDouble("DonateAmount");
		buyTime=jsonObject.optString("BuyTime");
		usedTime=jsonObject.optString("UsedTime");
		// orderStatus is read from the plain key "Status", not "OrderStatus".
		orderStatus=jsonObject.optInt("Status");
		payStatus=jsonObject.optInt("PayStatus");
		return this;
	}

	@Override
	public Object parseObject(JSONObject jsonObject) {
		return parseFields(jsonObject);
		
	}
}
