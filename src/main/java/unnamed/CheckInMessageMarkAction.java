/*
 * Sets the opened flag on one entry of the activity's sendMessages list when invoked as a
 * no-argument callback, then returns null.
 */
package unnamed;

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;
import kotlin.jvm.functions.Function0;

public final class CheckInMessageMarkAction implements Function0 {
    public final CheckInMessageActivity activity;

    public final int index;

    /**
     * The index is fixed here, so the entry marked is whichever sits at that position when invoke
     * runs; an index past the list's end throws.
     */
    public CheckInMessageMarkAction(CheckInMessageActivity checkInMessageActivity, int index) {
        activity = checkInMessageActivity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        ((CheckInItem) activity.sendMessages.get(this.index)).didOpen = true;
        return null;
    }
}
