/*
 * Click listener whose kind picks the action. Kind 0 forwards the click to a CheckinAgreeDialog's
 * positive callback when one is set. Any other kind opens a religion picker on the sign-up profile
 * screen, built from the options list. In the picker, item clicks go to a ProfileActionHandler of
 * kind 2 and dismissal goes to a DismissListener, both bound to the activity.
 */
package unnamed;

import android.view.View;

import com.DorvaLia.R;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ProfileClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                CheckinAgreeDialog checkinAgreeDialog = (CheckinAgreeDialog) obj;
                DialogCallback onPositiveClickListener = checkinAgreeDialog.builder.onPositiveClickListener;
                // Without a positive callback, the click does nothing.
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.invoke(checkinAgreeDialog);
                }
                return;
            }
            default: {
                SignUpProfileActivity activity = (SignUpProfileActivity) obj;
                int stability = SignUpProfileActivity.stability;
                List<String> items = activity.getOptions().religions;
                String string = activity.getString(R.string.signup_profile_religion);
                ProfileActionHandler profileActionHandler = new ProfileActionHandler(activity, 2);
                DismissListener dismissListener = new DismissListener(activity);
                // An empty religions list shows no dialog at all.
                if (!items.isEmpty()) {
                    // Up to four items, the height is toPx(50) per item. Beyond four, it is fixed
                    // at toPx(225). For example, 3 items give toPx(50)*3 and 5 items give
                    // toPx(225).
                    int height = items.size() > 4 ? DisplayUnits.Holder.converter.toPx(225) : DisplayUnits.Holder.converter.toPx(50) * items.size();
                    Dialogs.Builder builder = new Dialogs.Builder(activity);
                    builder.title = string;
                    builder.cancelable = true;
                    ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
                    Iterator<String> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        // Only the text before the first comma is shown, so "A,B" appears as "A".
                        // A missing first piece becomes an empty string, which keeps one name per
                        // option.
                        String name = (String) CollectionsKt.firstOrNull(StringSplitter.split(iterator.next(), 0, 6, new String[]{","}));
                        if (name == null) {
                            name = "";
                        }
                        names.add(name);
                    }
                    builder.setItems(names);
                    builder.maxHeight = height;
                    builder.itemClickListener = new ItemClickListener(profileActionHandler, activity);
                    builder.dismissListener = new ConfirmDismissListener(dismissListener);
                    (activity.dialog = builder.build()).show();
                }
                return;
            }
        }
    }
}
