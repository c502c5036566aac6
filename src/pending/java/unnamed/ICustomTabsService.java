/*
 * Binder interface for the Custom Tabs service. The Stub turns an IBinder into an
 * ICustomTabsService, reusing a local object in the same process or else wrapping the binder in
 * Proxy2. Each Proxy2 call writes the interface token and its arguments in a fixed order and calls
 * transact with its own transaction code. It then rethrows any remote exception and reads an int
 * result. ParcelWriter gives nullable Parcelables a presence flag so the reader can tell null from
 * a value.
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

import java.util.List;

public interface ICustomTabsService extends IInterface {
   /**
    * The descriptor is built by replacing each $ with a dot; it is written as the interface token
    * at the start of every call and must match what the receiving side expects.
    */
   String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

   boolean attachUri(RelationshipService callback, Uri uri) throws RemoteException;

   boolean attachUriWithExtras(RelationshipService callback, NotificationServiceStub binder, Bundle extras) throws RemoteException;

   boolean mayLaunchUrls(RelationshipService callback, Uri uri, Bundle extras, List bundles) throws RemoteException;

   boolean newSession(RelationshipService callback) throws RemoteException;

   boolean requestUri(RelationshipService callback, Uri uri, Bundle extras) throws RemoteException;

   int sendCommand(RelationshipService callback, String command, Bundle extras) throws RemoteException;

   boolean setSessionOptions(RelationshipService callback, Bundle options) throws RemoteException;

   boolean warmUp() throws RemoteException;

   abstract static class Stub extends Binder implements ICustomTabsService {
      /**
       * Returns null for a null binder. When the binder lives in this process and already
       * implements the interface, it is returned directly with no parceling; otherwise calls go
       * through a Proxy2.
       */
      public static ICustomTabsService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         }
         IInterface local = binder.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
         if (local != null && local instanceof ICustomTabsService) {
            return (ICustomTabsService) local;
         }
         Proxy2 proxy = new Proxy2();
         proxy.remote = binder;
         return proxy;
      }

      public static final class Proxy2 implements ICustomTabsService {
         /**
          * The binder every call is sent to; it must be set before any method is used, as
          * asInterface does.
          */
         public IBinder remote;

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final boolean attachUri(RelationshipService callback, Uri uri) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
               // writeStrongInterface sends the callback's binder, or a null binder when the
               // callback is null, so the service can call back on it.
               data.writeStrongInterface(callback);
               ICustomTabsService.ParcelWriter.writeParcelable(data, uri);
               // Transaction code 7; the code and the order of writes must match what the service
               // reads, or it will parse the wrong arguments.
               this.remote.transact(7, data, reply, 0);
               // readException rethrows any exception the service wrote into the reply before the
               // result is read; a nonzero int then means true.
               reply.readException();
               return reply.readInt() != 0;
            } finally {
               // Both parcels go back to the pool in finally, including when transact or
               // readException throws.
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final boolean attachUriWithExtras(RelationshipService callback, NotificationServiceStub binder, Bundle extras) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
               data.writeStrongInterface(callback);
               // The second argument goes as a raw binder rather than an interface, followed by
               // the extras with their presence flag.
               data.writeStrongBinder(binder);
               ICustomTabsService.ParcelWriter.writeParcelable(data, extras);
               this.remote.transact(14, data, reply, 0);
               reply.readException();
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final boolean mayLaunchUrls(RelationshipService callback, Uri uri, Bundle extras, List bundles) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
               data.writeStrongInterface(callback);
               ICustomTabsService.ParcelWriter.writeParcelable(data, uri);
               ICustomTabsService.ParcelWriter.writeParcelable(data, extras);
               // a null list is written as size -1
               if (bundles == null) {
                  data.writeInt(-1);
               } else {
                  // Otherwise the size comes before the elements, each written with its own
                  // presence flag; two bundles give 2, then flag and data for each one.
                  int size = bundles.size();
                  data.writeInt(size);
                  for (int i = 0; i < size; i++) {
                     ICustomTabsService.ParcelWriter.writeParcelable(data, (Parcelable) bundles.get(i));
                  }
               }
               this.remote.transact(4, data, reply, 0);
               reply.readException();
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final boolean newSession(RelationshipService callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
               data.writeStrongInterface(callback);
               this.remote.transact(3, data, reply, 0);
               reply.readException();
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final boolean requestUri(RelationshipService callback, Uri uri, Bundle extras) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
               data.writeStrongInterface(callback);
               ICustomTabsService.ParcelWriter.writeParcelable(data, uri);
               ICustomTabsService.ParcelWriter.writeParcelable(data, extras);
               // The uri and the extras each carry a presence flag, so either may be null.
               this.remote.transact(11, data, reply, 0);
               reply.readException();
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final int sendCommand(RelationshipService callback, String command, Bundle extras) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
               data.writeStrongInterface(callback);
               data.writeString(command);
               ICustomTabsService.ParcelWriter.writeParcelable(data, extras);
               this.remote.transact(8, data, reply, 0);
               reply.readException();
               // Unlike the other calls, the reply int is returned as is rather than turned into a
               // boolean.
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final boolean setSessionOptions(RelationshipService callback, Bundle options) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
               data.writeStrongInterface(callback);
               ICustomTabsService.ParcelWriter.writeParcelable(data, options);
               this.remote.transact(13, data, reply, 0);
               reply.readException();
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final boolean warmUp() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
               // This long is the whole payload after the token; the reply is then read as a
               // nonzero-means-true flag like the others.
               data.writeLong(0L);
               this.remote.transact(2, data, reply, 0);
               reply.readException();
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }

   final class ParcelWriter {
      // writes a presence flag followed by the object, or 0 when it is null
      public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
         if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
            return;
         }
         parcel.writeInt(0);
      }
   }
}
