/*
 * Assigns a FindIdRepository to a PasswordResetActivity's repository field from outside the
 * activity.
 */
package unnamed;

import com.norlanor.presenter.password.PasswordResetActivity;

public final class PasswordResetHelper {

    public static void setHandler(
            PasswordResetActivity activity,
            FindIdRepository handler) {
        activity.repository = handler;
    }
}
