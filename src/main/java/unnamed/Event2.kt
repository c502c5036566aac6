package unnamed

/** What Callback2.onResult is handed; its callers read nothing of it. */
class Event2
