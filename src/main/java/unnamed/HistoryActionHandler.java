package unnamed;

import android.util.Log;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;

import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Acts as one of three callbacks chosen by mode: 0 handles choice history events, 1 opens the
 * photo picker, and any other mode appends liked voices to the storage list. arg is the receiving
 * screen, cast to the type each mode expects.
 */
public final class HistoryActionHandler implements Function1 {
    public final int mode;
    public final Object arg;

    public HistoryActionHandler(Object arg, int mode) {
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        Object arg = this.arg;
        switch (this.mode) {
            case 0:
            default:
                // Mode 0 (the choice history's events, which the built ChoiceHistoryActivity handles itself in onEvent)
                // and the other mode (a voice storage screen's liked voices: VoiceStorageScreen exists nowhere) were
                // other lambdas merged into this function; nothing creates them, so they wait in HistoryActionHandlerParts.
                return Unit.INSTANCE;
            case 1:
                ProfilePhotoRegistrationActivity activity = (ProfilePhotoRegistrationActivity) arg;
                SelectPhotoUiState slot = (SelectPhotoUiState) obj;
                // Only a tap on a slot with no photo opens a picker; filled slots do nothing.
                if (slot.getUri() == null) {
                    Iterable iterable = activity.getViewModel().getPhotoSlots().getValue();
                    int emptySlots = 0;
                    // Counts the slots without a uri. An empty collection skips the loop and
                    // leaves the count at 0. A counter that overflows to negative throws.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator slots = iterable.iterator();
                        int count = 0;
                        while (slots.hasNext()) {
                            if (((SelectPhotoUiState) slots.next()).getUri() == null && (count = count + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                        emptySlots = count;
                    }
                    // (The slots joined with "/" here, a log line whose Log call the shrinker dropped, are not built.)
                    try {
                        // Exactly one empty slot uses the single-photo launcher. Any other count
                        // goes to the multi-photo launcher, with the count passed in.
                        if (emptySlots == 1) {
                            activity.singlePhotoLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                        } else {
                            activity.multiPhotoLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).setMaxItems(emptySlots).build());
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "pickMediaLauncher.launch error", e);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
