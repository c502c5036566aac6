/*
 * Declares setting a value, clearing, and creating a record from a recompose scope and value.
 */
package unnamed

interface Reconciler {
  fun `setValue`(value: Any)
  fun `clear`()
  fun `createRecord`(index: androidx.compose.runtime.RecomposeScopeImpl, value: Any): ComposeRecord
}
