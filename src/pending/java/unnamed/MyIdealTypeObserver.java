/*
 * Observer that shows a non-cancelable alert using the pair's second value as the message. Its
 * confirm button, labelled from the activity's resources, is handled by a FinishOnClickListener
 * built from the activity and 0.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.DorvaLia.R;
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeIntroActivity;

public final class MyIdealTypeObserver implements ValueObserver {
    public final MyIdealTypeIntroActivity activity;

    public MyIdealTypeObserver(MyIdealTypeIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // The value must be a Pair2 whose second element is a CharSequence, or a cast throws.
        Pair2 pair = (Pair2) it;
        int stableFlags = MyIdealTypeIntroActivity.stableFlags;
        AppCompatActivity host;
        new AlertDialog.Builder(host = activity).setCancelable(false).setMessage((CharSequence) pair.second)
                .setPositiveButton(host.getResources().getString(R.string.confirm), new FinishOnClickListener(host, 0)).show();
    }
}
