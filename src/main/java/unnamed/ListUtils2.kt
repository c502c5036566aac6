/*
 * Two list helpers and two setters that give a ProfilePreviewActivity its logger and view context.
 */
@file:JvmName("ListUtils2")

package unnamed

import com.norlanor.presenter.profile.ProfilePreviewActivity

/**
 * Checks only size and containment, so order is ignored and [a, a, b] counts as equal to [a, b,
 * b].
 */
fun List<*>.haveSameElements(other: List<*>): Boolean {
    return other.size == this.size && this.containsAll(other)
}

fun injectMapsStore(activity: ProfilePreviewActivity, analyticsLogger: AnalyticsEventLogger) {
    activity.analyticsLogger = analyticsLogger
}

fun injectSettingsStore(activity: ProfilePreviewActivity, viewContext: ProfileInput) {
    activity.viewContext = viewContext
}

fun <T> List<T>.copyToArrayList(): ArrayList<T> {
    val c = ArrayList<T>()
    c.addAll(this)
    return c
}
