package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkplacePageOpener implements Function0 {
    public final int type;
    public final Context context;

    public WorkplacePageOpener(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Type 0 (what an activity entry point provides) waits in ContextProvider2Parts:
                // nothing creates it.
                return Unit.INSTANCE;
            default:
                // Any other type opens the "workplace" page (request code 12) and returns Unit.
                WebLauncher.INSTANCE.openUrl(this.context, 12, "workplace");
                return Unit.INSTANCE;
        }
    }
}
