package unnamed

/**
 * Stores a span's [bullet], [indentationLevel], and [start] position.
 */
data class BulletSpanWithLevel(val bullet: Bullet, val indentationLevel: Int, val start: Int)
