/*
 * Shared theme content block, created once with a fixed key and a false flag.
 */
package unnamed

object ThemeDefaults {
    val content = ComposableBlock(492_111_657, ThemeContentLambda(), false)
}
