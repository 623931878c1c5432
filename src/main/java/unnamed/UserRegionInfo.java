package unnamed;

import java.util.List;

/**
 * A plain bean with a getter and a setter for each field and no other logic. It holds coded entry
 * data (code, name, parentCode, value, remark) and display data (text, subtitle, icon, children,
 * selection).
 */
public class UserRegionInfo {

	private String code;
	private String name;
	private String parentCode;
	private String value;
	private String remark;
	
	/**
	 * The fields from here on are display data. They are set separately from the coded fields
	 * above.
	 */
	private String text;
	private String subTitle;
	private String icon;
	/**
	 * getChildren and setChildren hand over this same list reference, so callers share the list.
	 */
	private List<String> children;
	/**
	 * This flag is false until setSelected is called.
	 */
	private boolean selected;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public List<String> getChildren() {
		return children;
	}

	public void setChildren(List<String> children) {
		this.children = children;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
