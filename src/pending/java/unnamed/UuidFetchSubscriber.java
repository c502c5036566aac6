/*
 * Serves two roles, and each needs a different source type. As a SingleOnSubscribe it needs an
 * AirbridgeTracker: it sets up the SDK, then fetches the device UUID and sends success or failure
 * to the emitter. As a sample output it needs SeiOutputs and passes each timed buffer to
 * CaptionParser.
 */
package unnamed;

import co.ab180.airbridge.Airbridge;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class UuidFetchSubscriber implements SingleOnSubscribe, TimestampOrderedSampleBuffer.Output {
    public final Object source;

    public UuidFetchSubscriber(Object obj) {
        this.source = obj;
    }

    @Override
    public void onSample(long timeUs, ParsableByteArray buffer) {
        CaptionParser.consume(timeUs, buffer, ((SeiOutputs) source).outputs);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        AirbridgeTracker tracker = (AirbridgeTracker) source;
        emitter.getClass();
        // The SDK is set up on every subscription, before the UUID fetch starts.
        tracker.initializeSdk();
        Airbridge.Interface.fetchDeviceUUID(new SingleSuccessCallback(emitter), new FailureForwarder(emitter));
    }
}
