/*
 * A one-argument mapper whose behaviour is picked by kind. Kind 0 turns a Play Store error into
 * the command manager's result. Kind 1 adds a fixed suffix to an integer. Any other kind converts
 * a throwable through ErrorManager.errorToSingle with BaseModelV2.
 */
package unnamed;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.norlanor.dorvalia.data.entity.BaseModelV2;
import kotlin.jvm.functions.Function1;

public final class ResponseMapper implements Function1 {
    public final int kind;

    public ResponseMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CommonDorvaliaCommandManager.onPlayStoreError((Throwable) obj);
            case 1:
                return NumberLabels.withSuffix((Integer) obj, "\uc77c");
            default:
                Throwable th = (Throwable) obj;
                new BaseModelV2<>();
                return ErrorManager.errorToSingle(th, BaseModelV2.class);
        }
    }
}
