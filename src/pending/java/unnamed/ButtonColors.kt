/*
 * Holds two shared ColorHolders; requireNonNull throws if either key is null.
 */
package unnamed

import java.util.Objects

object ButtonColors {
    val primaryColors = ColorHolder(Objects.requireNonNull(ColorKeys.PRIMARY))
    val secondaryColors = ColorHolder(Objects.requireNonNull(ColorKeys.SECONDARY))
}
