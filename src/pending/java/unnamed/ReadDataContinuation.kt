/*
 * Suspension state for FileStorage.readData that holds its data, stream and label; each resume
 * stores the result and re-enters readData with itself.
 */
package unnamed

import java.io.FileInputStream

class ReadDataContinuation<T>(
    @JvmField val owner: FileStorage<T>,
    completion: SuspendContinuation
) : SuspendContinuation(completion) {
  @JvmField var data: Any? = null
  @JvmField var inputStream: FileInputStream? = null
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    return FileStorage.readData(owner, this)
  }
}
