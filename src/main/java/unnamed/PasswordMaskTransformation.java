package unnamed;

import android.text.method.PasswordTransformationMethod;

/**
 * Shows a password field's characters as dots.
 */
public final class PasswordMaskTransformation extends PasswordTransformationMethod {
}
