/*
 * Holds one View, exposed to Java as a plain field.
 */
package unnamed

import android.view.View

class ViewWrapper(@JvmField val view: View)
