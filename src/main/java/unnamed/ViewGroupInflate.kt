package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates [layout] with this group's context, laid out for [root]. */
fun ViewGroup.inflate(layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layout, root, attachToRoot)

/** Inflates [layout] laid out for this group. */
fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean): View = inflate(layout, this, attachToRoot)
