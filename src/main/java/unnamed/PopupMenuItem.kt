package unnamed

/** One entry of a page's menu (the showMenu action): its title, its type, and the page function that answers it. */
class PopupMenuItem(
    @JvmField val title: String?,
    @JvmField val type: String?,
    @JvmField val callback: String?,
)
