/*
 * Moves one photo slot to a new position in the profile photo registration view model. It first
 * updates the UI state and then rewrites the photo list. Both flows are updated with
 * compare-and-set retry loops, so a concurrent writer's change is reread rather than overwritten.
 */
package unnamed;

import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;
import com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PhotoReorderHandler implements Function2 {
    
    public final ProfilePhotoRegistrationActivity activity;

    public PhotoReorderHandler(ProfilePhotoRegistrationActivity profilePhotoRegistrationActivity) {
        this.activity = profilePhotoRegistrationActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The two arguments are boxed Integer positions, the source first and the destination
        // second.
        int from = ((Integer) p1).intValue();
        int to = ((Integer) p2).intValue();
        int i = ProfilePhotoRegistrationActivity.stableFlags;
        ProfilePhotoRegistrationViewModel viewModel = activity.getViewModel();
        // Before the list is touched, the UI state is copied with its isEmpty value kept and the
        // second copy argument set to true.
        MutableStateFlow<ProfilePhotoState> _uiState = viewModel.getUiState();
        ProfilePhotoState value;
        // Retry until the state update is applied atomically.
        while (!_uiState.compareAndSet(value = _uiState.getValue(), value.copy(value.isEmpty(), true))) {}
        MutableStateFlow<List<SelectPhotoUiState>> _photos = viewModel.getPhotoSlots();
        List<SelectPhotoUiState> masterList;
        ArrayList<SelectPhotoUiState> list;
        // Each attempt copies the current list and never mutates it in place. If compareAndSet
        // fails because another writer replaced the list, the loop starts again from the new
        // value.
        do {
            List<SelectPhotoUiState> current = _photos.getValue();
            masterList = current;
            list = new ArrayList<>(current);
            // The item is removed before it is inserted. For example, [A,B,C] with from 0 and to 2
            // becomes [B,C] and then [B,C,A]. An index out of range throws
            // IndexOutOfBoundsException.
            list.add(to, list.remove(from));
        } while (!_photos.compareAndSet(masterList, list));
        return Unit.INSTANCE;
    }
}
