/*
 * One-argument function with two kinds. Kind 0 handles a "more" click in a message list: it passes
 * the item's type to the holder's optional callback, hides the holder's root view and logs one of
 * two analytics events. Kind 1 receives a semantics builder and sets its toggle property to an
 * accessibility action that wraps the stored toggle action and overlay.
 */
package unnamed;

import androidx.compose.ui.semantics.AccessibilityAction;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewActionFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object action;

    public ViewActionFunction(MessageViewHolder target, AllCardItem action) {
        this.kind = 0;
        this.target = target;
        this.action = action;
    }

    /**
     * Only the toggle action and the overlay are stored. The disabled flag and the resId, value
     * and id arguments are dropped.
     */
    public ViewActionFunction(boolean disabled, String resId, String value, String id, ToggleStateAction action, Overlay textMeasureData) {
        this.kind = 1;
        this.target = action;
        this.action = textMeasureData;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 0:
                ((View) view).getClass();
                // A null argument throws at the getClass call above, and a non-View argument
                // throws at the cast, before any state changes.
                MessageViewHolder vh = (MessageViewHolder) this.target;
                AllCardItem.More item = (AllCardItem.More) this.action;
                Function1<String, Unit> onClick = vh.onClick;
                // The callback is optional. Without it, the row is still hidden and the event is
                // still logged.
                if (onClick != null) {
                    onClick.invoke(item.type);
                }
                vh.holder.root.setVisibility(View.GONE);
                // Intrinsics.areEqual tolerates null: "toMe" logs m_liked_me_more, and every other
                // type, including null, logs m_i_like_more.
                if (Intrinsics.areEqual(item.type, "toMe")) {
                    AnalyticsLogger.logEventName("m_liked_me_more");
                } else {
                    AnalyticsLogger.logEventName("m_i_like_more");
                }
                return Unit.INSTANCE;
            default:
                ToggleStateAction strategy = (ToggleStateAction) this.target;
                Overlay strategy2 = (Overlay) this.action;
                SemanticsBuilder builder = (SemanticsBuilder) view;
                NullChecks.check(builder, 6);
                ToggleSemanticsAction action = new ToggleSemanticsAction(1, strategy, strategy2);
                // The accessibility action is registered with a null label and wraps a new
                // ToggleSemanticsAction built from the two stored objects.
                builder.set(PropertyKey.TOGGLE, new AccessibilityAction<>(null, action));
                return Unit.INSTANCE;
        }
    }
}
