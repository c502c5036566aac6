package unnamed

/**
 * If the native library cannot be loaded, class initialization fails with UnsatisfiedLinkError.
 */
abstract class GraphicsPathLoader {

    companion object {

        // Loads the native path library when the class is initialized.
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
