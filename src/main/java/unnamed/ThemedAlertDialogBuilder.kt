/*
 * Subclasses the platform AlertDialog.Builder, adding and overriding nothing.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context

class ThemedAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
