package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a child view of a bound layout by id (id first, then the root), as the view bindings call it.
 * Answers null when the root holds no view with that id.
 */
public class ViewFinder {
    ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View find(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findChild(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findChildById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
