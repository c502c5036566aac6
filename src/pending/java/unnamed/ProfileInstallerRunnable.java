/*
 * When run, writes the app's profile through androidx ProfileInstaller, using a DirectExecutor and
 * the library's empty diagnostics callback.
 */
package unnamed;

import android.content.Context;

public final class ProfileInstallerRunnable implements Runnable {
    public final Context context;

    public ProfileInstallerRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // A fresh executor is built on each run, while the shared empty callback is reused.
        DirectExecutor executor = new DirectExecutor();
        androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback callback = androidx.profileinstaller.ProfileInstaller.EMPTY_DIAGNOSTICS;
        androidx.profileinstaller.ProfileInstaller.writeProfile(this.context, executor, callback, false);
    }
}
