/*
 * Dialog built on GuardedDialog. After the base onCreate, it applies the super_dialog_animation
 * style to the window's animations when a window and its attributes exist. It also declares int
 * and map result callbacks, plus a builder that carries title, message and items on top of
 * GuardedDialog.Builder.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.DorvaLia.R;

import java.util.ArrayList;
import java.util.Map;

public class SuperDialog extends GuardedDialog {
    public SuperDialog(Context context) {
        super(context);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Window window = this.getWindow();
        // Skips the style rather than failing when no window or attributes are present.
        if (window != null && window.getAttributes() != null) {
            window.getAttributes().windowAnimations = R.style.super_dialog_animation;
        }
    }

    public interface IntCallback {
        void onResult(int value);
    }

    public interface MapCallback {
        void onResult(Map values);
    }

    public static class SuperDialogBuilder extends GuardedDialog.Builder {
         public String title;
         public String message;
         public ArrayList items;

        public SuperDialogBuilder(Context context) {
            super(context);
        }
    }
}
