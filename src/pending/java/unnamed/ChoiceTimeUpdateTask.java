/*
 * Runnable that, while the item is active, copies the choice's time into the holder and then
 * notifies the holder's time callback with that time.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;

public final class ChoiceTimeUpdateTask implements Runnable {
    public final ChoiceSelectItem item;
    public final ChoiceTimeHolder holder;
    public final Choice.Choices choices;

    public ChoiceTimeUpdateTask(ChoiceSelectItem item, ChoiceTimeHolder holder, Choice.Choices choices) {
        this.item = item;
        this.holder = holder;
        this.choices = choices;
    }

    @Override
    public final void run() {
        // An inactive item or a null time leaves the holder untouched and fires no callback.
        if (this.item.active) {
            Integer time = this.choices.getTime();
            if (time != null) {
                int intValue = time.intValue();
                ChoiceTimeHolder holder = this.holder;
                // The field is updated before the callback runs, so the callback already sees the
                // new time on the holder.
                holder.time = intValue;
                TimeChangedCallback callback = holder.onTimeChanged;
                if (callback != null) {
                    callback.invoke(time);
                }
            }
        }
    }
}
