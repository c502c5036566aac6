/*
 * Runs one of two callback bodies chosen by i, with obj2 as the receiver and obj as the value
 * passed in, and returns Unit either way. Mode 0 turns a choice history event into a screen
 * action: opening a profile, showing an error message or showing the candy shortage dialog. Any
 * other mode appends a page of liked voices to a storage adapter and resubmits its list.
 */
package unnamed;

import android.content.Context;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.voice.LikeVoiceData;
import com.norlanor.dorvalia.data.entity.voice.NextIdxTypePagination;
import com.norlanor.dorvalia.data.entity.voicemessage.LikeVoice;
import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity;
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * HistoryActionHandler's mode 0 (the choice history's events; the built ChoiceHistoryActivity handles them in its own
 * onEvent) and its other mode (a voice storage screen's liked voices; VoiceStorageScreen, VoiceStorageContent exist
 * nowhere); nothing in the app creates them, so they stay out of the build.
 */
final class HistoryActionHandlerParts {
    static Object invoke(Object obj2, Object obj, int i) {
        switch (i) {
            case 0:
                ChoiceHistoryActivity this$0 = (ChoiceHistoryActivity) obj2;
                ChoiceHistoryViewModel.ChoiceHistoryEvent it = (ChoiceHistoryViewModel.ChoiceHistoryEvent) obj;
                int i2 = ChoiceHistoryActivity.INITIAL_INDEX;
                // Event types other than these three fall through with no action.
                if (it instanceof ChoiceHistoryViewModel.ChoiceHistoryEvent.OpenProfile) {
                    String str = ((ChoiceHistoryViewModel.ChoiceHistoryEvent.OpenProfile) it).userIdx;
                    // Carries only the event's userIdx; the other positional arguments are null or
                    // false.
                    ProfileArgs profileArgs = new ProfileArgs(null, str, null, false, false, 62);
                    this$0.startActivity(ProfileActivityContract.INSTANCE.createIntent(this$0, profileArgs));
                } else if (it instanceof ChoiceHistoryViewModel.ChoiceHistoryEvent.ShowAlertDialog) {
                    Throwable e = ((ChoiceHistoryViewModel.ChoiceHistoryEvent.ShowAlertDialog) it).throwable;
                    // An ApiErrorException supplies its own server message; any other throwable
                    // shows the generic network_error string.
                    String errorMsg = e instanceof ApiErrorException ? ((ApiErrorException) e).errorMessage : this$0.getString(R.string.network_error);
                    ListScreenBinding2 listScreenBinding2 = this$0.binding;
                    // binding must be set before events arrive, or this throws the Kotlin
                    // uninitialized-property exception.
                    if (listScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context = listScreenBinding2.root.getContext();
                    DialogHelper.SingletonHolder.instance.showMessage(context, errorMsg);
                } else if (it instanceof ChoiceHistoryViewModel.ChoiceHistoryEvent.ShowCandyNotEnoughDialog) {
                    // Shows the dialog from the event's response data, with the activity as its
                    // host.
                    CandyNotEnoughExceptionExtKt.show(((ChoiceHistoryViewModel.ChoiceHistoryEvent.ShowCandyNotEnoughDialog) it).candyNotEnoughResponseData, this$0);
                }
                return Unit.INSTANCE;
            default:
                VoiceStorageScreen this$03 = (VoiceStorageScreen) obj2;
                LikeVoiceData it4 = (LikeVoiceData) obj;
                VoiceStorageContent voiceStorageContent = (VoiceStorageContent) this$03.storageContent.getValue();
                List<LikeVoice> likeVoiceList = it4.getLikeVoiceList();
                NextIdxTypePagination page = it4.getPage();
                String nextBadgeText = it4.getNextBadgeText();
                VoiceStorageAdapter voiceStorageAdapter = voiceStorageContent.adapter;
                ArrayList items = voiceStorageAdapter.items;
                // Appends to the adapter's existing item list in place, so earlier pages stay and
                // this page follows them; an empty page adds nothing but still updates the two
                // fields below.
                for (LikeVoice likeVoice : likeVoiceList) {
                    items.add(likeVoice);
                }
                // Stores this page's pagination and its next badge text as the adapter's next
                // pagination and cursor, replacing the previous values.
                voiceStorageAdapter.nextIdxPagination = page;
                voiceStorageAdapter.nextIdxCursor = nextBadgeText;
                // Resubmits the enlarged items list to the adapter.
                VoiceStorageAdapter.submitList$default(voiceStorageAdapter, null, items, null, 2045);
                return Unit.INSTANCE;
        }
    }
}
