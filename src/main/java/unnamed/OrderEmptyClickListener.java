/*
 * A click listener that holds an OrderActivity and whose click handler performs no action.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

public class OrderEmptyClickListener implements View.OnClickListener {
	
    final OrderActivity activity;
    
    public OrderEmptyClickListener(OrderActivity activity) {
    	this.activity = activity;
	}

    @Override
    public void onClick(View v) {}
}
