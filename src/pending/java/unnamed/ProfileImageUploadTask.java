/*
 * Task that turns the selected photo Uri from the create screen's state into a File and sends an
 * upload request for it to the view model. If the conversion throws, it asks the view model to
 * delete the photo and shows an upload failure toast.
 */
package unnamed;

import android.net.Uri;

import com.norlanor.presenter.together.create.CreateEvent;
import com.norlanor.presenter.together.create.TogetherCreateActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageUploadTask implements Function0 {
    public final TogetherCreateActivity activity;

    public final HostState stateHolder;

    public ProfileImageUploadTask(TogetherCreateActivity togetherCreateActivity, HostState hostState) {
        this.activity = togetherCreateActivity;
        this.stateHolder = hostState;
    }

    @Override
    public final Object invoke() {
        TogetherCreateActivity togetherCreateActivity = this.activity;
        ViewModelState viewModelState = this.stateHolder;
        int i = TogetherCreateActivity.INITIAL_VALUE;
        // Ends up holding the File, a Result.Failure wrapping the thrown error, or null when no
        // photo is selected.
        Object obj = null;
        try {
            Uri uri = ((TogetherCreateUiState) viewModelState.getValue()).selectedPhotoUri;
            if (uri != null) {
                obj = UriFileConverter.toFile(togetherCreateActivity, uri);
            }
        } catch (Throwable th) {
            obj = new Result.Failure(th);
        }
        if (!(obj instanceof Result.Failure)) {
            // Sent whenever conversion did not throw, including when no photo was selected and obj
            // is still null.
            togetherCreateActivity.getViewModel().sendEvent(new CreateEvent.RequestUpload((File) obj));
        }
        if (Result.exceptionOrNull(obj) != null) {
            // Failure path: the photo is removed from state before the user is told the upload
            // failed.
            togetherCreateActivity.getViewModel().sendEvent(CreateEvent.DeletePhoto.INSTANCE);
            Toaster toaster = togetherCreateActivity.toaster;
            if (toaster != null) {
                Toaster.show(toaster, com.DorvaLia.R.string.signup_profile_image_upload_fail);
            } else {
                // An unset toaster throws UninitializedPropertyAccessException naming toaster, so
                // no toast is shown.
                Intrinsics.throwUninitializedPropertyAccessException("toaster");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
