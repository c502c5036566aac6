/*
 * Dialog click handler that deletes the held comment by its index through the shared
 * SologramCommentsViewModel, whichever button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;

public final class CommentDeleteListener implements DialogInterface.OnClickListener {

    public final SologramEntity.Comment comment;

    public CommentDeleteListener(SologramEntity.Comment comment) {
        this.comment = comment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The view model is fetched from its shared holder at click time, not captured at
        // construction.
        SologramCommentsViewModel value = (SologramCommentsViewModel) SologramCommentsViewModel.sharedInstance.getValue();
        value.deleteComment(this.comment.getCommentIdx());
    }
}
