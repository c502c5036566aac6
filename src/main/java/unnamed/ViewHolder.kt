/*
 * Wraps a single View, exposed unchanged through its view property.
 */
package unnamed

import android.view.View

class ViewHolder(val view: View)
