/*
 * Function0 whose action is chosen by kind. With 0 it passes argument as a JsResult to
 * AdDetailNewsDialog.WebChromeClientClass.c. With 1 it returns provide() from the
 * ViewModelEntryPoint looked up through argument as a Context. With any other value it runs
 * argument as a Function0 and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.webkit.JsResult;

import com.tnkfactory.ad.basic.AdDetailNewsDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredProvider implements Function0 {
  public final int kind;
  public final Object argument;

  public DeferredProvider(final Object argument, final int kind) {
    this.kind = kind;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    Object target = argument;
    switch(kind) {
      case 0:
        JsResult jsResult =
            (JsResult) target;
        return AdDetailNewsDialog.WebChromeClientClass.c(jsResult);
      case 1:
        Context context = (Context) target;
        return ContextEntryPoints.get(context, ViewModelEntryPoint.class).provide();
      default:
        Function0 FrameworkMeasurePolicy = (Function0) target;
        FrameworkMeasurePolicy.invoke();
        return Unit.INSTANCE;
    }
  }
}
