/*
 * Parses one JSON object into a new PhotoItem and stores it at a fixed index in a
 * PhotoGalleryState's items. It runs as a Runnable.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentParseTask implements Runnable {
	public final int index;
	public final JSONObject json;
	public final PhotoGalleryState target;

	public CommentParseTask(PhotoGalleryState target, int index, JSONObject json) {
		this.target = target;
		this.index = index;
		this.json = json;
	}

	@Override
	public final void run() {
		PhotoGalleryState photoGalleryState = target;
		JSONObject jSONObject = this.json;
		PhotoItem photoItem = new PhotoItem();
		// Fields are read in order. A missing or mistyped key throws JSONException, so the later
		// fields keep their defaults, and the partly filled item is still stored.
		try {
			photoItem.storyIdx = jSONObject.getInt("idx");
			jSONObject.getString("date_str");
			photoItem.comment = jSONObject.getString("comment");
			photoItem.likeNum = jSONObject.getInt("like_num");
			photoItem.photoUrl = jSONObject.getString("photo_url");
			photoItem.liked = jSONObject.getBoolean("iLike");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		photoGalleryState.items.set(this.index, photoItem);
	}
}
