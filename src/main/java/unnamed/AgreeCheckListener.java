package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/** The inquiry form's consent box (written from its caller): the send button works only while it is checked. */
public final class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final View positiveButton;

    public AgreeCheckListener(View positiveButton) {
        this.positiveButton = positiveButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        positiveButton.setEnabled(checked);
    }
}
