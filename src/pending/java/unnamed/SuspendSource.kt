/*
 * A Compose Density that can also fetch a value by suspending.
 */
package unnamed

public interface SuspendSource : androidx.compose.ui.unit.Density {
    public suspend fun fetch(): Any?
}
