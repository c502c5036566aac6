/*
 * Click handler for a choice dialog's confirm action. It reads the radio group's checked button,
 * passes that button's label to the dialog's listener, and dismisses the dialog in every case.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class RadioChoiceClickListener implements View.OnClickListener {
    public final ChoiceDialog dialog;
    public final RadioGroup group;

    public RadioChoiceClickListener(RadioGroup group, ChoiceDialog dialog) {
        this.group = group;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int checkedRadioButtonId = this.group.getCheckedRadioButtonId();
        ChoiceDialog dialog = this.dialog;
        // getCheckedRadioButtonId returns -1 when nothing is checked. In that case no choice is
        // reported, but the dialog still closes.
        if (checkedRadioButtonId > -1) {
            // The checked button is found through the dialog rather than the group, so its id must
            // belong to a view inside the dialog.
            String text = ((RadioButton) dialog.findViewById(checkedRadioButtonId)).getText().toString();
            dialog.listener.onChoice(text);
        }
        dialog.dismiss();
    }
}
