package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextProvider2 implements Function0 {
    public final int type;
    public final Context context;

    public ContextProvider2(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Type 0 returns what the activity entry point for this context provides.
                return EntryPointAccessor.get(this.context, ActivityEntryPoint.class).provide();
            default:
                // Any other type launches with the "workplace" key and returns Unit.
                CallbackQueryProcessor.launch(this.context, 12, "workplace");
                return Unit.INSTANCE;
        }
    }
}
