/*
 * A mutable holder of a chip's text and its selected flag. setTitle and setText write the same
 * field, so whichever runs last wins. The selected flag starts false.
 */
package unnamed;

/**
 * One tag chip of a TagListView: its text and whether it is selected. The title is the same
 * text under the name the limit tags use.
 */
public class TagItem {
    private String text;
    private boolean selected;

    public void setTitle(String title) {
        this.text = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
