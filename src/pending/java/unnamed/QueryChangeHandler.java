/*
 * Reacts to a newly chosen host string: it shows the dialog's spinner, enables and fills the host
 * field, and makes the field editable and focused only when the string equals the source's custom
 * option.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueryChangeHandler implements Function1 {
    public final HostPicker picker;

    public QueryChangeHandler(HostPicker hostPicker) {
        this.picker = hostPicker;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null string throws here, before the dialog is changed.
        str.getClass();
        HostPicker hostPicker = this.picker;
        UrlInputDialog urlInputDialog = hostPicker.dialog;
        urlInputDialog.showSpinner();
        urlInputDialog.setHostEnabled(true);
        urlInputDialog.setHostText(str);
        if (str.equals(hostPicker.source.customOption())) {
            urlInputDialog.setEditable(true);
            urlInputDialog.focusHostInput();
            return Unit.INSTANCE;
        }
        urlInputDialog.setEditable(false);
        return Unit.INSTANCE;
    }
}
