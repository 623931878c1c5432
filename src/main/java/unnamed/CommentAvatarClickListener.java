/*
 * Opens the user center for the stored user id when a comment avatar is tapped, using the
 * adapter's goods detail activity as the context.
 */
package unnamed;

import android.view.View;

class CommentAvatarClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final long userId;
    CommentAvatarClickListener(CommentAdapter adapter,long userId){
        this.adapter = adapter;
        this.userId = userId;
    }
    @Override
    public void onClick(View v) {
        Navigator.openUserCenter( adapter.activity,userId);
    }
}
