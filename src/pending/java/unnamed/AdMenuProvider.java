/*
 * A no-argument function whose result depends on kind: 0 passes source as a JsResult to
 * AdDetailWebView.WebChromeClientClass.b, and any other value passes it as a Context to
 * TnkAdMyMenu.a.
 */
package unnamed;

import android.content.Context;
import android.webkit.JsResult;

import com.tnkfactory.ad.basic.AdDetailWebView;
import com.tnkfactory.ad.basic.TnkAdMyMenu;
import kotlin.jvm.functions.Function0;

public final class AdMenuProvider implements Function0 {
   public final int kind;
   public final Object source;

   public AdMenuProvider(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // Source must have the type its kind expects, or the cast throws.
      switch (this.kind) {
         case 0:
            return AdDetailWebView.WebChromeClientClass.b((JsResult)this.source);
         default:
            return TnkAdMyMenu.a((Context)this.source);
      }
   }
}
