package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.badge.MyInfo
import com.norlanor.dorvalia.data.entity.setting.AppVersion
import dagger.hilt.EntryPoints
import io.reactivex.schedulers.Schedulers

object AppBadgeManager {
    /** The app version info of the last settings read at start. */
    var selectedAppVersion: AppVersion? = null

    /** The application component's entry point to the my-info source. */
    interface SettingsProvider {
        fun getSettings(): MyInfoSource
    }

    /** One badge: whether it shows and the text it carries (a count, or "N" for a new app version). */
    class BadgeEntry(@JvmField val key: BadgeTab, @JvmField val visible: Boolean, @JvmField val value: String)

    private val entries = HashMap<BadgeTab, MutableLiveData<BadgeEntry>>()

    /** The badge of [tab] as the views observe it; it holds the last entry set for the tab. */
    @JvmStatic
    @Synchronized
    fun getCachedSetting(tab: BadgeTab): MutableLiveData<BadgeEntry> = entries.getOrPut(tab) { MutableLiveData() }

    /** Setting an entry here shows it on every view that observes its badge. */
    class Registry {
        operator fun set(tab: BadgeTab, entry: BadgeEntry) {
            val live = getCachedSetting(tab)
            if (Looper.myLooper() == Looper.getMainLooper()) live.value = entry else live.postValue(entry)
        }
    }

    @JvmField
    val settingsRegistry = Registry()

    /** Shows or hides the badge of [tab]; a positive [count] is its text. */
    @JvmStatic
    fun setSettingVisibility(tab: BadgeTab, visible: Boolean, count: Int) {
        settingsRegistry[tab] = BadgeEntry(tab, visible, if (count > 0) count.toString() else "")
    }

    /** The badge of [tab] for a server count: shown with the count while it is above zero. */
    @JvmStatic
    fun setSettingCount(tab: BadgeTab, count: Int) = setSettingVisibility(tab, count > 0, count)

    /** A tab's count as its screen reloads it: the badge of the tab that [type] counts. */
    @JvmStatic
    fun updateSettingCount(type: ExternalCountType, count: Int) = setSettingCount(tabOf.getValue(type), count)

    /** Sets every badge's last entry again, so the views observing it redraw it. */
    @JvmStatic
    @Synchronized
    fun refresh() {
        entries.values.forEach { live -> live.value?.let { settingsRegistry[it.key] = it } }
    }

    private val tabOf = mapOf(
        ExternalCountType.TODAY to BadgeTab.TAB_NEW_CARD,
        ExternalCountType.CHOICE to BadgeTab.TAB_CHOICE,
        ExternalCountType.COMMUNITY to BadgeTab.TAB_COMMUNITY,
        ExternalCountType.ALL_CARD to BadgeTab.TAB_ALL_CARD,
        ExternalCountType.SQUARE to BadgeTab.TAB_SQUARE,
        ExternalCountType.CHAT to BadgeTab.TAB_CHAT,
        ExternalCountType.MENU to BadgeTab.TAB_MENU,
        ExternalCountType.LIVE to BadgeTab.TAB_LIVE,
        ExternalCountType.CHECKIN to BadgeTab.TAB_CHECKIN
    )

    /** The count the app icon's badge shows (a push's badge, or the sum of the server's tab counts). */
    @JvmField
    val appIconBadge = MutableLiveData<Int>()

    @JvmStatic
    fun updateBadgeCount(count: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) appIconBadge.value = count else appIconBadge.postValue(count)
    }

    /** Reloads the tab counts from the server (my info): each tab's badge, then the app icon's. */
    @JvmStatic
    fun refreshSettings() {
        EntryPoints.get(Firebase.app.applicationContext, SettingsProvider::class.java).getSettings().fetchMyInfo()
            .subscribeOn(Schedulers.io())
            .subscribe({ applyCounts(it) }, { FirebaseCrashlytics.getInstance().recordException(it) })
    }

    private fun applyCounts(info: MyInfo) {
        mapOf(
            BadgeTab.TAB_NEW_CARD to info.tabNewCard, BadgeTab.TAB_CHOICE to info.tabChoice,
            BadgeTab.TAB_COMMUNITY to info.tabCommunity, BadgeTab.TAB_ALL_CARD to info.tabAllCard,
            BadgeTab.TAB_SQUARE to info.tabSquare, BadgeTab.TAB_CHAT to info.tabChat, BadgeTab.TAB_MENU to info.tabMenu,
            BadgeTab.TAB_LIVE to info.tabLive, BadgeTab.TAB_CHECKIN to info.tabCheckIn,
        ).forEach { (tab, count) -> setSettingVisibility(tab, count > 0, count) }
        updateBadgeCount(info.getAppIconBadgeCount())
    }
}
