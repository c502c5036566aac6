/*
 * Click listener with two behaviours chosen by mode. Mode 0 treats the target as a Context and
 * opens a fixed path through NavigationHelper. Any other mode opens the link stored on a
 * MoreViewHolder: URIs that pass the command router's scheme check go to the router, and any other
 * link goes to NavigationHelper.
 */
package unnamed;

import android.content.Context;
import android.net.ParseException;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.components.widgets.MainNavigationView;
import com.norlanor.manager.CommonDorvaliaCommandManager;

public final class DorvaliaClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DorvaliaClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                Context context = (Context) target;
                int defaultAttr = MainNavigationView.DEFAULT_ATTR;
                // The same code 12 is also passed when a plain link is opened below.
                NavigationHelper.navigate(context, 12, "mobile/buy_candy");
                return;
            default:
                MoreViewHolder moreViewHolder = (MoreViewHolder) target;
                try {
                    String str = moreViewHolder.linkUrl;
                    // A null link does nothing, so the click is ignored.
                    if (str != null) {
                        Uri uriParse = Uri.parse(str);
                        CommonDorvaliaCommandManager.CommandRouter commandRouter = CommonDorvaliaCommandManager.Companion;
                        commandRouter.getClass();
                        // Links that pass the scheme check go to route with a null third argument;
                        // any other link is handed to NavigationHelper as the raw string.
                        if (CommonDorvaliaCommandManager.CommandRouter.hasDorvaLiaScheme(uriParse)) {
                            Context viewContext = view.getContext();
                            CommonDorvaliaCommandManager.CommandRouter.route(uriParse, viewContext, null);
                        } else {
                            Context viewContext = view.getContext();
                            NavigationHelper.navigate(viewContext, 12, moreViewHolder.linkUrl);
                        }
                    }
                    return;
                } catch (ParseException e) {
                    String message = e.getMessage();
                    Log.e(MoreViewHolder.class.getSimpleName(), message == null ? "" : message);
                    return;
                } catch (Exception e2) {
                    FirebaseCrashlytics.getInstance().recordException(e2);
                    return;
                }
        }
    }
}
