/*
 * Lazy factory whose kind selects the work. Kind 0 looks up the analysis item's key in the shared
 * AnalysisItem registry and returns the result. Any other kind builds an AlertDialog in the app's
 * modal style around the locale dialog's binding root.
 */
package unnamed;

import android.app.AlertDialog;
import kotlin.jvm.functions.Function0;

public final class DialogFactory implements Function0 {
    public final int kind;
    public final Object source;

    public DialogFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0: {
                String key = ((AnalysisItem) obj).key;
                return AnalysisItem.registry.lookup(key);
            }
            default: {
                LocaleSelectDialog dialog = (LocaleSelectDialog) obj;
                return new AlertDialog.Builder(dialog.context, com.DorvaLia.R.style.DorvaLiaModal).setView(dialog.binding.root)
                        .create();
            }
        }
    }
}
