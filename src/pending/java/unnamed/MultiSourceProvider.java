/*
 * Function0 that returns a different value for each kind from one captured source. Kind 0 returns
 * ry1.f of the source. Kind 1 inflates the duplicate-user dialog and binds its views. Kinds 2 and
 * 3 read lazily created values. The default wraps a selection manager's offset in an o09.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.geometry.Offset;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;
import com.dorvalia.designsystem.component.DorvaLiaButton;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class MultiSourceProvider implements Function0 {
    public final int kind;
    public final Object context;

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object source = this.context;
        switch (i) {
            case 0:
                return ry1.f((l03.a) source);
            case 1:
                Context context = (Context) source;
                // The layout is inflated with a null parent and attach false, so the root is not
                // added to any view.
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_duplicate_user, (ViewGroup) null, false);
                // missingId is moved forward before each lookup, so when a lookup returns null it
                // names the view that was absent.
                int missingId = R.id.button_login;
                DorvaLiaButton dorvaLiaButton = (DorvaLiaButton) ViewBindings.findChildViewById(inflate, R.id.button_login);
                if (dorvaLiaButton != null) {
                    missingId = R.id.button_register;
                    DorvaLiaButton dorvaLiaButton2 = (DorvaLiaButton) ViewBindings.findChildViewById(inflate, R.id.button_register);
                    if (dorvaLiaButton2 != null) {
                        missingId = R.id.image_cancel;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.image_cancel);
                        if (appCompatImageView != null) {
                            missingId = R.id.recycler;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
                            if (recyclerView != null) {
                                missingId = R.id.text_caption;
                                // text_caption is only checked for presence; it is not passed to
                                // the binding.
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text_caption)) != null) {
                                    missingId = R.id.text_help;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_help);
                                    if (textView != null) {
                                        missingId = R.id.text_title;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_title);
                                        if (appCompatTextView != null) {
                                            // Once all views are found, the root, cast to
                                            // ConstraintLayout, and six of the children go into
                                            // the binding.
                                            return new DialogDuplicateUserBinding((ConstraintLayout) inflate, dorvaLiaButton, dorvaLiaButton2, appCompatImageView, recyclerView, textView, appCompatTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any missing view ends up here. For example, if both buttons are found but
                // image_cancel is not, the resource name of image_cancel is reported.
                Resources resources = inflate.getResources();
                String resourceName = resources.getResourceName(missingId);
                String message = "Missing required view with ID: ";
                ErrorReporter.report(message.concat(resourceName));
                // The failure is reported instead of thrown and null is returned, so callers get
                // no binding.
                return null;
            case 2:
                // Kotlin's Lazy creates the value on the first getValue and returns the cached
                // instance after that.
                return ((LazyComponentHolder) source).lazyInstance.getValue();
            case 3:
                // The same lazy pattern through the owner's options cache, with the result cast to
                // lj3.
                return (lj3) ((Owner) source).options.lazyCache.getValue();
            default:
                Offset value = (Offset) ((bjc) ((androidx.compose.foundation.text.selection.SelectionManager) source).q).getValue();
                // A null offset falls back to a fixed packed constant instead of getPackedValue().
                long packedValue = value != null ? value.getPackedValue() : 9205357640488583168L;
                return new o09(packedValue);
        }
    }

    /**
     * The argument order is source first, then kind.
     */
    public MultiSourceProvider(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
