/*
 * Shows a list of Area rows grouped by first letter, with a letter header on the first row of each
 * group and a pinned header for HeadListView. buildSections derives two parallel lists, the
 * letters and the start rows, from the rows currently in the adapter. getSectionForPosition and
 * getPositionForSection translate between rows and sections, and getView, the pinned-header
 * methods and the SectionIndexer all read them. Filtering replaces the contents of the backing
 * list and rebuilds the sections. onScroll keeps atTop, the flag that turns the pinned header off
 * at the top of the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fensarel.everyonelove.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import st.widget.HeadListView;

/**
 * 城市列表适配器，按首字母分段
 */
public class CitySectionAdapter extends ArrayAdapter<Area> implements AbsListView.OnScrollListener,SectionIndexer,HeadListView.PinnedHeaderAdapter {
  /**
   * sectionLetters[i] is the first letter of section i and sectionPositions[i] is its first row;
   * both lists always have equal size.
   */
  private List<String> sectionLetters;
  private List<Integer> sectionPositions;
  /**
   * This is the same list object the ArrayAdapter was built on, so getCount and getItem read it,
   * and changing it changes the rows shown.
   */
  private List<Area> items;
  /**
   * A separate copy of the full list, so filtering can restore everything after items is cleared.
   */
  private List<Area> originalItems;
  private CityFilter filter;
  private Context context;
  /**
   * Starts true, so the pinned header stays off until the first scroll moves past row 0.
   */
  private boolean atTop = true;
  public CitySectionAdapter(Context context,  ArrayList<Area> items) {
    // Resource id 0 is passed because getView inflates its own layout.
    super(context, 0, items);
    this.context = context;
    this.items = items;
    this.originalItems = new ArrayList<>();
    originalItems.addAll(items);
    // Sections are computed from the list as passed in, so items must already be grouped by
    // firstLetter.
    buildSections();
  }

