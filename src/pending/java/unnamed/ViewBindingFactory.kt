/*
 * Creates a BindingResult for a view; DEFAULT is one shared DefaultBindingFactory.
 */
package unnamed

import android.view.View

interface ViewBindingFactory {

    fun createHolder(view: View): BindingResult

    companion object {

        val DEFAULT = DefaultBindingFactory()
    }

}
