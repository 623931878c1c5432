/*
 * Dismisses the popup on ACTION_OUTSIDE and consumes that event, returning false for all others.
 * The event arrives because BasePopupWindow sets outside-touchable.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final BasePopupWindow popup;

    PopupTouchListener(BasePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
            popup.dismiss();
            return true;
        }
        return false;
    }
}
