/*
 * Copies the text of a tapped tag into the edit screen's text field, replacing the whole content
 * rather than appending to it.
 */
package unnamed;

import com.fensarel.everyonelove.controller.publish.EditActivity;

import st.widget.tagView.TagListView;
import st.widget.tagView.TagView;

public class TagSelectListener implements TagListView.OnTagClickListener {
    final EditActivity activity;

    public TagSelectListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(TagView view, TagItem tag) {
        EditActivity.getEditText(activity).setText(tag.getText());
    }
}
