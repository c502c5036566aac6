package unnamed

/** A user's badge; UserBadgeMapper makes the counted kind from a count. */
sealed class UserBadge {
    class Counted(@JvmField val count: Int) : UserBadge()
}
