/*
 * End icon that shows or hides a password in the attached EditText, where "checked" means the text
 * is visible. It keeps the field it is attached to and refreshes the icon state on attach and
 * before text changes. It masks the text on setUp only for a few input types and on tearDown in
 * all cases, and hands out one shared click listener.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.DorvaLia.R;
import com.google.android.material.textfield.EndCompoundLayout;

/**
 * 패스워드 표시 전환 아이콘
 */
public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
   public final EndIconClickListener clickListener = new EndIconClickListener(this, 1);
   public int iconResId = R.drawable.design_password_eye;
   public EditText editText;

   public PasswordToggleEndIconDelegate(EndCompoundLayout endIconLayout, int iconResId)
   {
      super(endIconLayout);
      // Passing 0 keeps the default eye drawable.
      if (iconResId != 0)
      {
         this.iconResId = iconResId;
      }
   }

   @Override
   public final boolean isIconCheckable()
   {
      return true;
   }

   @Override
   public final boolean isIconChecked()
   {
      // Checked means not masked, and with no EditText attached this reports true.
      return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
   }

   @Override
   public final int getIconContentDescriptionResId()
   {
      return R.string.password_toggle_content_description;
   }

   @Override
   public final int getIconDrawableResId()
   {
      return iconResId;
   }

   @Override
   public final void onEditTextAttached(EditText editText)
   {
      this.editText = editText;
      refreshIconState();
   }

   @Override
   public final void beforeEditTextChanged()
   {
      refreshIconState();
   }

   @Override
   public final void setUp()
   {
      // Masking applies only when the input type equals one of these four values exactly; other
      // fields keep their current transformation.
      if (editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224))
      {
         editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
   }

   @Override
   public final void tearDown()
   {
      if (editText != null)
      {
         // Re-masking on tear-down leaves the field hidden after this icon is removed.
         editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
   }

   @Override
   public final View.OnClickListener getOnIconClickListener()
   {
      return clickListener;
   }
}
