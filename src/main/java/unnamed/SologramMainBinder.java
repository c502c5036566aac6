/*
 * Declares one bind operation that takes a SologramMainActivity.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramMainActivity;

public interface SologramMainBinder {

    void bind(SologramMainActivity activity);

}
