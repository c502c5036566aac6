/*
 * Starts the activity built by PhotobookIntents.createIntent for the view model's profileId, with
 * the string "profile" and both flags false, then returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileNavigationAction implements Function0 {
    public final Context context;
    public final ViewContext viewContext;
    public final ProfileViewModel2 viewModel;

    public ProfileNavigationAction(Context context, ViewContext viewContext, ProfileViewModel2 profileViewModel2) {
        this.context = context;
        this.viewContext = viewContext;
        this.viewModel = profileViewModel2;
    }

    @Override
    public final Object invoke() {
        ViewContext viewContext = this.viewContext;
        // viewContext is only null-checked, and a null throws before any navigation happens.
        viewContext.getClass();
        // The id is read at invocation, not at construction, so it reflects the view model's value
        // at that moment.
        int profileId = this.viewModel.profileId;
        Context context = this.context;
        context.getClass();
        context.startActivity(PhotobookIntents.createIntent(context, profileId, false, "profile", null, false));
        return Unit.INSTANCE;
    }
}
