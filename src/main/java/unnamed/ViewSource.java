package unnamed;

import android.view.View;

/**
 * Subclasses decide scrolling and which indices getChildView accepts.
 */
public abstract class ViewSource {

    /**
     * Return whether elements contained in the view can scroll.
     */
    public abstract boolean canScroll();

    /**
     * Return the child view [index].
     *
     * @param index Index of the desired child
     */
    public abstract View getChildView(int index);
}
