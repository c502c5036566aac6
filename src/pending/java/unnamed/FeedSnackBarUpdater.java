/*
 * Handles a feed-creation response. It removes the user profiles for the stored index from the
 * view model, then sends the removed list and the response's snack bar, or null if there is none,
 * as one pair on the view model's snack-bar channel.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.interest.CreateFeedResult;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedSnackBarUpdater implements Function1 {
	public final ToMeViewModel repository;
	public final int index;

	public FeedSnackBarUpdater(ToMeViewModel repository, int index) {
		this.repository = repository;
		this.index = index;
	}

	@Override
	public final Object invoke(Object o) {
		BaseModelV2 response = (BaseModelV2)o;
		List<UserProfileDTO> removed = repository.removeUserProfiles(index);
		CreateFeedResult data = (CreateFeedResult) response.getData();
		EventChannels.send(repository.snackBarEvents, new Pair2(removed, data != null ? data.getSnackBar() : null));
		return Unit.INSTANCE;
	}
}
