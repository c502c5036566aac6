/*
 * Wraps an animated GIF drawable as a resource. It reports the drawable's class and estimates its
 * memory use from the frame loader and decoder buffers. On recycle, it stops playback and hands
 * bitmaps and arrays back to their pools. prepare readies the current frame before drawing.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * GIF Drawable 획득
 */
public final class GifDrawableResource extends DrawableResource<GifDrawable> {

	public GifDrawableResource(GifDrawable drawable) {
		super(drawable);
	}

	@Override
	public final Class<GifDrawable> getResourceClass() {
		return GifDrawable.class;
	}

	/**
	 * GIF 용량을 반환함.
	 */
	@Override
	public final int getSize() {
		FrameLoader frameLoader = ((GifDrawable) drawable).state.frameLoader;
		StandardFrameDecoder gifDecoder = frameLoader.decoder;
		// The count is rawData's limit, plus pixel bytes, plus scratch ints at 4 bytes each, plus
		// frameSize: for example, 1000 + 400 + 100 * 4 + 5000 = 6800. rawData must still be set
		// here, and recycle nulls it.
		int size = gifDecoder.rawData.limit() + gifDecoder.pixels.length;
		return gifDecoder.scratch.length * 4 + size + frameLoader.frameSize;
	}

	/**
	 * GIF Drawable 종료 및 관련 리소스 해제
	 */
	@Override
	public final void recycle() {
		GifDrawable drawable = (GifDrawable) this.drawable;
		drawable.stop();
		drawable.isRecycled = true;
		FrameLoader frameLoader = drawable.state.frameLoader;
		// The request manager is held so that the three pending frame targets below can be cleared
		// through it.
		RequestManager transformation = frameLoader.requestManager;
		frameLoader.callbacks.clear();
		Bitmap bitmap = frameLoader.firstFrame;
		// The first frame goes back to the bitmap pool, and the field is then nulled so the same
		// bitmap is not returned twice.
		if (bitmap != null) {
			frameLoader.bitmapPool.put(bitmap);
			frameLoader.firstFrame = null;
		}
		frameLoader.isRunning = false;
		FrameLoader.DelayTarget pair = frameLoader.current;
		if (pair != null) {
			transformation.clear(pair);
			frameLoader.current = null;
		}
		FrameLoader.DelayTarget next = frameLoader.next;
		if (next != null) {
			transformation.clear(next);
			frameLoader.next = null;
		}
		FrameLoader.DelayTarget frameCallback = frameLoader.pendingTarget;
		if (frameCallback != null) {
			transformation.clear(frameCallback);
			frameLoader.pendingTarget = null;
		}
		StandardFrameDecoder gifDecoder = frameLoader.decoder;
		FrameDecoder.BitmapProvider bitmapProvider = gifDecoder.bitmapProvider;
		gifDecoder.header = null;
		byte[] bitmapArray = gifDecoder.pixels;
		// Decoder arrays go back only when the provider's ArrayPool is present; otherwise nothing
		// is returned.
		if (bitmapArray != null) {
			ArrayPool arrayPool = ((DependencyHolder) bitmapProvider).options;
			if (arrayPool != null) {
				arrayPool.put(bitmapArray);
			}
		}
		int[] outputArray = gifDecoder.scratch;
		if (outputArray != null) {
			ArrayPool tracedArrayPool = ((DependencyHolder) bitmapProvider).options;
			if (tracedArrayPool != null) {
				tracedArrayPool.put(outputArray);
			}
		}
		Bitmap previousImage = gifDecoder.previousImage;
		if (previousImage != null) {
			((DependencyHolder) bitmapProvider).host.put(previousImage);
		}
		gifDecoder.previousImage = null;
		gifDecoder.rawData = null;
		gifDecoder.firstFrameTransparent = null;
		byte[] block = gifDecoder.block;
		if (block != null) {
			ArrayPool trackedPool = ((DependencyHolder) bitmapProvider).options;
			if (trackedPool != null) {
				trackedPool.put(block);
			}
		}
		// Marked cleared last, after every target and buffer has been released.
		frameLoader.isCleared = true;
	}

	@Override
	public final void prepare() {
		Bitmap wrapped = ((GifDrawable) drawable).state.frameLoader.getCurrentFrame();
		wrapped.prepareToDraw();
	}
}
