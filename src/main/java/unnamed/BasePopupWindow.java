/*
 * Base for popups that dismiss on outside touches, keeping the content view, its context and an
 * optional item list. The constructor calls setArgs (only for a non-empty args array), then
 * initViews, initListeners and initData. These hooks run inside the super constructor, before
 * subclass field initializers, so a subclass field with an initializer would overwrite what a hook
 * stored.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class BasePopupWindow<T> extends PopupWindow {
    protected View contentView;
    protected Context context;
    protected List<T> items;

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        // Passes null items, so items stays null.
        this(contentView,width,height,focusable,null);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable, List<T> items) {
        // An empty args array means setArgs is not called.
        this(contentView, width, height, focusable, items, new Object[0]);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable, List<T> items, Object... args) {
        super(contentView, width, height, focusable);
        this.contentView = contentView;
        this.context = contentView.getContext();
        if(items != null){
            this.items = items;
        }
        if(args != null && args.length>0){
            setArgs(args);
        }
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setOutsideTouchable(true);

        setTouchInterceptor(new PopupTouchListener(this));
        initViews();
        initListeners();
        initData();
    }
    public View findView(int id){
        return contentView.findViewById(id);
    }
    protected static int dp2px(Context context, int dp){
        // Rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 + 0.5 = 23px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    public abstract void initViews();

    protected  abstract void setArgs(Object... args);

    public abstract void initListeners();

    public abstract void initData();

}
