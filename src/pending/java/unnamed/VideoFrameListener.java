/*
 * Callback interface with one method that takes two timestamps, a media3 Format and a platform
 * MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

public interface VideoFrameListener  {

		void onVideoFrameRendered(
        long presentationTimeUs,
        long releaseTimeNs,
        androidx.media3.common.Format format,
        MediaFormat mediaFormat);

}
