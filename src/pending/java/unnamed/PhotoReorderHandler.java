package unnamed;

import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;
import com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PhotoReorderHandler implements Function2 {
    
    public final ProfilePhotoRegistrationActivity activity;

    public PhotoReorderHandler(ProfilePhotoRegistrationActivity profilePhotoRegistrationActivity) {
        this.activity = profilePhotoRegistrationActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The UI state is updated before the photo order. The two are separate updates, not one
        // atomic step.
        int from = ((Integer) p1).intValue();
        int to = ((Integer) p2).intValue();
        int i = ProfilePhotoRegistrationActivity.STABILITY;
        ProfilePhotoRegistrationViewModel viewModel = activity.getViewModel();
        StateHolder _uiState = viewModel.uiState;
        Object value;
        // Retry until the state update is applied atomically.
        while (!_uiState.compareAndSet(value = _uiState.getValue(), ProfilePhotoState.copy((ProfilePhotoState) value, false, true, 1))) {}
        StateHolder _photos = viewModel.photos;
        Object masterList;
        ArrayList list;
        // Each retry rebuilds the moved list from the latest value. For example, from 0 to 2 on
        // [A, B, C] gives [B, C, A]. An index out of range throws.
        do {
            Object current = _photos.getValue();
            masterList = current;
            list = AddressUtils.toMutableList((List) current);
            list.add(to, (PhotoItem) list.remove(from));
        } while (!_photos.compareAndSet(masterList, list));
        return Unit.INSTANCE;
    }
}
