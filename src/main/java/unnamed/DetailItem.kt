package unnamed

/** One detail info of a profile (e.g. character) with the choices made for it. */
data class DetailItem(val title: String, val selections: List<String>)
