/*
 * Returns a disposer that ties a view to the lifecycle of its view tree owner, binding right away
 * when the view is attached or deferring the bind until attachment.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Ref

interface ViewLifecycleProvider {

    fun disposerFor(view: HostView): Runner

    object Factory : ViewLifecycleProvider {

        override fun disposerFor(view: HostView): Runner {
            if (view.isAttachedToWindow) {
                // With no ViewTreeLifecycleOwner the call goes to throwIllegalStateException, both
                // here and at attach time.
                val lifecycle = view.findViewTreeLifecycleOwner()?.lifecycle
                    ?: throwIllegalStateException("View tree for $view has no ViewTreeLifecycleOwner")
                return view.bind(lifecycle)
            }

            // not attached yet: bind once the view gets attached
            val disposer = Ref.ObjectRef<Runner>()
            val listener = object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(v: View) {
                    val lifecycle = view.findViewTreeLifecycleOwner()?.lifecycle
                        ?: throwIllegalStateException("View tree for $view has no ViewTreeLifecycleOwner")
                    // Replacing the element makes later disposal undo the bind instead of removing
                    // the listener.
                    disposer.element = view.bind(lifecycle)
                    view.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            }
            view.addOnAttachStateChangeListener(listener)
            disposer.element = { view.removeOnAttachStateChangeListener(listener) }
            // Reads the element at call time, so it runs whichever disposer is current; before
            // attachment that only removes the listener.
            return { disposer.element.invoke() }
        }
    }
}
