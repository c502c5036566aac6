/*
 * A callback for code that fills in a LiveEmptyView it has been handed.
 */
package unnamed;

import com.norlanor.presenter.live.view.LiveEmptyView;

public interface LiveEmptyViewCallback {
    void bindEmptyView(LiveEmptyView view);
}
