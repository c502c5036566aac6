/*
 * Lets callers add and remove listeners for picture-in-picture mode changes.
 */
package unnamed

interface PictureInPictureHost {
    fun addOnPictureInPictureModeChangedListener(listener: Consumer2<PipModeInfo>)

    fun removeOnPictureInPictureModeChangedListener(listener: Consumer2<PipModeInfo>)
}
