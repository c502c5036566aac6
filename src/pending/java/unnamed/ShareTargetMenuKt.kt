/*
 * Replaces a context menu's items with one entry per share target when text is selected, keyed by
 * the target's index and labelled with its loaded label; with no targets the menu is left
 * unchanged.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

fun addShareTargetItems(
    menu: ContextMenuBuilder,
    context: Context,
    isEditable: Boolean,
    text: CharSequence,
    selection: Long
) {
    if (TextRange.isCollapsed(selection) || text.length == 0) return

    val pm: PackageManager = context.packageManager
    val targets = queryShareTargets(context)
    if (targets.isNotEmpty()) {
        menu.clear()
        targets.forEachIndexed { index, target ->
            val key = IntKey(index)
            val label = target.loadLabel(pm).toString()
            val action = ShareTargetItem(context, target, isEditable, text, selection)
            val item = ShareTargetEntry(key, label, 0, action)
            menu.items.add(item)
        }
    }
}
