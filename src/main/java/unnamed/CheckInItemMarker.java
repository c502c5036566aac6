/*
 * Marks one received check-in message as opened: invoking it sets didOpen on the item at the
 * captured position in the activity's receiveMessages list and returns Unit. That position must
 * still index the list when invoked, or the get call throws.
 */
package unnamed;

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckInItemMarker implements Function0 {

    public final CheckInMessageActivity activity;
    public final int position;

    public CheckInItemMarker(final CheckInMessageActivity activity, final int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        final CheckInMessageActivity activity = this.activity;
        final int position = this.position;
        ((CheckInItem) activity.receiveMessages.get(position)).didOpen = true;
        return Unit.INSTANCE;
    }
}
