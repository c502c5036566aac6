/*
 * Click listener for the development mode screen that submits the current text of the binding's
 * input field to the activity.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.developer.DevelopmentModeActivity;

public final class DevelopmentModeClickListener implements View.OnClickListener
{

    public final DevelopmentModeActivity activity;

    public DevelopmentModeClickListener(DevelopmentModeActivity developmentModeActivity)
    {
        activity = developmentModeActivity;
    }

    @Override
    public final void onClick(View view)
    {
        DevelopmentModeActivity developmentmodeactivity = activity;
        int i = DevelopmentModeActivity.DEFAULT_FLAG;
        // The text is read at click time, so it holds whatever was typed last, and an empty field
        // submits an empty string.
        developmentmodeactivity.submitInput(developmentmodeactivity.getBinding().input.getText().toString());
    }
}
