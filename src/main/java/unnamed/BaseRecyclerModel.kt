package unnamed

/** The common type of list row models (FeedRecyclerModel). */
abstract class BaseRecyclerModel
