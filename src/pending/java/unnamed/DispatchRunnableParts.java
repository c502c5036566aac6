package unnamed;

/**
 * DispatchRunnable's case for codes outside 0 to 2: a library's lambda (a barcode writer's reset) merged into the
 * app's runnable; nothing in the app posts it, so it stays out of the build.
 */
final class DispatchRunnableParts {
    static void run(Object obj) {
        BarcodeSession session = (BarcodeSession) obj;
        BaseBarcodeWriter baseBarcodeWriter = session.writer;
        // The writer is cleared after reset, so a second run finds null and does nothing.
        if (baseBarcodeWriter != null) {
            baseBarcodeWriter.reset();
            session.writer = null;
            return;
        }
        return;
    }
}
