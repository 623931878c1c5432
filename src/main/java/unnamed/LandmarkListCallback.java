/*
 * Turns the landmark names of a successful reply into TagItems in reply order, none selected but
 * the first.
 */
package unnamed;

import com.fensarel.everyonelove.controller.publish.PublishActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地标列表加载成功的回调
 */
public class LandmarkListCallback extends JsonResponseHandler<List<String>> {
	final PublishActivity activity;

	public LandmarkListCallback(PublishActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The first landmark is preselected and stored in the publish data.
	 */
	protected void handleResult(List<String> landmarkList) {
		// A null list skips everything, so the publish data keeps its earlier landmark.
		if (landmarkList != null) {
			ArrayList<TagItem> tags = new ArrayList<TagItem>();
			for (String landmark : landmarkList) {
				TagItem tag = new TagItem();
				tag.setText(landmark);
				tags.add(tag);
			}
			// An empty list leaves the current landmark unchanged.
			if (tags.size() >= 1) {
				tags.get(0).setSelected(true);
				// Only the first name's text reaches the publish data.
				PublishActivity.getPublishData(activity).landmark = tags
						.get(0).getText();
			}
		}
	}
}
