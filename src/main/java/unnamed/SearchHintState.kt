package unnamed

/** The hint the profile search splash shows in its search box: the server's placeholder, null for the default. */
class SearchHintState(val query: String?)
