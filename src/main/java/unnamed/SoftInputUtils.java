/*
 * Static helpers that show, hide or toggle the soft keyboard through the InputMethodManager
 * obtained from the given Context or Activity. Hiding uses either the window of the activity's
 * currently focused view or a given view's window. On ICE_CREAM_SANDWICH and newer, showing is
 * deferred by 200 ms through a ShowSoftInputRunnable posted on a Handler. On older releases it
 * happens at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class SoftInputUtils {

    /**
     * 判断软键盘是否激活
     */
    public static boolean isSoftInputActive(Context context) {
        return ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
    }

    /**
     * 是否正在输入
     */
    public static boolean isAcceptingText(Activity activity, View view) {
        return ((InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).isAcceptingText();
    }


    /**
     * 切换输入法的显示状态
     */
    public static void toggleSoftInput(Context context) {
        ((InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Activity activity) {
        // getCurrentFocus() returns null when no view in the activity has focus; the resulting
        // NullPointerException is caught, so the call then does nothing.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据指定View的窗口隐藏键盘
     */
    public static void hideSoftInputForView(Activity activity,View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    /**
     * 显示键盘
     */
    public static void showSoftInput( Activity activity,View view) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            InputMethodManager systemService = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // On older releases the keyboard is toggled first and then shown implicitly for the
            // view if one is given; with a null view it is only toggled.
            systemService.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
            if(view != null) {
                systemService.showSoftInput(view ,InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            postShowSoftInput(view);
        }
    }

    /**
     * 延迟200毫秒后显示键盘
     */
    public static void postShowSoftInput(View view) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new ShowSoftInputRunnable(view), 200L);
    }

}
