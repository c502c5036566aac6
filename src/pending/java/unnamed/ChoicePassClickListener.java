/*
 * Handles a click on the pass action of the choice selection screen. It logs an analytics event
 * and then reads two preference flags. When both the once-only mode and the already-shown flag are
 * true, it plays the pass animation on both profile views and shows no dialog. Otherwise, if the
 * context is still alive, it shows a confirmation modal with a yes button handled by a dialog
 * listener and a plain no button; the message depends on whether the shared feature state reports
 * female.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.DorvaLia.R;
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView;

public final class ChoicePassClickListener implements View.OnClickListener {

    public final ChoiceSelectController presenter;

    public ChoicePassClickListener(ChoiceSelectController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.logEventName("choice_pass_click");
        ChoiceSelectController p = presenter;
        LazyValue preferences = p.preferences;
        BasePreferences shownPrefs = (AppPreferences) preferences.getValue();
        shownPrefs.getClass();
        // Both flags default to false, so when neither key is stored the dialog path is taken.
        boolean isDismissModeOnce = shownPrefs.getPreferences().getBoolean("is_pass_dialog_only_once", false);
        if (isDismissModeOnce) {
            BasePreferences shownPrefs2 = (AppPreferences) preferences.getValue();
            shownPrefs2.getClass();
            if (shownPrefs2.getPreferences().getBoolean("is_show_choice_pass_dialog", false)) {
                // The pair's first view plays the animation with false and its second view with
                // true.
                Pair l = p.profileViews;
                ((ChoiceMainProfileView)l.first).playPassAnimation(false);
                ((ChoiceMainProfileView)l.second).playPassAnimation(true);
                return;
            }
        }
        Context ctx = p.context;
        // A context that is no longer alive ends the click without showing the dialog.
        if(!ActivityUtils.isContextAlive(ctx)) {
            return;
        }
        FeatureFlagState fFState = (FeatureFlagState) SharedCacheKt.sharedCache.getValue();
        boolean isFemale = fFState.isFemale();
        int messageId = isFemale ? R.string.choice_select_pass_dialog_message_female : R.string.choice_select_pass_dialog_message;
        DorvaLiaModal dlg = new DorvaLiaModal(ctx);
        dlg.setTitleRes(R.string.choice_select_pass_title);
        dlg.setMessageRes(messageId);
        ChoicePassDialogListener clickListener = new ChoicePassDialogListener(p, 0);
        dlg.setThirdButtonRes(R.string.yes_txt, clickListener);
        DorvaLiaModal.setFirstButtonRes(dlg, R.string.no_txt);
        dlg.show();
    }
}
