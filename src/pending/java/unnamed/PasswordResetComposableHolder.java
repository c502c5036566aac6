package unnamed;

/** The composable that stood in PasswordResetHelper beside its injector (decompiled Compose). */
public final class PasswordResetComposableHolder {

    public static final ComposableContent instance;

    static {
        PasswordResetComposable content = new PasswordResetComposable();
        // Built once at class load and shared by every use.
        instance = new ComposableContent(1443599613, content, false);
    }
}