  // 构建段落，根据首字母，把列表划分成若干段落
  private void buildSections() {
    sectionLetters = new ArrayList<>();
    sectionPositions = new ArrayList<>();
    // A section starts at row 0 and wherever firstLetter differs from the previous row. For
    // example, letters A,A,B,C,C give sections [A,B,C] at positions [0,2,3].
    for (int i = 0; i < getCount(); i++) {
      if (i == 0) {
        sectionLetters.add(String.valueOf(getItem(i).firstLetter));
        sectionPositions.add(i);
      } else if (i != getCount()
          && !getItem(i).firstLetter.equals(getItem(i - 1).firstLetter)) {
        sectionLetters.add(String.valueOf(getItem(i).firstLetter));
        sectionPositions.add(i);
      }
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ItemHolder viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(
          R.layout.item_pubilsh_brand, parent, false);
      viewHolder = new ItemHolder();
      viewHolder.tvIndex = (TextView) convertView.findViewById(R.id.tv_index);
      viewHolder.imgIcon = (ImageView) convertView.findViewById(R.id.img_icon);
      viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ItemHolder) convertView.getTag();
    }
    final Area item = getItem(position);
    viewHolder.tvName.setText(item.areaName);
    // For example, with sections starting at [0,2,3], row 2 is in section 1, which starts at 2, so
    // it shows the B header. Row 1 is in section 0, which starts at 0, so its header is hidden.
    int sectionPos = getSectionForPosition(position);
    int sectionIndexPos = getPositionForSection(sectionPos);
    // The letter header is shown only on the first row of each section.
    if(sectionIndexPos == position) {
      viewHolder.tvIndex.setVisibility(View.VISIBLE);
      viewHolder.tvIndex.setText(sectionLetters.get(sectionPos));
    } else {
      viewHolder.tvIndex.setVisibility(View.GONE);
    }
    return convertView;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    if (view instanceof HeadListView) {
      // atTop is true while the first row is visible; getPinnedHeaderState returns 0 in that state.
      if (view.getFirstVisiblePosition() > 0) {
        atTop = false;
      } else {
        atTop = true;
      }
      ((HeadListView) view).configureHeaderView(firstVisibleItem - 1);
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  /**
   * Returns 0 when position is out of range or the list is at top. Returns 2 on the last row
   * before the next section, otherwise 1.
   */
  @Override
  public int getPinnedHeaderState(int position) {
    if (position < 0 || position >= getCount()) {
      return 0;
    }
    if (atTop) {
      return 0;
    }
    // For example, with sections at [0,2,3] and the list not at top, row 1 is the last row of
    // section 0 and returns 2, while row 0 or row 3 returns 1.
    int section = getSectionForPosition(position);
    int nextSecPosition = getPositionForSection(section+1);
    // getPositionForSection gives -1 past the last section, so the final section never yields 2.
    if (nextSecPosition != -1 && position == nextSecPosition - 1) {
      return 2;
    }
    return 1;
  }

  @Override
  public void configurePinnedHeader(View header, int position, int alpha) {
    // The header shows the letter of the section that contains position.
    int section = getSectionForPosition(position);
    String text = (String)getSections()[section];
    ((TextView) header.findViewById(R.id.tv_index)).setText(text);
  }

  @Override
  public Object[] getSections() {
    // Builds a new array from sectionLetters on each call, for example [A, B, C].
    return sectionLetters.toArray();
  }

  @Override
  public int getPositionForSection(int sectionIndex) {
    // Out of range, including the index one past the last section, gives -1, which
    // getPinnedHeaderState relies on.
    if (sectionIndex < 0 || sectionIndex >= sectionPositions.size()){
      return -1;
    }
    return sectionPositions.get(sectionIndex);
  }

  @Override
  public int getSectionForPosition(int position) {
    if (position < 0 || position >= getCount()) {
      return -1;
    }
    // binarySearch returns -(insertion point) - 1 when absent, so -index - 2 gives the preceding
    // section. For positions [0,2,3], position 1 returns -2, which becomes section 0.
    int index = Arrays.binarySearch(sectionPositions.toArray(), position);
    return index >= 0 ? index : -index - 2;
  }

  /**
   * Caches the row's views and is stored as the row view's tag, so recycled rows skip
   * findViewById.
   */
  class ItemHolder {
    TextView tvName;
    ImageView imgIcon;
    TextView tvIndex;
  }

  @Override
  public Filter getFilter() {
    // Created once and reused, so every filter call searches originalItems, which publishResults
    // never changes.
    if (filter == null) {
      // filter against the unfiltered copy, not the displayed list
      filter = new CityFilter(originalItems);
    }
    return filter;
  }
  class CityFilter extends Filter {
    /**
     * Points at originalItems itself, not at a copy.
     */
    List<Area> cities = null;

    public CityFilter(List<Area> cities) {
      this.cities = cities;
    }

    @Override
    protected FilterResults performFiltering(CharSequence cs) {
      // Filter runs this on a worker thread and hands the results to publishResults on the UI
      // thread.
      FilterResults filterResults = new FilterResults();
      if (cities == null) {
        cities = new ArrayList<Area>();
      }
      // A null or empty query restores the full unfiltered list.
      if (cs == null || cs.length() == 0) {
        filterResults.values = originalItems;
        filterResults.count = originalItems.size();
        return filterResults;
      }
      String prefixString = cs.toString();
      // Matching on shortName is case-sensitive. An entry is kept when its shortName contains the
      // query anywhere, so the query an keeps both Anshan and Dalian.
      final int count = cities.size();
      final ArrayList<Area> newValues = new ArrayList<Area>();
        for (int i = 0; i < count; i++) {
            final Area value = cities.get(i);
            final String shortName = value.shortName;
            // First match against the whole, non-splitted value
            if (shortName.startsWith(prefixString) || shortName.contains(prefixString)) {
                newValues.add(value);
            } else {
                final String[] words = shortName.split(" ");
                final int wordCount = words.length;
                for (int k = 0; k < wordCount; k++) {
                    if (words[k].startsWith(prefixString)) {
                        newValues.add(value);
                        break;
                    }
                }
            }
        }

      // When nothing matches, an empty list with count 0 is returned.
      filterResults.values = newValues;
      filterResults.count = newValues.size();
      return filterResults;
    }

    @Override
    protected void publishResults(CharSequence prefix, FilterResults results) {
      // items is the list backing this ArrayAdapter, so clearing and refilling it changes what
      // getView shows.
      items.clear();
      // results.values is either newValues or originalItems itself. In the second case addAll
      // copies originalItems into items, and the two lists remain separate objects.
      items.addAll((List<Area>) results.values);
      // The letter sections follow the rows now shown.
      buildSections();
      // An empty result invalidates the data set instead of reporting a change.
      if (results.count > 0) {
        notifyDataSetChanged();
      } else {
        notifyDataSetInvalidated();
      }
    }

  }

}
