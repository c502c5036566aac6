package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main tabs' badges: a server count shows the badge with it, a zero count hides it. */
@RunWith(RobolectricTestRunner::class)
class TabBadgeTest {
    @Test
    fun aCountShowsTheBadgeAndZeroHidesIt() {
        val seen = mutableListOf<Pair<Boolean, String>>()
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_CHAT).observeForever { seen += it.visible to it.value }
        seen.clear() // a value an earlier test of the same run left is handed to a new observer at once

        AppBadgeManager.setSettingCount(BadgeTab.TAB_CHAT, 3)
        AppBadgeManager.setSettingCount(BadgeTab.TAB_CHAT, 0)

        assertEquals(listOf(true to "3", false to ""), seen)
    }

    @Test
    fun aScreensCountGoesToTheBadgeOfItsTab() {
        AppBadgeManager.updateSettingCount(ExternalCountType.TODAY, 2)

        val entry = AppBadgeManager.getCachedSetting(BadgeTab.TAB_NEW_CARD).value!!
        assertEquals(true to "2", entry.visible to entry.value)
    }
}
