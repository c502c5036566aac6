package unnamed;

import com.norlanor.presenter.password.PasswordResetActivity;

public final class PasswordResetHelper {

    public static final ComposableContent instance;

    static {
        PasswordResetComposable content = new PasswordResetComposable();
        // Built once at class load and shared by every use.
        instance = new ComposableContent(1443599613, content, false);
    }

    /**
     * Assigns the repository directly, with no null check. It must run before the activity reads
     * the field.
     */
    public static void injectRepository(
            PasswordResetActivity activity,
            FindIdRepository handler) {
        activity.repository = handler;
    }
}
