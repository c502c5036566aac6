package unnamed;

import android.content.Context;

public final class ClientFactory implements FactoryModule {
    /**
     * Each call returns a new BasicInfoViewModel built from context and DefaultCallback(0).
     */
    public static BasicInfoViewModel createClient(ColorSpaceUtils colorSpaceUtils, Context context) {
        return new BasicInfoViewModel(context, new DefaultCallback(0));
    }
}
