/*
 * Zero-argument function whose work depends on kind. Kind 0 drains a LazyItemCollector's pending
 * providers into one list, and 1 inflates and binds the duplicate-user dialog layout. Kind 2
 * selects all text in a FieldSelectionManager, 3 sends a finish event to a voice chat view model,
 * and any other value wraps a ScreenStateHolder's current state. The target must have the type
 * that the chosen kind casts to.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;
import com.dorvalia.designsystem.component.DorvaLiaButton;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class DialogBindingThunk implements Function0 {
    public final int kind;
    public final Object target;

    public DialogBindingThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Returned by the inflation branch when a required child view is absent.
        DialogDuplicateUser3daysBinding binding = null;
        Object obj = this.target;
        switch (i) {
            case 0:
                LazyItemCollector collector = (LazyItemCollector) obj;
                List providers = collector.pending;
                ArrayList arrayList = new ArrayList();
                // Providers run in list order and their lists are concatenated: providers
                // returning [a] and [b, c] give [a, b, c].
                int size = providers.size();
                for (int index = 0; index < size; index++) {
                    CollectionsUtils.addAll(arrayList, (List) ((Function0) providers.get(index)).invoke());
                }
                // Resetting pending means each provider runs once; a second call returns an empty
                // list.
                collector.pending = EmptyList.INSTANCE;
                return arrayList;
            case 1:
                // Inflated without a parent, so the root is not attached anywhere and gets no
                // parent layout params.
                View inflate = LayoutInflater.from((Context) obj).inflate(R.layout.dialog_duplicate_user_3days, null, false);
                // missingId always holds the ID being looked up, so a failure reports the first
                // absent view, and the lookups stop there.
                int missingId = R.id.button_login;
                DorvaLiaButton dorvaLiaButton = (DorvaLiaButton) ViewBinder.findChildViewById(R.id.button_login, inflate);
                if (dorvaLiaButton != null) {
                    missingId = R.id.image_cancel;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinder.findChildViewById(R.id.image_cancel, inflate);
                    if (appCompatImageView != null) {
                        missingId = R.id.recycler;
                        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(R.id.recycler, inflate);
                        if (recyclerView != null) {
                            missingId = R.id.text_caption;
                            // text_caption must exist, yet it is not kept in the binding.
                            if ((TextView) ViewBinder.findChildViewById(R.id.text_caption, inflate) != null) {
                                missingId = R.id.text_help;
                                TextView textView = (TextView) ViewBinder.findChildViewById(R.id.text_help, inflate);
                                if (textView != null) {
                                    missingId = R.id.text_title;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBinder.findChildViewById(R.id.text_title, inflate);
                                    if (appCompatTextView != null) {
                                        return new DialogDuplicateUser3daysBinding((ConstraintLayout) inflate, dorvaLiaButton, appCompatImageView, recyclerView, textView, appCompatTextView);
                                    }
                                }
                            }
                        }
                    }
                }
                // A missing view is reported and null is returned instead of an exception being
                // thrown.
                LogUtilsKt.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return binding;
            case 2:
                FieldSelectionManager manager = (FieldSelectionManager) obj;
                // The selection spans the whole text: for "hello" the range is 0 to 5.
                Payload newValue = FieldSelectionManager.createValue(manager.getValue().annotatedString, TextRangeUtils.textRange(0, manager.getValue().annotatedString.text.length()));
                // The new value goes to the listener first; the manager's own selection records
                // are updated after it.
                manager.onValueChange.invoke(newValue);
                long selection = newValue.selection;
                manager.lastSelection = new TextRange(selection);
                manager.oldValue = Payload.copy(manager.oldValue, null, selection, 5);
                manager.enterSelectionMode(true);
                return Unit.INSTANCE;
            case 3:
                VoiceChatViewModel2 voiceChatViewModel = ((VoiceChatCallHandler) obj).getViewModel();
                ((VoiceChatViewModel) voiceChatViewModel).onCallEvent(CallEvent.FINISH);
                return Unit.INSTANCE;
            default:
                // Each call makes a new StateWrapper from the state at that moment.
                return new StateWrapper(((ScreenStateHolder) obj).getState());
        }
    }
}
