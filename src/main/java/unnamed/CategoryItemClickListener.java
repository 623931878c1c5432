/*
 * When a category row is tapped, returns the chosen category's id and name to the calling screen
 * as an activity result, then closes the picker.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.publish.CategoryActivity;

public class CategoryItemClickListener implements
        AdapterView.OnItemClickListener {
    final CategoryActivity activity;

    public CategoryItemClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // List positions are one ahead of category indexes: position 1 selects the first category,
        // and a position equal to the list size selects the last.
        if (position <= CategoryActivity.getCategories(activity).size()) {
            GoodsCategory goodsCategory = CategoryActivity.getCategories(activity).get(position - 1);
            // A null entry leaves the picker open with no result set.
            if (goodsCategory != null) {
                Intent intent = new Intent();
                intent.putExtra("categoryId", goodsCategory.categoryId);
                intent.putExtra("categoryName", goodsCategory.categoryName);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
