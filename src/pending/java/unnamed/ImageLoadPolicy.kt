/*
 * Implements two fb5 checks. One asks whether a measured size passes a 100px threshold. The other
 * asks whether a directory holds fewer than 800 files, caching that answer in StorageCache under
 * its lock.
 */
package unnamed

import android.os.SystemClock

class ImageLoadPolicy : fb5 {

    // 가로, 세로 모두 100px 초과일 때만 true
    override fun isBothAboveThreshold(measuredSize: MeasuredSize): Boolean {
        val reqCenterImageWidth = with(measuredSize.width) {
            // A dimension that is not exact counts as unbounded. So an exact width of 120 with an
            // inexact height gives true, and an exact 100 in either dimension gives false.
            if (this is ExactSizeSpec) px else Integer.MAX_VALUE
        }

        val reqCenterImageHeight = with(measuredSize.height) {
            if (this is ExactSizeSpec) px else Integer.MAX_VALUE
        }

        return (reqCenterImageWidth > 100) && (reqCenterImageHeight > 100)
    }

    override fun isStorageUnderLimit(): Boolean {
        // 30회 호출마다 또는 30초가 지나면 디렉터리의 파일 수를 다시 확인한다.
        return with(StorageCache) {
            synchronized(lock) {
                // The post-increment compares the old count, so after a reset the 31st call
                // rechecks. A null directory listing counts as zero files, which is under the
                // limit.
                if (checks++ >= 30 || SystemClock.uptimeMillis() > lastCheck + 30000L) {
                    checks = 0
                    lastCheck = SystemClock.uptimeMillis()
                    underLimit = dir.list().orEmpty().size < 800
                }
                underLimit
            }
        }
    }
}
