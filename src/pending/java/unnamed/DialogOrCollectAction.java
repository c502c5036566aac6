/*
 * Function1 whose behaviour is picked by kind. Kind 0 shows a message from MyVoiceMessageActivity
 * in a dialog. Any other kind collects prefetch states while a Compose node tree is traversed,
 * using a shared Ref holder as the accumulator across calls.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import kotlin.collections.CollectionsKt;

public final class DialogOrCollectAction implements Function1 {
    public final int kind;
    public final Object target;

    public DialogOrCollectAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Here the target must be the activity and the argument the message String.
                    MyVoiceMessageActivity myActivity = (MyVoiceMessageActivity) this.target;
                    String str = (String) obj;
                    int stability = MyVoiceMessageActivity.STABILITY;
                    // Because the dialog is not cancelable, it closes only through its confirm
                    // button, handled by ConfirmClickListener.
                    new AlertDialog.Builder(myActivity).setMessage(str)
                            .setPositiveButton(myActivity.getString(com.DorvaLia.R.string.common_confirm),
                            new ConfirmClickListener(myActivity)).setCancelable(false).show();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Here the target is a Ref whose element is null or a List, and each node must
                    // be a TraversablePrefetchStateNode.
                    kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) this.target;
                    androidx.compose.ui.node.TraversableNode node = (androidx.compose.ui.node.TraversableNode) obj;
                    node.getClass();
                    androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState element = ((androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode) node).prefetchState;
                    List list = (List) holder.element;
                    // The list is created lazily on the first node: an empty holder becomes [s1],
                    // and the next node makes it [s1, s2].
                    if (list != null) {
                        list.add(element);
                    } else {
                        list = CollectionsKt.arrayListOf(new androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState[]{element});
                    }
                    holder.element = list;
                    // Skipping the subtree means that a prefetch node nested inside this one is
                    // not collected, while the traversal still goes on to its siblings.
                    return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
                }
        }
    }
}
