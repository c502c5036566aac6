/*
 * Exposes a RandomAccessFile as a ByteSource with every method synchronized, because seek and read
 * share the file's single pointer.
 */
package unnamed

import java.io.IOException
import java.io.RandomAccessFile

/** A [ByteSource] implementation that reads from a [RandomAccessFile]. */
class RandomAccessFileSource(val file: RandomAccessFile) : ByteSource() {
  @Synchronized
  @Throws(IOException::class)
  override fun size(): Long {
    return file.length()
  }

  @Synchronized
  @Throws(IOException::class)
  override fun readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
    file.seek(position)
    var totalRead = 0
    // Loops because one read may return fewer bytes than asked. The method returns -1 only when
    // end of file comes before any byte is read; otherwise it returns the short count.
    while (totalRead < length) {
      val read = file.read(buffer, offset + totalRead, length - totalRead)
      if (read == -1) {
        return if (totalRead == 0) -1 else totalRead
      }
      totalRead += read
    }
    return totalRead
  }

  @Synchronized
  @Throws(IOException::class)
  override fun close() {
    file.close()
  }
}
