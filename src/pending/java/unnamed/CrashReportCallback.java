/*
 * Error callback bound to one FeedViewModel: it reports the incoming Throwable to Crashlytics,
 * then hands control to a new coroutine, so it can be passed wherever a Kotlin lambda taking a
 * Throwable is expected.
 */
package unnamed;

import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class CrashReportCallback implements Function1
{
    @Override
    public final Object invoke(Object obj)
    {
        // A non-Throwable argument throws ClassCastException here, before anything is recorded.
        Throwable throwable = (Throwable)obj;

        // The throwable is only recorded, never rethrown. A ToMeSecondEmitter coroutine then
        // starts in the owner's view-model scope.
        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(throwable);
        // The launch returns at once without waiting, and its Job is discarded.
        BuildersKt.launch(ViewModelKt.getViewModelScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToMeSecondEmitter(owner, null));

        return Unit.INSTANCE;
    }

    public CrashReportCallback(final FeedViewModel owner)
    {
        this.owner = owner;
    }

    public final FeedViewModel owner;
}
