/*
 * List adapter for the category picker screen: BaseListAdapter supplies the list and the row
 * layout, and convert binds each GoodsCategory by writing its name into the tv_content view.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.publish.CategoryActivity;

import java.util.List;

public class CategoryAdapter extends BaseListAdapter<GoodsCategory> {
    final CategoryActivity activity;

    public CategoryAdapter(CategoryActivity activity, Context context,
                             List<GoodsCategory> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    public void convert(ViewHolder holder, GoodsCategory goodsCategory) {
        holder.setText(R.id.tv_content, goodsCategory.categoryName);
    }
}
