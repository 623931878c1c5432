/*
 * Maps one activity's JSON object onto public fields through parseFields, which returns this.
 * parseObject overrides the inherited hook by calling parseFields.
 */
package unnamed;

import org.json.JSONObject;

public class ActivityInfo extends JsonParser {
	public int activityId;
    public String activityName;
    public int activityType;
    public long sponsorId;
    public String orgName;
    public String imageUrl;
    public String city;
    public int ticketNum;
    public String beginDate;
    public String endDate;
    public String linkman;
    public String phone;
    public String location;
    public int status;
    public String memo;
	/**
	 * Missing keys leave 0 in the int and long fields and "" in the string fields, via the optInt,
	 * optLong and optString defaults.
	 */
	public ActivityInfo parseFields(JSONObject jsonObject) {

		activityId = jsonObject.optInt("ActivityID");
		activityName = jsonObject.optString("ActivityName");
		activityType = jsonObject.optInt("ActivityType");
		sponsorId = jsonObject.optLong("SponsorID");
		orgName = jsonObject.optString("OrgName");
		imageUrl = jsonObject.optString("ImageUrl");
		city = jsonObject.optString("City");
		ticketNum = jsonObject.optInt("TicketNum");
		beginDate = jsonObject.optString("BeginDate");
		endDate = jsonObject.optString("EndDate");
		linkman = jsonObject.optString("Linkman");
		phone = jsonObject.optString("Phone");
		location = jsonObject.optString("Location");
		// The field status is read from the key "Status", with no "Activity" prefix, unlike
		// ActivityDetail's activityStatus.
		status = jsonObject.optInt("Status");
		memo = jsonObject.optString("Memo");
		return this;
	}

	@Override
	public Object parseObject(JSONObject jsonObject) {
		return parseFields(jsonObject);
	}
}
