/*
 * Maps a File to the Uri that UrlUtils.fileUri builds from its path.
 */
package unnamed

import java.io.File

class FileToPathMapper : Mapper<File, Uri> {
  override fun map(data: File, options: CoilOptions): Uri = UrlUtils.fileUri(data.path)
}
