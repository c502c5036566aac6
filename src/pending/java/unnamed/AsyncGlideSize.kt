/*
 * Holds one suspend function reference as a value-compared data class.
 */
package unnamed

data class AsyncGlideSize(val asyncSize: SuspendFunctionReference) : BaseBarcodeWriter()
