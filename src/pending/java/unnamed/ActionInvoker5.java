/*
 * Zero-argument function whose target's type is fixed by kind. Kind 0 treats the target as a
 * VoiceReactionViewHolder, and every other kind treats it as a SelfMeetingFragment. A mismatched
 * pair fails with ClassCastException when invoke runs.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two actions on the target, selected by kind.
 */
public final class ActionInvoker5 implements Function0 {
    public ActionInvoker5(Object object, int kind) {
        super();
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        Object result;
        Object value = this.target;
        switch(this.kind) {
            case 0: {
                VoiceReactionViewHolder viewHolder = (VoiceReactionViewHolder)value;
                // Kind 0 sets the like-profile button's value to true and returns Unit.
                viewHolder.likeProfileButton.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                SelfMeetingFragment selfMessage = (SelfMeetingFragment)value;
                // Other kinds build a BIG item bound to the fragment's refresh callback. They
                // register an AdTaskLambda of kind 1 on the item config's event listeners and
                // return the item itself rather than Unit.
                ListItem item = new ListItemBuilder(ItemSizeType.BIG, selfMessage.onRefreshCallback);
                AdTaskLambda listener = new AdTaskLambda(selfMessage, 1);
                ItemViewConfig config = item.config;
                // These getClass() calls only turn a null config or events object into a
                // NullPointerException before the listener is added.
                config.getClass();
                ItemEvents events = config.events;
                events.getClass();
                events.listeners.add(listener);
                result = item;
                break;
            }
        }
        return result;
    }

    public final int kind;
    public final Object target;
}
