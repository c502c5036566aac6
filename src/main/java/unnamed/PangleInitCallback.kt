/*
 * Receives the ad SDK's init outcome; success and failure both do nothing.
 */
package unnamed

import com.bytedance.sdk.openadsdk.api.init.PAGSdk

class PangleInitCallback : PAGSdk.PAGInitCallback {

    override fun success() {
    }

    override fun fail(code: Int, msg: String) {
    }
}
