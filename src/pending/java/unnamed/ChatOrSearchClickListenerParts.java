package unnamed;

import android.view.View;

import com.tnkfactory.ad.basic.TnkCpsSearchWithFilterDialog;

/**
 * ChatOrSearchClickListener's other types: a TNK SDK lambda (its search dialog's click) merged into the app's
 * listener; nothing in the app creates it with those types, so it stays out of the build.
 */
final class ChatOrSearchClickListenerParts {
    static void onClick(Object target, View root) {
        TnkCpsSearchWithFilterDialog.a((TnkCpsSearchWithFilterDialog) target, root);
    }
}
