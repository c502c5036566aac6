/*
 * Click listener that passes its fixed string to a Kotlin one-argument function on every click.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class StringClickListener implements View.OnClickListener {
   public final Function1 action;
   public final String text;

   public StringClickListener(String text, Function1 action) {
      this.action = action;
      this.text = text;
   }

   @Override
   public final void onClick(View it) {
      // The clicked view is ignored, and any value the function returns is discarded.
      this.action.invoke(this.text);
   }
}
