/*
 * Runnable that, when run, forwards a result code and its data to the writer's diagnostics
 * callback, so the report happens on whatever thread executes it.
 */
package unnamed;

public final class DiagnosticResultRunnable implements Runnable {

    public final androidx.profileinstaller.DeviceProfileWriter installer;

    public final int code;

    public final Object data;

    public DiagnosticResultRunnable(androidx.profileinstaller.DeviceProfileWriter installer, int code, Object data) {
        this.installer = installer;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        installer.mDiagnostics.onResultReceived(code, data);
    }
}
