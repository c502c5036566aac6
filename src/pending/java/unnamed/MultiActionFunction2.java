/*
 * Function1 whose behavior depends on kind. Kind 0 tests whether an intent's command URI targets
 * the email_auth host. Kind 1 accepts a placement scope and does nothing. Kind 2 formats an option
 * as its quoted name followed by its description. Other kinds copy a data node with fresh image
 * options. The second constructor always selects kind 2.
 */
package unnamed;

import android.net.Uri;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionFunction2 implements Function1 {
    public final int kind;

    public MultiActionFunction2(int i) {
        this.kind = i;
    }

    public MultiActionFunction2(ActionHandlerHost actionHandler) {
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                MainIntentData mainIntentData = (MainIntentData) obj;

                mainIntentData.getClass();
                Uri nUri = mainIntentData.getDorvaliaCommandUri();
                CommonDorvaliaCommandManager.Companion.getClass();
                // Only URIs passing hasDorvaLiaScheme are checked for the email_auth host; all
                // others fall through to FALSE.
                if (CommonDorvaliaCommandManager.CommandRouter.hasDorvaLiaScheme(nUri)) {
                    return Boolean.valueOf(Intrinsics.areEqual(nUri.getHost(), "email_auth"));
                }
                break;
            case 1:
                PlaceableResult.PlacementScope scope = (PlaceableResult.PlacementScope) obj;
                return Unit.INSTANCE;
            case 2:
                OptionSpec optionSpec = (OptionSpec) obj;
                // For example, a name of size and a description of max bytes give 'size' max
                // bytes.
                return "'" + optionSpec.getName() + "' " + optionSpec.getDescription();
            default:
                DataNode dataNode = ((DataNode) obj).withOptions(ImageOptions2.create());
                dataNode.getClass();

                return dataNode;
        }
        // Reached only when kind 0 finds a URI without the expected scheme.
        return Boolean.FALSE;
    }
}
