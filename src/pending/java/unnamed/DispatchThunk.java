/*
 * Function0 that performs one deferred action on the stored owner and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;

/**
 * kind selects the action and the type owner must have. 0 expects ComposeAnimationState and any other
 * value expects ManagedActivityResultLauncher. A mismatch throws ClassCastException.
 */
public final class DispatchThunk implements Function0 {
    public final int kind;
    public final Object owner;

    public DispatchThunk(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object target = owner;
        switch(kind) {
            case 0: {
                ComposeAnimationState state = (ComposeAnimationState) target;
                // Only the running flag is cleared; no other field of the state changes.
                state.isRunning = false;
                return Unit.INSTANCE;
            }
            default: {
                ManagedActivityResultLauncher wrapper =
                    (ManagedActivityResultLauncher) target;
                // Builds the launch input: maxItems becomes maxLines, textStyle is the default
                // kind and shape is the initial tab, so every launch differs only by whatever
                // maxItems returns.
                int backgroundTaskProcessing = PickerLimits.INSTANCE.maxItems();
                PickerOptions.Tab.Initial initialTab = PickerOptions.Tab.Initial.INSTANCE;
                TextConfig layoutTextConfig = new TextConfig();
                layoutTextConfig.textStyle = PickerOptions.Kind.DEFAULT;
                layoutTextConfig.maxLines = backgroundTaskProcessing;
                layoutTextConfig.shape = initialTab;
                // The result of the launch arrives through the launcher's registered callback, not
                // through this method's return value.
                wrapper.launch(layoutTextConfig);
                return Unit.INSTANCE;
            }
        }
    }
}
