/*
 * Creates the Firebase auth screen's view binding by inflating it with the activity's layout
 * inflater. Each call inflates a new binding.
 */
package unnamed;

import com.norlanor.presenter.firebase_auth.FirebaseAuthActivity;
import kotlin.jvm.functions.Function0;

public final class FirebaseAuthBindingInflater implements Function0 {
    public final FirebaseAuthActivity activity;

    public FirebaseAuthBindingInflater(final FirebaseAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int classInit = FirebaseAuthActivity.CLASS_INIT;
        final FirebaseAuthBinding binding = FirebaseAuthBinding.inflate(activity.getLayoutInflater());
        return binding;
    }
}
