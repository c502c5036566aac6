/*
 * Compose helpers: a guard that throws for an invalid applier, and a composite key hash alias.
 */
package unnamed

import androidx.compose.runtime.Composer

fun invalidApplier(): Nothing = error("Invalid applier")

val Composer.currentCompositeKeyHash: Long
    get() = compositeKeyHashCode
