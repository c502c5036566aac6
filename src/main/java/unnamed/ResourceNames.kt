/*
 * Annotation carrying an array of names, kept so it can be read at runtime.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class ResourceNames(val names: Array<String>)
