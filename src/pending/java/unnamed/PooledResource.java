/*
 * Wraps another resource, forwarding its class, value and size, and defers its recycling while
 * locked. recycle marks the wrapper recycled and, if it is not locked, recycles the inner
 * resource, drops it and returns the wrapper to a shared pool. unlock completes a recycle that
 * arrived while locked.
 */
package unnamed;

/**
 * A poolable resource wrapper that holds the given resource until it is unlocked and recycled.
 *
 * @param <Z> The type of data returned by the wrapped resource.
 */
public final class PooledResource<Z>
          implements ResourceHolder<Z>, ObjectPools.Poolable {
      /**
       * One pool shared by all wrappers, created with 20 and a factory that makes empty instances.
       */
      public static final ObjectPools.Pool<PooledResource<?>> pool =
              ObjectPools.create(20,
                      new ObjectPools.Factory<PooledResource<?>>() {
                          @Override
                          public PooledResource<?> create() {
                              return new PooledResource<>();
                          }
                      });

      public final StateChecks.Verifier stateVerifier = new StateChecks.Verifier();

      public ResourceHolder<Z> resource;
      public boolean isRecycled;
      public boolean isLocked;

      /**
       * Valid only until recycling completes, since resource is set to null then.
       */
      @Override
      public final Class<Z> getResourceClass() {
          return resource.getResourceClass();
      }

      @Override
      public final Z get() {
          return resource.get();
      }

      @Override
      public final int getSize() {
          return resource.getSize();
      }

      @Override
      public final synchronized void recycle() {
          stateVerifier.throwIfRecycled();
          isRecycled = true;

          if (!isLocked) {
              resource.recycle();
              resource = null;
              pool.release(this);
          }
      }

      @Override
      public final StateChecks.Verifier getVerifier() {
          return stateVerifier;
      }

      public final synchronized void unlock() {
          stateVerifier.throwIfRecycled();
          // Unlocking twice throws; both methods are synchronized, and calling recycle from here
          // works because the lock is reentrant.
          if (!isLocked) {
              throw new IllegalStateException("Already unlocked");
          }
          isLocked = false;

          if (isRecycled) {
              recycle();
          }
      }
  }
