/*
 * Holds two shared ValueProvider instances; the second produces a color from a fixed ARGB
 * constant.
 */
package unnamed

object LazyHolders {

    val primaryLazy = ValueProvider(
        PrimaryValueInitializer()
    )

    val secondaryLazy = ValueProvider {
        Color2(ColorConnector.fromArgb(0x4DFFEB3B))
    }

}
