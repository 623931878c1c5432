/*
 * Opens the ticket-check screen for the activity tapped in ActivityFragment's list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.home.ActivityFragment;

public class ActivityItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityFragment fragment;

  public ActivityItemClickListener(ActivityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // One row sits above the items in the list view, so the tapped position is shifted down by
    // one: position 1 maps to item 0.
    ActivityInfo item = ActivityFragment.getItems(fragment).get(position - 1);
    if (item != null) {
      Navigator.openCheckTicket(fragment.getActivity(), item.activityId);
    }
  }

}
