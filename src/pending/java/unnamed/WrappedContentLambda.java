/*
 * A composable Function5 that forwards three arguments to WrappedContent. It first fills in
 * Compose's changed bits for each argument so that a call whose inputs are all unchanged can be
 * skipped.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class WrappedContentLambda implements Function5 {
    @Override
    public final Object invoke(Object first, Object second, Object third, Object composerObject, Object changedObject) {
        Disposable5 disposable5 = (Disposable5) first;
        BaseFragment baseFragment = (BaseFragment) second;
        Function0 supplier2 = (Function0) third;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // When an argument's two-bit slot is still 0, the argument is compared with the remembered
        // one and the slot is set to changed (4, 32, 256) or unchanged (2, 16, 128). Bits 8 and 64
        // pick instance comparison instead of equality.
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.changed(disposable5) : composer.changedInstance(disposable5)) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= ((changed & 64) == 0 ? composer.changed(baseFragment) : composer.changedInstance(baseFragment)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed |= composer.changedInstance(supplier2) ? 256 : 128;
        }
        // The body is skipped only when the masked flags equal exactly 1170. That value includes
        // the unchanged code for each of the three arguments and a clear bit 0.
        if (composer.shouldExecute((changed & 1171) != 1170, changed & 1)) {
            // The mask 1022 clears bit 0 and keeps bits 1 to 9 for the callee.
            ContentWrapperKt.WrappedContent(disposable5, baseFragment, supplier2, composer, changed & 1022);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
