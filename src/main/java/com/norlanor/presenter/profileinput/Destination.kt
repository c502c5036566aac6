/*
 * Defines the navigation routes of the profile input flow; the DetailInfo pattern takes an idx
 * path argument and an optional title query argument, which build fills in.
 */
package com.norlanor.presenter.profileinput

sealed class Destination(val route: String) {
    data object Interest : Destination("interest")
    data object DetailInfo : Destination("detail_info/{idx}?title={title}") {

        // args[0] is the idx, the optional args[1] is the title
        fun build(vararg args: Any): String {
            val route = StringBuilder()
            // Needs at least one argument, since args[0] is read unconditionally.
            route.append("detail_info/${args[0]}")
            // For example, build(3, "Job") gives detail_info/3?title=Job, while build(3) gives
            // detail_info/3.
            args.getOrNull(1)?.let {
                route.append("?title=$it")
            }
            return route.toString()
        }
    }
    data object BlockAcquaintance : Destination("block_acquaintance")
    data object SelfIntroduction : Destination("self_introduction")
}
