/*
 * Composable content that draws the together-sections header with a fixed Korean title and a click
 * handler built from the captured content function.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function0 content;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = (Integer) changedObject;
        // Runs the body unless the low two flag bits equal 2, meaning arguments are unchanged, and
        // bit 0 does not force execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function0 content = this.content;
            boolean contentChanged = composer.changed(content);
            Object remembered = composer.rememberedValue();
            // The click wrapper is remembered across recompositions. It is rebuilt only when
            // content changes or nothing is stored yet, so the header keeps getting the same
            // instance.
            if (contentChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new WrappedSupplier(content, 5);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            TogetherSections.INSTANCE.header("나와 같이 할 친구", onClick, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ContentLambda(Function0 content) {
        this.content = content;
    }
}
