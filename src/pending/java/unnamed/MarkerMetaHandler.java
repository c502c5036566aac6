/*
 * Handles a marker metadata response for one user card. On success with points, it records the
 * card's current position as the adapter's selected position. If the selection moved, it refreshes
 * the previously selected item with a remove_blur payload, and then it shows the open points in
 * the card using the adapter's point mode. On failure it hides the owner's loading indicator and
 * shows the server's message, or a generic error string when there is none.
 */
package unnamed;

import android.content.Context;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.marker.MarkerMeta;
import com.norlanor.dorvalia.data.entity.marker.Points;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MarkerMetaHandler implements Function1 {
    public final UserCardAdapter state;
    public final UserCardAdapter.UserCardViewHolder target;

    public MarkerMetaHandler(UserCardAdapter state, UserCardAdapter.UserCardViewHolder target) {
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        UserCardAdapter.UserCardViewHolder target = this.target;
        UserCardBinding binding = target.binding;
        BaseModelV2 baseModelV2 = (BaseModelV2) p0;
        boolean responseSuccessful = baseModelV2.isResponseSuccessful();
        UserCardAdapter state = this.state;
        if (responseSuccessful && baseModelV2.getData() != null) {
            MarkerMeta data = (MarkerMeta) baseModelV2.getData();
            if (data == null) {
                return Unit.INSTANCE;
            }
            Points points = data.getPoints();
            // A success without data or without points returns early, leaving the selection and
            // the card untouched.
            if (points == null) {
                return Unit.INSTANCE;
            }
            Number previousPosition = state.selectedPosition;
            state.selectedPosition = target.getCurrentPosition();
            // For example, moving from position 2 to position 5 notifies item 2 with remove_blur.
            // Selecting position 2 again notifies nothing, and so does a first selection with no
            // previous position.
            if (previousPosition != null) {
                int intValue = previousPosition.intValue();
                Integer currentPosition = state.selectedPosition;
                if (currentPosition == null || currentPosition.intValue() != intValue) {
                    state.notifyItemChanged(intValue, "remove_blur");
                }
            }
            binding.userCardView.showOpenPoints(points.getOpen(), state.pointMode);
        } else {
            state.owner.loading.hide();
            Context context = binding.userCardView.getContext();
            String message = baseModelV2.getMessage();
            if (message == null) {
                message = binding.userCardView.getContext().getString(com.DorvaLia.R.string.common_server_response_error);
            }
            ((DialogHelper.SingletonHolder) null).instance.showMessage(context, message);
        }
        return Unit.INSTANCE;
    }
}
