/*
 * Callback that receives the LoginHomeActivity it acts on.
 */
package unnamed;

import com.norlanor.presenter.loginhome.LoginHomeActivity;

public interface LoginHomeListener {
   void onLoginHome(LoginHomeActivity activity);
}
