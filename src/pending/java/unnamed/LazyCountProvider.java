/*
 * A Function0 that reads the holder's current value on every call. Kind 0 returns the number of
 * photos in a ProfilePreviewUiState, and any other kind returns the value cast to
 * ProfileScreenState. The holder must contain the type its kind expects, or the cast throws.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class LazyCountProvider implements Function0 {

    public final int kind;
    public final MutableState holder;

    public LazyCountProvider(MutableState holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        State valueHolder = this.holder;
        switch (i) {
            case 0:
                return ((ProfilePreviewUiState) valueHolder.getValue()).photos.size();
            default:
                return (ProfileScreenState) valueHolder.getValue();
        }
    }

}
