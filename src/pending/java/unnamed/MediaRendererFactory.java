/*
 * Builds the renderers a media player uses, in this order: video, audio backed by a newly
 * configured DefaultAudioSink, text, metadata, camera motion and image. They are returned as an
 * array. The single codec adapter factory made in the constructor is shared by the video and audio
 * renderers of every call. Each createRenderers call creates new renderer instances, and
 * onRendererChanged does nothing beyond a null check.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

public final class MediaRendererFactory implements RendererFactory {
	public final Context context;
	/**
	 * Created once per factory from the context and handed to both codec renderers.
	 */
	public final androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory mediaCodecSelector;

	public MediaRendererFactory(Context context) {
		this.context = context;
		this.mediaCodecSelector = new androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory(context);
	}

	@Override
	public final androidx.media3.exoplayer.Renderer[] createRenderers(Handler eventHandler, androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener videoRendererEventListener, androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener audioRendererEventListener, androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener textRendererOutput, androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener metadataRendererOutput) {
		ArrayList arrayList = new ArrayList();
		Context context = this.context;
		// The video renderer gets the shared codec adapter factory and the player's event handler
		// and video listener before build.
		androidx.media3.exoplayer.video.MediaCodecVideoRenderer.Builder cVar = new androidx.media3.exoplayer.video.MediaCodecVideoRenderer.Builder(context);
		androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory bVar = this.mediaCodecSelector;
		cVar.setCodecAdapterFactory(bVar);
		cVar.h();
		cVar.setEventHandler(eventHandler);
		cVar.setEventListener(videoRendererEventListener);
		cVar.l();
		arrayList.add(cVar.build());
		// A new sink builder is created for each createRenderers call and configured below before
		// the sink is built from it.
		androidx.media3.exoplayer.audio.DefaultAudioSink.Builder dVar = new androidx.media3.exoplayer.audio.DefaultAudioSink.Builder(context);
		// checkState throws IllegalStateException if the flag is already set. Setting it straight
		// after means a second pass on the same object fails.
		Preconditions.checkState(!dVar.buildCalled);
		dVar.buildCalled = true;
		// A default audio processor chain is supplied only when the builder has none.
		if (dVar.audioProcessorChain == null) {
			dVar.audioProcessorChain = new androidx.media3.exoplayer.audio.DefaultAudioSink.DefaultAudioProcessorChain();
		}
		androidx.media3.exoplayer.audio.AudioOutputProvider dVar2 = dVar.audioOutputProvider;
		androidx.media3.exoplayer.audio.DefaultAudioSink.AudioOffloadSupportProvider fVar = dVar.audioOffloadSupportProvider;
		// With no preset component, the missing parts are created here. With one preset, the other
		// two must be unset or checkState throws.
		if (dVar2 == null) {
			// Offload support and buffer size providers get defaults only when unset. The output
			// provider built next then uses them.
			if (fVar == null) {
				dVar.audioOffloadSupportProvider = new androidx.media3.exoplayer.audio.DefaultAudioOffloadSupportProvider(context);
			}
			if (dVar.audioTrackBufferSizeProvider == null) {
				dVar.audioTrackBufferSizeProvider = androidx.media3.exoplayer.audio.DefaultAudioSink.AudioTrackBufferSizeProvider.DEFAULT;
			}
			androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider.Builder aVar = new androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider.Builder(context);
			aVar.setAudioCapabilities(context != null ? null : dVar.audioCapabilities);
			aVar.setAudioOffloadSupportProvider(dVar.audioOffloadSupportProvider);
			aVar.setAudioTrackBufferSizeProvider(dVar.audioTrackBufferSizeProvider);
			// The output provider is stored on the builder, and the DefaultAudioSink constructor
			// receives that builder.
			dVar.audioOutputProvider = aVar.build();
		} else {
			Preconditions.checkState(fVar == null);
			Preconditions.checkState(dVar.audioTrackBufferSizeProvider == null);
			Preconditions.checkState(true);
		}
		androidx.media3.exoplayer.audio.DefaultAudioSink gVar = new androidx.media3.exoplayer.audio.DefaultAudioSink(dVar);
		// The audio renderer uses the same codec adapter factory as the video renderer and plays
		// through the sink just built.
		arrayList.add(new androidx.media3.exoplayer.audio.MediaCodecAudioRenderer(this.context, bVar, eventHandler, audioRendererEventListener, gVar));
		// The text and metadata renderers are given the event handler's looper.
		Looper looper = eventHandler.getLooper();
		arrayList.add(new TextOutputRenderer(textRendererOutput, looper));
		Looper looper1 = eventHandler.getLooper();
		arrayList.add(new MetadataRenderer(metadataRendererOutput, looper1));
		arrayList.add(new MetadataRenderer(metadataRendererOutput, looper1));
		arrayList.add(new CameraMotionRenderer());
		arrayList.add(new ImageRenderer(new ImageDecoders.Factory(context)));
		// toArray with a zero-length array returns a new array sized to the list, keeping the add
		// order.
		return (androidx.media3.exoplayer.Renderer[]) arrayList.toArray(new androidx.media3.exoplayer.Renderer[0]);
	}

	@Override
	public final void onRendererChanged(androidx.media3.exoplayer.Renderer renderer) {
		// Only checks that renderer is non-null; null throws NullPointerException.
		renderer.getClass();
	}
}
