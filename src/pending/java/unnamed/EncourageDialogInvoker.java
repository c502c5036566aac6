/*
 * Handles the result of sending interest from a profile screen. It first compares the result's
 * schedule key with the one cached in preferences; a new key is saved and the stored show schedule
 * is cleared. If the dialog is enabled and due, it reports the message, records the show and opens
 * a non-cancelable modal offering the app notification settings, with text chosen by the saved
 * locale. Otherwise it shows the plain sent message. On both paths the message becomes the view
 * model's pending text.
 */
package unnamed;

import android.content.Intent;

import com.DorvaLia.R;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EncourageDialogInvoker implements Function1 {
    public final ProfileActivity activity;
    public final String source;

    public EncourageDialogInvoker(ProfileActivity profileActivity, String str) {
        this.activity = profileActivity;
        this.source = str;
    }

    @Override
    public final Object invoke(Object obj) {
        InterestSendResult result = (InterestSendResult) obj;
        // Lazy holder for the schedule store. Each use below reads it through getValue.
        LazyValue scheduleLazy = this.activity.viewModelLazy;
        int i = ProfileActivity.DEFAULT_REQUEST_CODE;
        String strA = result.getEncourage().getDialog().getSchedule().getKey();
        MessageText messageText = this.activity.interestEncourageDialogData;
        if (messageText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interestEncourageDialogData");
            throw null;
        }
        strA.getClass();
        // A null stored key is treated like the default, so the comparison below never sees null.
        String cachedKey = messageText.store.getPrefs().getString("induce_dialog_cache_key", "");
        if (!(cachedKey != null ? cachedKey : "").equals(strA)) {
            MessageText messageText2 = this.activity.interestEncourageDialogData;
            if (messageText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interestEncourageDialogData");
                throw null;
            }
            // Saving the new key and removing the stored schedule entry lets the due check below
            // start over for that key.
            messageText2.store.putString("induce_dialog_cache_key", strA);
            ScheduleStore scheduleStore = (ScheduleStore) scheduleLazy.getValue();
            scheduleStore.preferences.remove(scheduleStore.getScheduleKey());
        }
        // The modal needs both the enabled flag and the interval check to pass. recordShown runs
        // before the modal opens, so the show is counted even if the user leaves without choosing.
        if (result.getEncourage().getDialog().isEnabled() && ((ScheduleStore) scheduleLazy.getValue()).isDueForShow(result.getEncourage().getDialog().getSchedule().getInterval())) {
            this.activity.getViewModel().report(result.getMessage(), "dialog");
            ((ScheduleStore) scheduleLazy.getValue()).recordShown();
            // Intent for the system app-notification settings screen. Both the app_package/app_uid
            // extras and the android.provider extra are set, so the settings screen can identify
            // this app on old and newer platform versions.
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", this.activity.getPackageName());
            intent.putExtra("app_uid", this.activity.getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", this.activity.getPackageName());
            ChatRequestViewConfig chatRequestViewConfigA = result.getLocalizedText();
            PreferenceStore preferenceStore = this.activity.preferenceManager;
            if (preferenceStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                throw null;
            }
            // The saved locale code selects the text: ja, ko, vi and zh get their own language,
            // and any other code or no code uses the default. hashCode picks a case and equals
            // confirms it, so a different string with the same hash still falls back to the
            // default.
            String string2 = preferenceStore.getPrefs().getString("locale_language", null);
            if (string2 != null) {
                switch (string2.hashCode()) {
                    case 3383:
                        if (string2.equals("ja")) {
                            string2 = chatRequestViewConfigA.getContext().getJapanese();
                            break;
                        }
                        string2 = chatRequestViewConfigA.getContext().getDefault();
                        break;
                    case 3428:
                        if (string2.equals("ko")) {
                            string2 = chatRequestViewConfigA.getContext().getKorean();
                            break;
                        }
                        string2 = chatRequestViewConfigA.getContext().getDefault();
                        break;
                    case 3763:
                        if (string2.equals("vi")) {
                            string2 = chatRequestViewConfigA.getContext().getVietnamese();
                            break;
                        }
                        string2 = chatRequestViewConfigA.getContext().getDefault();
                        break;
                    case 3886:
                        if (string2.equals("zh")) {
                            string2 = chatRequestViewConfigA.getContext().getChinese();
                            break;
                        }
                        string2 = chatRequestViewConfigA.getContext().getDefault();
                        break;
                    default:
                        string2 = chatRequestViewConfigA.getContext().getDefault();
                        break;
                }
            } else {
                string2 = chatRequestViewConfigA.getContext().getDefault();
            }
            // The chosen text is split on line breaks. The first part becomes the title and the
            // second the message, so the text needs a line break.
            List listM = StringUtils3.split(string2, 0, 6, new String[]{"\n"});
            String str = (String) listM.get(0);
            String str2 = (String) listM.get(1);
            DorvaLiaModal dorvaLiaModal = new DorvaLiaModal(this.activity);
            dorvaLiaModal.setIcon(R.drawable.bell);
            dorvaLiaModal.setTitle(str);
            dorvaLiaModal.setMessage(str2);
            // The modal can't be dismissed by cancelling. Its third button opens notification
            // settings through ProfileSettingsAction, and its first button is the later option.
            dorvaLiaModal.dialogBuilder.setCancelable(false);
            dorvaLiaModal.setThirdButtonRes(R.string.notification_encourage_on, new ProfileSettingsAction(this.activity, result, intent));
            DorvaLiaModal.setFirstButtonRes(dorvaLiaModal, R.string.notification_encourage_later);
            dorvaLiaModal.show();
        } else {
            this.activity.showInterestSentMessage(this.source);
        }
        // Runs on both paths after any modal is shown. A null message throws here before it is
        // stored.
        ProfileViewModel2 viewModel = this.activity.getViewModel();
        String strB = result.getMessage();
        strB.getClass();
        viewModel.pendingText = strB;
        return Unit.INSTANCE;
    }
}
