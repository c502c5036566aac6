package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.DorvaLia.R;

/** Shows a story's new like count and the liked icon (posted to the main thread after a like). */
public final class LikeCountUpdateEvent implements Runnable {
    public final TextView likeCountView;
    public final int likeNum;
    public final ImageView likeIcon;

    public LikeCountUpdateEvent(TextView likeCountView, int likeNum, ImageView likeIcon) {
        this.likeCountView = likeCountView;
        this.likeNum = likeNum;
        this.likeIcon = likeIcon;
    }

    @Override
    public final void run() {
        likeCountView.setText(String.valueOf(likeNum));
        likeIcon.setImageResource(R.drawable.ic_photoview_like_press);
    }
}
