/*
 * Binder interface for incoming Custom Tabs callbacks. Stub.onTransact checks the interface token
 * and reads each call's arguments in a fixed order. For most codes it then posts a task to the
 * service's handler, so the callback runs on that handler's thread and not on the binder thread.
 * The stub casts itself to RelationshipService to reach the callback and handler fields; when no
 * callback is set, the posting codes skip the work. ParcelableHelper reads optional Parcelable
 * values, each written as a presence int followed by the object.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsCallbackApi extends IInterface {
    /**
     * The descriptor is built at class load by turning each dollar sign into a dot; it must match
     * the token the sending side writes, or enforceInterface rejects the call.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    /**
     * Binder stub that answers transactions itself; asBinder returns this object, so the stub is
     * the binder handed across processes.
     */
    public static abstract class Stub extends Binder implements CustomTabsCallbackApi {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = CustomTabsCallbackApi.DESCRIPTOR;
            // Every code from 1 to 16777215 must start with the interface token; enforceInterface
            // throws SecurityException when the token is missing or different, before any argument
            // is read.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // INTERFACE_TRANSACTION
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            // Each case reads fields in exactly the order the sender wrote them; reordering the
            // reads would misparse every later value.
            switch (code) {
                case 2: {
                    int navigationEvent = data.readInt();
                    Bundle bundle = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipService service = (RelationshipService) this;
                    // With no callback the switch breaks and the method still returns true; the
                    // arguments have been consumed and nothing is posted.
                    if (service.callback == null) {
                        break;
                    }
                    // The task is posted rather than run inline, so the callback runs on the
                    // handler's thread and onTransact returns at once.
                    NavigationEventTask task = new NavigationEventTask(service, navigationEvent, bundle);
                    service.handler.post(task);
                    return true;
                }
                case 3: {
                    String callbackName = data.readString();
                    Bundle bundle = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipService service = (RelationshipService) this;
                    if (service.callback == null) {
                        break;
                    }
                    ChannelEventTask task = new ChannelEventTask(service, callbackName, bundle);
                    service.handler.post(task);
                    return true;
                }
                case 4: {
                    Bundle bundle = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipService service = (RelationshipService) this;
                    // Codes 4 and 5 write a no-exception header to the reply whether or not a
                    // callback exists, unlike the other posting codes.
                    if (service.callback != null) {
                        OnMessageEventTask task = new OnMessageEventTask(service, bundle);
                        service.handler.post(task);
                    }
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    String message = data.readString();
                    Bundle bundle = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipService service = (RelationshipService) this;
                    if (service.callback != null) {
                        OnWarmupTask task = new OnWarmupTask(service, message, bundle);
                        service.handler.post(task);
                    }
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    int relation = data.readInt();
                    Uri uri = (Uri) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Uri.CREATOR);
                    // The boolean travels as an int; any non-zero value reads as true.
                    boolean validated = data.readInt() != 0;
                    Bundle bundle = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipService service = (RelationshipService) this;
                    if (service.callback == null) {
                        break;
                    }
                    RelationshipValidationTask task = new RelationshipValidationTask(service, relation, uri, validated, bundle);
                    service.handler.post(task);
                    return true;
                }
                // Code 7 is the synchronous call: the callback runs on the binder thread because
                // its Bundle result must go back in the reply.
                case 7: {
                    String callbackName = data.readString();
                    Bundle args = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipCallback callback = ((RelationshipService) this).callback;
                    Bundle result;
                    if (callback == null) {
                        result = null;
                    } else {
                        result = callback.extraCallbackWithResult(callbackName, args);
                    }
                    reply.writeNoException();
                    // A non-null result is written as presence flag 1 followed by the Bundle, the
                    // same layout readNullableParcelable expects; null becomes a single 0. The 1
                    // passed to writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                }
                case 8: {
                    int primaryValue = data.readInt();
                    int secondaryValue = data.readInt();
                    Bundle bundle = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipService service = (RelationshipService) this;
                    if (service.callback == null) {
                        break;
                    }
                    SessionChangeTask task = new SessionChangeTask(service, primaryValue, secondaryValue, bundle);
                    service.handler.post(task);
                    return true;
                }
                case 9: {
                    Bundle bundle = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipService service = (RelationshipService) this;
                    if (service.callback == null) {
                        break;
                    }
                    OnRelationshipChangedTask task = new OnRelationshipChangedTask(service, bundle);
                    service.handler.post(task);
                    return true;
                }
                case 10: {
                    // Five ints come before the Bundle and are read as left, top, right, bottom
                    // and a state value, in that order.
                    int left = data.readInt();
                    int top = data.readInt();
                    int right = data.readInt();
                    int bottom = data.readInt();
                    int state = data.readInt();
                    Bundle bundle = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipService service = (RelationshipService) this;
                    if (service.callback == null) {
                        break;
                    }
                    OnLayoutTask task = new OnLayoutTask(service, left, top, right, bottom, state, bundle);
                    service.handler.post(task);
                    return true;
                }
                case 11: {
                    Bundle bundle = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipService service = (RelationshipService) this;
                    if (service.callback == null) {
                        break;
                    }
                    OnSpecialTask task = new OnSpecialTask(service, bundle);
                    service.handler.post(task);
                    return true;
                }
                case 12: {
                    Bundle bundle = (Bundle) CustomTabsCallbackApi.ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR);
                    RelationshipService service = (RelationshipService) this;
                    if (service.callback == null) {
                        break;
                    }
                    OnActivityTask task = new OnActivityTask(service, bundle);
                    service.handler.post(task);
                    return true;
                }
                default:
                    // Codes not listed, 1 among them, go to Binder.onTransact, which returns false
                    // for unknown user codes.
                    return super.onTransact(code, data, reply, flags);
            }
            // Reached only through the breaks taken when no callback is registered.
            return true;
        }
    }

    /**
     * Reads an optional Parcelable. A zero int means null; any other int means the object follows
     * and is built by the given creator. For example, int 1 followed by Bundle data returns the
     * Bundle, while int 0 returns null and leaves the next value unread.
     */
    public final class ParcelableHelper {
        public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
            int present = parcel.readInt();
            if (present != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }
}
