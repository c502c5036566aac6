package unnamed;

import android.content.Context;

public final class ProfileInstallerRunnable implements Runnable {
    public final Context context;

    public ProfileInstallerRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        DirectExecutor executor = new DirectExecutor();
        androidx.profileinstaller.c.c_2 callback = androidx.profileinstaller.c.a;
        // Calls the profile installer with this context, a new DirectExecutor, the callback and
        // false.
        androidx.profileinstaller.c.b(this.context, executor, callback, false);
    }
}
