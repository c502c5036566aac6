/*
 * Single-method contract for code that binds a ProfileStatusView.
 */
package unnamed;

import com.norlanor.presenter.main.component.ProfileStatusView;

public interface ProfileStatusBinder {

    void bindStatusView(final ProfileStatusView view);
}
