/*
 * Extends RateUserBannerItemState with a getter for the current ItemData.
 */
package unnamed

interface ScreenState: RateUserBannerItemState {
    fun getState(): ItemData
}
