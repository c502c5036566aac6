/*
 * Focus listener for a password field. It shows the clear icon only while the field has focus and
 * holds text, and hides it otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.norlanor.presenter.password.PasswordChangeActivity;

public final class PasswordFocusListener implements View.OnFocusChangeListener
{

    public final AppCompatImageView clearIcon;
    public final EditText editText;

    public PasswordFocusListener(EditText edittext, AppCompatImageView appcompatimageview)
    {
        clearIcon = appcompatimageview;
        editText = edittext;
    }

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        int i = PasswordChangeActivity.DEFAULT_FLAG;
        // 8 is View.GONE and 0 is View.VISIBLE, so losing focus, or null or empty text, leaves the
        // icon gone.
        byte byte0 = 8;
        CharSequence text;
        if (flag && (text = editText.getText()) != null && text.length() != 0)
        {
            byte0 = 0;
        }
        clearIcon.setVisibility(byte0);
    }
}
