package unnamed

/** The number as the server keeps it: its digits only (e.g. "010-1234 5678" -> "01012345678"). */
fun String.cleanPhone(): String = filter { it.isDigit() }
