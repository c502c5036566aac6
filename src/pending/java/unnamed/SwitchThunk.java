/*
 * One no-argument function that picks its behavior by kind and casts target to the type that case
 * expects. A target of any other type throws ClassCastException.
 */
package unnamed;

import androidx.recyclerview.widget.ListAdapter;

import com.norlanor.dorvalia.data.entity.user.UserAccount;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class SwitchThunk implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Joins the lists from every provider in order, then replaces providers with an
                // empty list, so a second call returns an empty list.
                DeferredListSource source = (DeferredListSource) this.target;
                List list = source.providers;
                ArrayList arrayList = new ArrayList();
                int index = 0;
                int size = list.size();
                while (index < size) {
                    CollectionsUtils.addAll(arrayList, (List) ((Function0) list.get(index)).invoke());
                    index++;
                }
                source.providers = EmptyList.INSTANCE;
                return arrayList;
            case 1:
                DuplicateAccountDialog dialog = (DuplicateAccountDialog) this.target;
                // Each run builds a new adapter and submits the dialog's accounts to it.
                ListAdapter<UserAccount, UserAccountViewHolder> adapter = new UserAccountAdapter();
                adapter.submitList(dialog.accounts);
                return adapter;
            case 2:
                ProgressProvider progress = (ProgressProvider) this.target;
                // Returns 1.0 once progress reaches 1.0 or more, and 0.3 otherwise; e.g. 0.99
                // gives 0.3.
                return Float.valueOf(progress.invoke() >= 1.0f ? 1.0f : 0.3f);
            case 3:
                SheetState sheetState = (SheetState) this.target;
                return sheetState.currentValue;
            case 4:
                TextSelectionHandler handler = (TextSelectionHandler) this.target;
                // A null onAction is skipped, and Unit is returned either way.
                Function0<Unit> supplier2 = handler.onAction;
                if (supplier2 != null) {
                    supplier2.invoke();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 to 4 reaches the default, which wraps the call handler's
            // activity.
            default:
                VoiceChatCallHandler callHandler = (VoiceChatCallHandler) this.target;
                return new ActivityWrapper(callHandler.activity);
        }
    }
}
