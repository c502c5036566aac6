package unnamed;

import android.content.Context;
import android.util.Log;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.voice.LikeVoiceData;
import com.norlanor.dorvalia.data.entity.voice.NextIdxTypePagination;
import com.norlanor.dorvalia.data.entity.voicemessage.LikeVoice;
import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity;
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel;
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Acts as one of three callbacks chosen by mode: 0 handles choice history events, 1 opens the
 * photo picker, and any other mode appends liked voices to the storage list. arg is the receiving
 * screen, cast to the type each mode expects.
 */
public final class HistoryActionHandler implements Function1 {
    public final int mode;
    public final Object arg;

    public HistoryActionHandler(Object obj, int i) {
        this.mode = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.arg;
        switch (i) {
            case 0:
                ChoiceHistoryActivity this$0 = (ChoiceHistoryActivity) obj2;
                ChoiceHistoryViewModel.ChoiceHistoryEvent it = (ChoiceHistoryViewModel.ChoiceHistoryEvent) obj;
                int i2 = ChoiceHistoryActivity.INITIAL_INDEX;
                if (it instanceof ChoiceHistoryViewModel.ChoiceHistoryEvent.OpenProfile) {
                    String str = ((ChoiceHistoryViewModel.ChoiceHistoryEvent.OpenProfile) it).userIdx;
                    ProfileArgs profileArgs = new ProfileArgs(null, str, null, false, false, 62);
                    this$0.startActivity(ProfileActivityContract.INSTANCE.createIntent(this$0, profileArgs));
                } else if (it instanceof ChoiceHistoryViewModel.ChoiceHistoryEvent.ShowAlertDialog) {
                    Throwable e = ((ChoiceHistoryViewModel.ChoiceHistoryEvent.ShowAlertDialog) it).throwable;
                    // API errors show the server's own message; any other throwable shows the
                    // generic network error string.
                    String errorMsg = e instanceof ApiErrorException ? ((ApiErrorException) e).errorMessage : this$0.getString(R.string.network_error);
                    ListScreenBinding2 listScreenBinding2 = this$0.binding;
                    // An unset binding throws here instead of showing the dialog.
                    if (listScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context = listScreenBinding2.root.getContext();
                    DialogHelper.SingletonHolder.instance.showMessage(context, errorMsg);
                } else if (it instanceof ChoiceHistoryViewModel.ChoiceHistoryEvent.ShowCandyNotEnoughDialog) {
                    CandyNotEnoughExceptionExtKt.show(((ChoiceHistoryViewModel.ChoiceHistoryEvent.ShowCandyNotEnoughDialog) it).candyNotEnoughResponseData, this$0);
                }
                return Unit.INSTANCE;
            case 1:
                ProfilePhotoRegistrationActivity this$02 = (ProfilePhotoRegistrationActivity) obj2;
                SelectPhotoUiState it2 = (SelectPhotoUiState) obj;
                int i3 = ProfilePhotoRegistrationActivity.INITIAL_INDEX;
                // Only a tap on a slot with no photo opens a picker; filled slots do nothing.
                if (it2.uri == null) {
                    Iterable iterable = (Iterable) kotlinx.coroutines.flow.FlowKt.asStateFlow(this$02.getViewModel().uiState).getValue();
                    int i4 = 0;
                    // Counts the slots without a uri. An empty collection skips the loop and
                    // leaves the count at 0. A counter that overflows to negative throws.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it3 = iterable.iterator();
                        int i5 = 0;
                        while (it3.hasNext()) {
                            if (((SelectPhotoUiState) it3.next()).uri == null && (i5 = i5 + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                        i4 = i5;
                    }
                    CollectionsKt.joinToString$default((Iterable) kotlinx.coroutines.flow.FlowKt.asStateFlow(this$02.getViewModel().uiState).getValue(), "/", null, null, 0, null, new PhotoStateFormatter(), 30, null);
                    try {
                        // Exactly one empty slot uses the single-photo launcher. Any other count
                        // goes to the multi-photo launcher, with the count passed in.
                        if (i4 == 1) {
                            this$02.singlePhotoLauncher.b(zo9.b(0, 14));
                        } else {
                            this$02.multiPhotoLauncher.b(zo9.b(i4, 12));
                        }
                    } catch (Exception e4) {
                        Log.e("TAG", "pickMediaLauncher.launch error", e4);
                    }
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
                // The new page is appended after the existing items, so earlier pages stay in the
                // list.
                for (LikeVoice likeVoice : likeVoiceList) {
                    items.add(likeVoice);
                }
                // The page and cursor are stored so the next load continues from this page.
                voiceStorageAdapter.nextIdxPagination = page;
                voiceStorageAdapter.nextIdxCursor = nextBadgeText;
                VoiceStorageAdapter.submitList$default(voiceStorageAdapter, null, items, null, 2045);
                return Unit.INSTANCE;
        }
    }
}
