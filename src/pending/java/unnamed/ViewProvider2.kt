/*
 * Extends ViewOwner with a view property typed to one View subclass.
 */
package unnamed

import android.view.View

interface ViewProvider2<T : View> : ViewOwner {
    val view: T
}
