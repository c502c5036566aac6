package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

public final class MediaRendererFactory implements RendererFactory {
	public final Context context;
	public final androidx.media3.exoplayer.mediacodec.b mediaCodecSelector;

	public MediaRendererFactory(Context context) {
		this.context = context;
		this.mediaCodecSelector = new androidx.media3.exoplayer.mediacodec.b(context);
	}

	@Override
	public final androidx.media3.exoplayer.Renderer[] createRenderers(Handler eventHandler, androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener videoRendererEventListener, androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener audioRendererEventListener, androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener textRendererOutput, androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener metadataRendererOutput) {
		ArrayList arrayList = new ArrayList();
		Context context = this.context;
		androidx.media3.exoplayer.video.c.c_2 cVar = new androidx.media3.exoplayer.video.c.c_2(context);
		androidx.media3.exoplayer.mediacodec.b bVar = this.mediaCodecSelector;
		cVar.i(bVar);
		cVar.h();
		cVar.j(eventHandler);
		cVar.k(videoRendererEventListener);
		cVar.l();
		arrayList.add(cVar.g());
		androidx.media3.exoplayer.audio.g.d dVar = new androidx.media3.exoplayer.audio.g.d(context);
		// checkState throws IllegalStateException if the flag is already set. Setting it straight
		// after means a second pass on the same object fails.
		Preconditions.checkState(!dVar.d);
		dVar.d = true;
		if (dVar.c == null) {
			dVar.c = new androidx.media3.exoplayer.audio.g.f();
		}
		androidx.media3.exoplayer.audio.d dVar2 = dVar.f;
		androidx.media3.exoplayer.audio.f fVar = dVar.g;
		// With no preset component, the missing parts are created here. With one preset, the other
		// two must be unset or checkState throws.
		if (dVar2 == null) {
			if (fVar == null) {
				dVar.g = new androidx.media3.exoplayer.audio.f(context);
			}
			if (dVar.e == null) {
				dVar.e = ((androidx.media3.exoplayer.audio.g.c) null).a;
			}
			androidx.media3.exoplayer.audio.d.a aVar = new androidx.media3.exoplayer.audio.d.a(context);
			aVar.b(context != null ? null : dVar.b);
			aVar.c(dVar.g);
			aVar.d(dVar.e);
			dVar.f = aVar.a();
		} else {
			Preconditions.checkState(fVar == null);
			Preconditions.checkState(dVar.e == null);
			Preconditions.checkState(true);
		}
		androidx.media3.exoplayer.audio.g gVar = new androidx.media3.exoplayer.audio.g(dVar);
		arrayList.add(new androidx.media3.exoplayer.audio.MediaCodecAudioRenderer(this.context, bVar, eventHandler, audioRendererEventListener, gVar));
		// The text and metadata renderers are given the event handler's looper.
		Looper looper = eventHandler.getLooper();
		arrayList.add(new TextOutputRenderer(textRendererOutput, looper));
		Looper looper1 = eventHandler.getLooper();
		arrayList.add(new MetadataRenderer(metadataRendererOutput, looper1));
		arrayList.add(new MetadataRenderer(metadataRendererOutput, looper1));
		arrayList.add(new CameraMotionRenderer());
		arrayList.add(new ImageRenderer(new ImageDecoders.Factory(context)));
		return (androidx.media3.exoplayer.Renderer[]) arrayList.toArray(new androidx.media3.exoplayer.Renderer[0]);
	}

	@Override
	public final void onRendererChanged(androidx.media3.exoplayer.Renderer renderer) {
		renderer.getClass();
	}
}
