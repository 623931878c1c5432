/*
 * Click listener that LinkTouchMethod sets on its view when a touch lifts outside every clickable
 * span; it holds that method.
 */
package unnamed;

import android.view.View;

class EmptyClickListener implements View.OnClickListener{
    final LinkTouchMethod method;

    EmptyClickListener(LinkTouchMethod method) {
        this.method = method;
    }

    @Override
    public void onClick(View v) {
    }
}
