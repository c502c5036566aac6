/*
 * Function1 whose kind picks one of four handlers for the target. Kind 0 refills an
 * AllCardToMeFragment's adapter and may show a snackbar. Kind 1 handles the response to an upload.
 * Kind 2 delegates to TnkOfferwall.e with the target as a Function2. Any other kind marks a
 * ProfileViewModel's error channel as a network error. Every branch except 2 returns Unit.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.interest.CreateFeedResult;
import com.norlanor.dorvalia.data.entity.interest.SnackBar;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;
import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.TnkOfferwall;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ViewActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ViewActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean visibleDefault = false;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                CardToMeBaseFragment fragment = (AllCardToMeFragment) obj2;
                ValuePair it = (ValuePair) obj;
                // The adapter is cleared with resetItems(null) before the pair's first element,
                // which must be Iterable, is submitted as a list with an ActionThunk of kind 0.
                fragment.getAdapter().resetItems(null);
                fragment.getAdapter().submitItems(CollectionUtils.toList((Iterable) it.first), new ActionThunk(fragment, 0));
                SnackBar snackBar = (SnackBar) it.second;
                Unit result;
                // A snackbar shows only when the pair's second element is non-null and visible. It
                // then needs rootView, which throws through throwUninitialized if unset, and is
                // shown with 700 and R.id.main_tab.
                if (snackBar == null) {
                    result = Unit.INSTANCE;
                } else if (!snackBar.getVisible()) {
                    result = Unit.INSTANCE;
                } else {
                    View view = fragment.rootView;
                    if (view == null) {
                        KotlinChecks.throwUninitialized("rootView");
                        throw null;
                    }
                    SnackBars.show(view, snackBar.getMessage(), snackBar.getType(), 700, null, com.DorvaLia.R.id.main_tab);
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                SologramUploadActivity uploadActivity = (SologramUploadActivity) obj2;
                BaseModelV2 baseModel = (BaseModelV2) obj;
                AtomicBoolean atomicBoolean = SologramUploadActivity.uploadInProgress;
                // Success means a non-null response with a code from 200 to 299 inclusive, and its
                // message is toasted first. The screen moves on only when data is present: it
                // starts the feed screen and finishes. A 2xx response without data leaves the user
                // on the upload screen.
                if (baseModel != null && baseModel.getCode() >= 200 && baseModel.getCode() <= 299) {
                    uploadActivity.toast(baseModel.getMessage());
                    CreateFeedResult data = (CreateFeedResult) baseModel.getData();
                    if (data != null) {
                        int stability = SologramFeedActivity.stability;
                        Integer feedIdx = data.getFeedIdx();
                        // A null feedIdx becomes -1 and a missing snackbar gives visible false. A
                        // null snackbar, type or message becomes an empty string, so the feed
                        // intent never receives null for these. The limit comes from the shared
                        // cache's FeatureFlagState.
                        int feedIndex = feedIdx != null ? feedIdx.intValue() : -1;
                        int limit = ((FeatureFlagState) SharedCacheKt.sharedCache.getValue()).getLimit();
                        SnackBar snackBar = data.getSnackBar();
                        boolean visible = snackBar != null ? snackBar.getVisible() : visibleDefault;
                        SnackBar snackBar2 = data.getSnackBar();
                        String type;
                        if (snackBar2 == null || (type = snackBar2.getType()) == null) {
                            type = "";
                        }
                        SnackBar snackBar3 = data.getSnackBar();
                        String message3;
                        if (snackBar3 == null || (message3 = snackBar3.getMessage()) == null) {
                            message3 = "";
                        }
                        uploadActivity.startActivity(SologramFeedActivity.IntentFactory.createIntent(uploadActivity, feedIndex, "sologram", limit, visible, type,
                                message3));
                        uploadActivity.finish();
                    }
                } else {
                    // On failure, a null response counts as code 0. Only code 400 toasts the
                    // response message, falling back to the offline text when that message is
                    // null. Every other code, including 0, toasts the offline text. For example,
                    // 400 with "Too long" shows "Too long", while 500 shows the offline string.
                    int code = baseModel != null ? baseModel.getCode() : 0;
                    Throwable illegalStateException = new IllegalStateException(baseModel != null ? baseModel.getMessage() : null);
                    if (code == 400) {
                        String message2 = illegalStateException.getMessage();
                        if (message2 == null) {
                            message2 = uploadActivity.getString(com.DorvaLia.R.string.fragment_base_offline);
                        }
                        uploadActivity.toast(message2);
                    } else {
                        uploadActivity.toast(uploadActivity.getString(com.DorvaLia.R.string.fragment_base_offline));
                    }
                }
                return Unit.INSTANCE;
            }
            case 2:
                return TnkOfferwall.e((Function2) obj2, (TnkError) obj);
            default: {
                ProfileViewModel profileViewModel = (ProfileViewModel) obj2;
                Throwable error = (Throwable) obj;
                // Every error, whatever its type, sets NETWORK_ERROR on errorChannel. The
                // Throwable is not inspected.
                profileViewModel.errorChannel.setValue(RecordScreen.State.NETWORK_ERROR);
                return Unit.INSTANCE;
            }
        }
    }
}
