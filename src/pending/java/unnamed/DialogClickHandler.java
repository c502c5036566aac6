/*
 * Dialog click listener whose kind selects the action. Kind 0 hands the JsResult payload, the
 * dialog and the button index to AdWebView$init$2.c. Any other kind posts the payload comment's
 * index to the CommentEvents instance. The payload type must match the kind, or the cast fails.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.tnkfactory.ad.rwd.AdWebView$init$2;

public final class DialogClickHandler implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface anInterface, int i)
    {
        switch (kind)
        {
            case 0:
                AdWebView$init$2.c((JsResult)payload, anInterface, i);
                break;

            default:
                ((CommentEvents)CommentEvents.instance.getValue()).post(((SologramEntity.Comment)payload).getCommentIdx());
        }
    }

    public DialogClickHandler(final Object payload, final int kind)
    {
        this.kind = kind;
        this.payload = payload;
    }

    public final int kind;
    public final Object payload;
}
