/*
 * Click listener whose action depends on a kind fixed at construction, and the target is cast to
 * suit that kind. Kind 0 passes the target and the clicked view to AdListDetailView.b. Kind 1
 * copies the text of a DevelopmentModeActivity's input field to the clipboard.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.developer.DevelopmentModeActivity;
import com.tnkfactory.ad.basic.AdListDetailView;
import kotlin.jvm.functions.Function0;

public final class ClickHandler10 implements View.OnClickListener {
    public ClickHandler10(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // The target's type must match the kind; a mismatch throws ClassCastException, but only
        // when a click happens.
        Object object = this.target;
        switch (kind) {
            case 0: {
                AdListDetailView.b((AdListDetailView)object, view);
                break;
            }
            case 1: {
                DevelopmentModeActivity developmentModeActivity = (DevelopmentModeActivity) object;
                int flag = DevelopmentModeActivity.DEFAULT_FLAG;
                developmentModeActivity.copyToClipboard(developmentModeActivity.getBinding().textInput.getText().toString());
                break;
            }
            // Every kind other than 0 and 1 treats target as a Function0.
            default: {
                ((Function0)object).invoke();
            }
        }
    }

    public final int kind;
    public final Object target;
}
