/*
 * One-argument lambda whose kind picks the job. Kind 0 extends an image request with a gray
 * placeholder, a shape option and a corner radius transform of 10 converted to pixels. Any other
 * kind records the given throwable with Firebase Crashlytics and returns Unit.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TypedLambda implements Function1 {
    public final int kind;

    public TypedLambda(int kind) {
        this.kind = kind;
    }

    private final Object exceptionHandler$lambda$0(Throwable it) {
        FirebaseCrashlytics.getInstance().recordException(it);
        return Unit.INSTANCE;
    }

    private final DataNode imageRequest$lambda$0(DataNode $receiver) {
        DataNode request = $receiver.apply((ImageOptions2) new ImageOptions2().placeholder(com.DorvaLia.R.drawable.gray_box)).apply(ImageOptions2.shapeOptions())
                .apply(new ImageOptions2().transform(new CornerRadiusTransform(((DensityKt.Holder) null).converter.toPx(10)), true));
        return request;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return imageRequest$lambda$0((DataNode) obj);
            default:
                return exceptionHandler$lambda$0((Throwable) obj);
        }
    }
}
