/*
 * Opens a uri as an AssetFileDescriptor for a data loader, choosing either the DocumentUtils
 * original-media route or a plain read-only open. It closes the descriptor when the loader is
 * done.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorFetcher extends UriDataFetcher {

	public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri assetUri, boolean isMediaStoreUri) {
		super(contentResolver, assetUri, isMediaStoreUri);
	}

	@Override
	public final Object openData(ContentResolver resolver, Uri uri) throws FileNotFoundException {
		boolean flag = this.flag;
		ContentResolver contentResolver = this.contentResolver;
		AssetFileDescriptor fd;
		// The DocumentUtils route is used only when the inherited flag is set, the uri is a media
		// uri and DocumentUtils reports it as available. If any check fails, the code falls back
		// to openAssetFileDescriptor in read mode through the stored contentResolver.
		if (flag && DocumentUtils.isMediaUri(uri) && DocumentUtils.isAvailable()) {
			fd = DocumentUtils.openOriginal(contentResolver, uri);
		} else {
			fd = contentResolver.openAssetFileDescriptor(uri, "r");
		}
		if (fd != null) {
			return fd;
		}
		LogUtils.reportMissing(uri, "FileDescriptor is null for: ");
		return null;
	}

	@Override
	public final void closeData(Object data) throws IOException {
		((AssetFileDescriptor) data).close();
	}

	@Override
	public final Class<AssetFileDescriptor> getDataClass() {
		return AssetFileDescriptor.class;
	}
}
