/*
 * A UI event that carries an asset file descriptor.
 */
package unnamed

import android.content.res.AssetFileDescriptor

class AssetFileDataSource(val descriptor: AssetFileDescriptor) : UiEvent()
