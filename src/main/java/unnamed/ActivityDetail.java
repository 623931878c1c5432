/*
 * Copies one activity-and-ticket record from a JSON object into public fields and returns the same
 * instance. parseObject, the inherited parsing hook, simply delegates to parseFields.
 */
package unnamed;

import org.json.JSONObject;

public class ActivityDetail extends JsonParser {
	
	public int activityId;
    public String activityName;
    public String imageUrl;
    public String city;
    public String beginDate;
    public String endDate;
    public String location;
    public int activityStatus;
    public long userId;
    public String trueName;
    public String mobile;
    public int ticketId;
    public String ticketName;
    public double price;
    public double donateAmount;
    public String buyTime;
    public String usedTime;
    public int ticketStatus;
    public int payStatus;
	/**
	 * Absent keys fall back to org.json defaults: 0 for the int and long fields, "" for the
	 * strings and NaN for the two doubles. Repeated calls overwrite every field, so one instance
	 * can be refilled from another object.
	 */
	public ActivityDetail parseFields(JSONObject jsonObject) {
		activityId=jsonObject.optInt("ActivityID");
		activityName=jsonObject.optString("ActivityName");
		imageUrl=jsonObject.optString("ImageUrl");
		city=jsonObject.optString("City");
		beginDate=jsonObject.optString("BeginDate");
		endDate=jsonObject.optString("EndDate");
		location=jsonObject.optString("Location");
		activityStatus=jsonObject.optInt("ActivityStatus");
		userId=jsonObject.optLong("UserID");
		trueName=jsonObject.optString("TrueName");
		mobile=jsonObject.optString("Mobile");
		ticketId=jsonObject.optInt("TicketID");
		ticketName=jsonObject.optString("TicketName");
		// optDouble gives NaN, not 0, when "Price" is missing or not numeric, so price arithmetic
		// or comparisons must expect NaN.
		price=jsonObject.optDouble("Price");
		donateAmount=jsonObject.optDouble("DonateAmount");
		buyTime=jsonObject.optString("BuyTime");
		usedTime=jsonObject.optString("UsedTime");
		ticketStatus=jsonObject.optInt("TicketStatus");
		payStatus=jsonObject.optInt("PayStatus");
		// Returning this lets callers chain, e.g. new ActivityDetail().parseFields(json).city.
		return this;
	}
	@Override
	public Object parseObject(JSONObject jsonObject) {
		return parseFields(jsonObject);
	}
	

}
