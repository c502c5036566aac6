/*
 * Shows the outcome of a completed Play Services Task as text in the resultText view of a
 * DevelopmentModeActivity. A successful task's String result is shown, while a failed task or a
 * null result clears the view to empty text.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norlanor.presenter.developer.DevelopmentModeActivity;

public final class DevelopmentTaskListener implements OnCompleteListener {
    public final DevelopmentModeActivity activity;

    public DevelopmentTaskListener(DevelopmentModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // The binding is fetched only at completion time, not when the listener is built.
        DevelopmentModeActivity activity = this.activity;
        int i = DevelopmentModeActivity.DEFAULT_FLAG;
        TextView textView = activity.getBinding().resultText;
        // getResult throws if the task failed. A null result is shown as empty text.
        String str = task.isSuccessful() ? (String) task.getResult() : null;
        if (str == null) {
            str = "";
        }
        textView.setText(str);
    }
}
