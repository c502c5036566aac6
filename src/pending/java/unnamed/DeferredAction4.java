/*
 * Runnable that performs one of two deferred actions chosen by kind. Kind 0 shows the soft
 * keyboard for an EditText in a BaseActivity4; any other value passes the two stored strings to
 * ViewOnClickListener.Companion.a.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;

public final class DeferredAction4 implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeferredAction4(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            Context context = (BaseActivity4) first;
            EditText editText = (EditText) second;
            Object systemService = context.getSystemService("input_method");
            // Calling getClass throws a NullPointerException if no input method service came back;
            // flag 1 passed to showSoftInput is SHOW_IMPLICIT.
            systemService.getClass();
            ((InputMethodManager) systemService).showSoftInput(editText, 1);
            break;
         default:
            ViewOnClickListener.Companion.a((String) first, (String) second);
      }

   }
}
