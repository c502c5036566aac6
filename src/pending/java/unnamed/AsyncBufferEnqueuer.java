/*
 * Moves MediaCodec input queueing from the caller's thread onto a HandlerThread. Each queue call
 * fills a pooled EnqueueParams and posts it as a message, and the handler thread makes the codec
 * call and then returns the params to the pool. Codec exceptions are caught on the handler thread
 * and rethrown to the caller on its next queue or setParameters call. start must run before any
 * queue or setParameters call. flush drops pending messages and blocks until the handler thread
 * reaches a flush marker, and shutdown flushes and then quits the thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncBufferEnqueuer implements BufferEnqueuer {
  /**
   * Message codes that handleMessage dispatches on; any other code is recorded as a pending
   * IllegalStateException.
   */
  private static final int MSG_QUEUE_INPUT_BUFFER = 1;
  private static final int MSG_QUEUE_SECURE_INPUT_BUFFER = 2;
  private static final int MSG_FLUSH = 3;
  private static final int MSG_SET_PARAMETERS = 4;

  public final MediaCodec codec;
  public final HandlerThread handlerThread;

  /**
   * Created in start on the handler thread's looper; it is null until then, so queue and
   * setParameters calls made before start throw NullPointerException.
   */
  public Handler handler;

  /**
   * Shared by two threads: flushHandlerThread resets it and waits on it, and the handler thread
   * opens it when the flush message arrives.
   */
  public final ConditionVariable conditionVariable;

  /**
   * Carries a handler-thread failure to the caller thread; only the first failure is kept until it
   * is consumed.
   */
  public final AtomicReference<RuntimeException> pendingException;

  /**
   * Static pool shared by every instance and guarded by synchronizing on the deque itself; it
   * grows by one each time a params object finishes a codec call.
   */
  public static final ArrayDeque<EnqueueParams> paramsPool = new ArrayDeque<>();

  // Held while a secure input buffer is queued to the codec.
  public static final Object cryptoLock = new Object();

  /**
   * Guards start so the HandlerThread is started only once, and makes flush and shutdown do
   * nothing before start.
   */
  public boolean started;

  public AsyncBufferEnqueuer(MediaCodec mediaCodec, HandlerThread handlerThread) {
    ConditionVariable conditionVariable = new ConditionVariable();
    this.codec = mediaCodec;
    this.handlerThread = handlerThread;
    this.conditionVariable = conditionVariable;
    this.pendingException = new AtomicReference<>();
  }

  @Override
  public void start() {
    if (!started) {
      HandlerThread handlerThread = this.handlerThread;
      // getLooper waits until the started thread has prepared its looper, so the Handler can be
      // bound right away.
      handlerThread.start();
      handler =
          new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
              // Stays null for set-parameters, flush and unknown messages, so only buffer messages
              // recycle params.
              EnqueueParams params = null;
              switch (msg.what) {
                case MSG_QUEUE_INPUT_BUFFER:
                  params = (EnqueueParams) msg.obj;
                  try {
                    codec.queueInputBuffer(
                        params.index,
                        /* offset= */ 0,
                        params.size,
                        params.presentationTimeUs,
                        params.flags);
                  } catch (RuntimeException e) {
                    // The failure is stored instead of thrown because no caller is waiting on this
                    // thread; maybeThrowPendingException rethrows it later.
                    setPendingRuntimeException(e);
                  }
                  break;
                case MSG_QUEUE_SECURE_INPUT_BUFFER:
                  params = (EnqueueParams) msg.obj;
                  try {
                    synchronized (cryptoLock) {
                      codec.queueSecureInputBuffer(
                          params.index,
                          /* offset= */ 0,
                          params.cryptoInfo,
                          params.presentationTimeUs,
                          params.flags);
                    }
                  } catch (RuntimeException e) {
                    setPendingRuntimeException(e);
                  }
                  break;
                case MSG_SET_PARAMETERS:
                  try {
                    codec.setParameters((Bundle) msg.obj);
                  } catch (RuntimeException e) {
                    setPendingRuntimeException(e);
                  }
                  break;
                case MSG_FLUSH:
                  // Returns before the recycle step; by this point the earlier messages were
                  // either removed by flush or already handled, so opening releases the waiting
                  // caller.
                  conditionVariable.open();
                  return;
                default:
                  // An unknown code surfaces to the caller as an IllegalStateException carrying
                  // that code.
                  setPendingRuntimeException(new IllegalStateException(String.valueOf(msg.what)));
              }
              // Recycling happens only after the codec call has returned, so a pooled object is
              // never rewritten while the codec is still reading it.
              if (params != null) {
                recycleEnqueueParams(params);
              }
            }
          };
      started = true;
    }
  }

  @Override
  public void queueInputBuffer(
      int index, long presentationTimeUs, int size, int flags) {
    // Rethrows a failure from an earlier buffer before a new buffer is queued.
    maybeThrowPendingException();
    EnqueueParams params = obtainParams();
    params.index = index;
    params.size = size;
    params.presentationTimeUs = presentationTimeUs;
    params.flags = flags;
    Handler handler = this.handler;
    // From here on the params belong to the handler thread until it recycles them, so the caller
    // must not touch them.
    handler.obtainMessage(MSG_QUEUE_INPUT_BUFFER, params).sendToTarget();
  }

  @Override
  public void queueSecureInputBuffer(
      int index,
      SampleCryptoInfo info,
      long presentationTimeUs,
      int flags) {
    maybeThrowPendingException();
    EnqueueParams params = obtainParams();
    params.index = index;
    // The secure path ignores size; the codec takes the byte counts from the subsample arrays in
    // cryptoInfo.
    params.size = 0;
    params.presentationTimeUs = presentationTimeUs;
    params.flags = flags;
    // cryptoInfo comes with the pooled params and may hold arrays from an earlier buffer, which
    // stripIfValid reuses in place when they are large enough.
    MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
    cryptoInfo.numSubSamples = info.numSubSamples;
    // For example, 2 clear-data counts copied into a length-4 array from earlier use fill slots 0
    // and 1 and leave slots 2 and 3 with their old values.
    cryptoInfo.numBytesOfClearData = stripIfValid(info.numBytesOfClearData, cryptoInfo.numBytesOfClearData);
    cryptoInfo.numBytesOfEncryptedData =
        stripIfValid(info.numBytesOfEncryptedData, cryptoInfo.numBytesOfEncryptedData);
    // checkNotNull throws NullPointerException when info.key is null and the pooled cryptoInfo has
    // no key left from earlier use; iv is handled the same way.
    cryptoInfo.key = Preconditions.checkNotNull(stripIfValid(info.key, cryptoInfo.key));
    cryptoInfo.iv = Preconditions.checkNotNull(stripIfValid(info.iv, cryptoInfo.iv));
    cryptoInfo.mode = info.mode;
    cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(info.encryptedBlocks, info.clearBlocks));
    handler
        .obtainMessage(MSG_QUEUE_SECURE_INPUT_BUFFER, params)
        .sendToTarget();
  }

  @Override
  public void maybeThrowPendingException() {
    // getAndSet clears the slot, so each stored exception is thrown at most once.
    RuntimeException exception = pendingException.getAndSet(null);
    if (exception != null) {
      throw exception;
    }
  }

  @Override
  public void flush() {
    if (started) {
      try {
        flushHandlerThread();
      } catch (InterruptedException e) {
        // Restores the interrupt flag before InterruptedErrors.handle sees the exception.
        Thread.currentThread().interrupt();
        InterruptedErrors.handle(e);
      }
    }
  }

  @Override
  public void setParameters(Bundle parameters) {
    maybeThrowPendingException();
    handler.obtainMessage(MSG_SET_PARAMETERS, parameters).sendToTarget();
  }

  @Override
  public void shutdown() {
    if (started) {
      // flush discards queued buffers that have not reached the codec and waits for the handler
      // thread to go idle before quit is called.
      flush();
      handlerThread.quit();
    }
    // Reset even when start never ran, so a later start call can start the thread again.
    started = false;
  }

  private void setPendingRuntimeException(RuntimeException exception) {
    // compareAndSet keeps the first failure; later ones are dropped until the first is consumed.
    pendingException.compareAndSet(null, exception);
  }

  private void flushHandlerThread() throws InterruptedException {
    // removeCallbacksAndMessages(null) removes every message still waiting, so those buffers are
    // never sent to the codec.
    Preconditions.checkNotNull(handler).removeCallbacksAndMessages(null);
    ConditionVariable conditionVariable = this.conditionVariable;
    synchronized (conditionVariable) {
      // Closing the variable before the flush message is sent keeps the open state left by an
      // earlier flush from ending this wait at once.
      conditionVariable.isOpen = false;
    }
    Preconditions.checkNotNull(handler).obtainMessage(MSG_FLUSH).sendToTarget();
    // Waits until the handler thread has processed the flush message.
    synchronized (conditionVariable) {
      // The loop checks isOpen again after every wake-up, so a wake-up that happens before the
      // flush message is handled goes back to waiting.
      while (!conditionVariable.isOpen) {
        conditionVariable.wait();
      }
    }
  }

  private static void recycleEnqueueParams(EnqueueParams params) {
    synchronized (paramsPool) {
      paramsPool.add(params);
    }
  }

  /**
   * Takes the oldest pooled object, or builds a new one outside the lock when the pool is empty.
   */
  public static EnqueueParams obtainParams() {
    synchronized (paramsPool) {
      if (!paramsPool.isEmpty()) {
        return paramsPool.removeFirst();
      }
    }
    return new EnqueueParams();
  }

  /**
   * A null data keeps original. A larger data or a null original yields a clone. Otherwise data is
   * copied into the front of original. For example, 3 bytes into a 16-byte array overwrite indices
   * 0–2 and leave 3–15 unchanged.
   */
  private static byte[] stripIfValid(byte[] data, byte[] original) {
    if (data == null) {
      return original;
    } else if (original == null || original.length < data.length) {
      return data.clone();
    } else {
      System.arraycopy(data, 0, original, 0, data.length);
      return original;
    }
  }
  private static int[] stripIfValid(int[] data, int[] original) {
    if (data == null) {
      return original;
    } else if (original == null || original.length < data.length) {
      return data.clone();
    } else {
      System.arraycopy(data, 0, original, 0, data.length);
      return original;
    }
  }

  /**
   * Mutable carrier for one queue call; its CryptoInfo is created once per instance and reused
   * across pool round trips.
   */
  public static final class EnqueueParams {

    public int index;
    public int size;

    public final MediaCodec.CryptoInfo cryptoInfo;
    public long presentationTimeUs;

    public int flags;

    public EnqueueParams() {
      cryptoInfo = new MediaCodec.CryptoInfo();
    }
  }
}
