/*
 * After an initial one-second wait, decrements every positive banner timer in the view model state
 * once per second. It reloads products on any pass where a timer reaches zero, and returns once no
 * timer is left above zero.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.store.StoreBannerData
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun StoreViewModel.startTimer() {
    delay(1.seconds)
    var needDelay = false
    var clockChanged = false
    while (true) {
        needDelay = false
        clockChanged = false
        val oldState = stateFlow.value
        val newList = mutableListOf<StoreBannerData>()
        oldState.banners.forEach { bannerData ->
            val timer = bannerData.timer
            val remainTime = timer?.remainTimeSec
            if (timer == null || remainTime == null || remainTime <= 0) {
                newList.add(bannerData)
                return@forEach
            }
            if (remainTime == 1) {
                clockChanged = true
            } else {
                needDelay = true
            }
            newList.add(bannerData.copy(timer = timer.copy(remainTimeSec = remainTime - 1)))
        }
        // If another writer changed the state in the meantime, the pass is redone on the fresh
        // state without waiting, so no tick is lost.
        if (!stateFlow.compareAndSet(oldState, oldState.copy(banners = newList.toPersistentList())))
            continue

        if (clockChanged) {
            loadProducts()
        }

        if (!needDelay)
            return
        needDelay = false
        clockChanged = false
        delay(1.seconds)
    }
}
