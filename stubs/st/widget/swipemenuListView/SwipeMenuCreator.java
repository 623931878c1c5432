// Stands in for the outside widget library (st.widget): what fills a row's swipe menu.
package st.widget.swipemenuListView;

public interface SwipeMenuCreator {
    /** Called once for each row view the list makes; adds the menu's items. */
    void create(SwipeMenu menu);
}
