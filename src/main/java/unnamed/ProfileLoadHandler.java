/*
 * Fills a mini profile dialog from a profile response when id is 0, and returns Unit for every id.
 * The user is read from the response data. If the data, the user or the thumbnail is missing, an
 * error toast is shown and the dialog is closed instead of filled. Otherwise the profile and close
 * buttons are shown or hidden, and one InnerData built from the user is bound to the dialog.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileLoadHandler implements Function1 {
    public final int id;
    public final Object target;

    public ProfileLoadHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.id) {
            // id 0 fills the mini profile dialog from the response.
            case 0: {
                SologramMiniProfileDialog dialog = (SologramMiniProfileDialog) target;
                MiniProfileBinding binding = dialog.binding;
                BaseModelV2 baseModelV2 = (BaseModelV2) obj;
                SologramEntity.UserParent userParent = (SologramEntity.UserParent) baseModelV2.getData();
                SologramEntity.User networkUser = userParent != null ? userParent.getNetworkUser() : null;
                String thumbnail = networkUser != null ? networkUser.getThumbnail() : null;
                // A null thumbnail also covers a null parent or a null user, so networkUser is
                // non-null past this check.
                if (thumbnail == null) {
                    Toaster toaster = dialog.getEventLogger();
                    String message = dialog.getContext().getString(com.DorvaLia.R.string.InApp_error);
                    toaster.show(message);
                    // Dismisses only while the dialog is showing, so a dialog that is already
                    // closed is left alone.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
                if (networkUser.getCanOpenProfile()) {
                    binding.button.setVisibility(View.VISIBLE);
                } else {
                    binding.button.setVisibility(View.GONE);
                }
                if (dialog.showCloseButton) {
                    binding.closeButton.setVisibility(View.VISIBLE);
                } else {
                    binding.closeButton.setVisibility(View.GONE);
                }
                // Profile candy is shown only for closed profiles of the other gender.
                if (networkUser.isOpened() || networkUser.getGender() == new FeatureFlagState(dialog.getContext()).getGender()) {
                    dialog.bind(new SologramMiniProfileDialog.InnerData(networkUser.getNickName(), networkUser.getAge(), thumbnail, networkUser.getSimpleProfile(), 0, networkUser.isOpened(), networkUser.getGender() != new FeatureFlagState(dialog.getContext()).getGender()));
                } else {
                    dialog.bind(new SologramMiniProfileDialog.InnerData(networkUser.getNickName(), networkUser.getAge(), thumbnail, networkUser.getSimpleProfile(), networkUser.getProfileCandy(), networkUser.isOpened(), networkUser.getGender() != new FeatureFlagState(dialog.getContext()).getGender()));
                }
                return Unit.INSTANCE;
            }
            default:
                // Any other id (a UiEvent handed to VoiceChatActivity) was another lambda merged
                // into this function; nothing creates it, so it waits in ProfileLoadHandlerParts.
                return Unit.INSTANCE;
        }
    }
}
