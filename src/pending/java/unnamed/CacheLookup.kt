/*
 * Looks up a cache entry by class literal and version and returns its controller, or null.
 */
package unnamed

fun lookup(cache: Cache, classLiteral: ClassLiteralValue, version: SemanticVersion): PlaybackController2? {
    return cache.find(classLiteral, version)?.controller
}
