/*
 * One adapter that serves three interfaces, and the type of target depends on which one is used.
 * As a Supplier it passes an IndexBackfiller to IndexBackfiller.a. As a SingleOnSubscribe it
 * requests location updates from a LocationInfoProvider. As an OkHttp EventListener factory it
 * passes an EventListener and the call to _UtilJvmKt.b.
 */
package unnamed;

import android.os.Looper;

import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.util.Supplier;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

public final class ObjectAdapter implements SingleOnSubscribe, Supplier, EventListener.Factory {
    public final Object target;

    public ObjectAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public Object get() {
        return IndexBackfiller.a((IndexBackfiller) this.target);
    }

    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        LocationInfoProvider locationInfoProvider = (LocationInfoProvider) this.target;
        // A null emitter fails fast here with NullPointerException.
        singleEmitter.getClass();
        LocationInfoProvider.SingleLocationCallback singleLocationCallback = new LocationInfoProvider.SingleLocationCallback(singleEmitter, locationInfoProvider);
        // Location updates are delivered on the main looper to a callback that holds the emitter.
        locationInfoProvider.fusedLocationClient.requestLocationUpdates(locationInfoProvider.locationRequest, singleLocationCallback, Looper.getMainLooper());
        // The cancellable is built from the same provider and callback, so disposing the Single
        // acts on this request.
        singleEmitter.setCancellable(new LocationUpdatesCancellable(locationInfoProvider, singleLocationCallback));
    }

    @Override
    public EventListener create(Call call) {
        return _UtilJvmKt.b((EventListener) this.target, call);
    }
}
