package unnamed

/** Marks a dorvalia:// command that is kept only so that old pages calling it find it; it does nothing. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class DeprecatedCommand
