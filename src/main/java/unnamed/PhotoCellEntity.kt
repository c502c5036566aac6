package unnamed

/** One photo cell of a received letter's profile: the photo, and whether the member has opened it. */
data class PhotoCellEntity(val name: String, val photoUrl: String, val isOpened: Boolean)
