/*
 * Computes a TextHolder's current text by passing it through the holder's registered transforms,
 * stores the outcome back in the holder and returns it. When there is no holder, or the
 * transformed text is null, the fallback is returned instead.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateApplier implements Function0 {
    public final TextHolder holder;
    public final TextValue fallback;

    public StateApplier(TextHolder holder, TextValue fallback) {
        this.holder = holder;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        TextHolder textHolder = this.holder;
        if (textHolder != null) {
            SnapshotStateList<Function1<TextTransformScope, Unit>> transforms = textHolder.transforms;
            // With no transforms, the stored text is written back unchanged.
            boolean empty = transforms.isEmpty();
            TextValue text = textHolder.current;
            if (!empty) {
                // Let every registered transform rewrite the current text in order.
                TextTransformScope scope = new TextTransformScope(text);
                int size = transforms.size();
                for (int i = 0; i < size; i++) {
                    transforms.get(i).invoke(scope);
                }
                text = scope.text;
            }
            // The result is stored even when it is null, which clears the holder's current text
            // while the fallback is returned.
            textHolder.current = text;
            if (text != null) {
                return text;
            }
        }
        return this.fallback;
    }
}
