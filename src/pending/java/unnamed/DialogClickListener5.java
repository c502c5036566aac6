/*
 * Dialog click listener whose type picks how target is used. Type 0 passes a JsResult, the dialog
 * and the button index to AdWebView$init$2.a. Any other type submits a key for a sologram comment
 * to the shared CommentRepository.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.tnkfactory.ad.rwd.AdWebView$init$2;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener5(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                AdWebView$init$2.a((JsResult) this.target, dialogInterface, i);
                return;
            }
            default: {
                SologramEntity.Comment comment = (SologramEntity.Comment) this.target;
                ((CommentRepository) CommentRepository.instance.getValue()).submit(new CommentRepository.Key(comment.getUserInfo().getUserIdx(), comment.getCommentIdx()));
                return;
            }
        }
    }
}
