package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.DorvaLia.R;

import java.util.ArrayList;

/**
 * The pages of FullScreenPhotoActivity: one page per photo of a user's story. A page loads its
 * photo, comment and likes from the server when it is first built (StoryPhotoLoadTask), then
 * fills its views (CommentParseTask, PhotoItemUpdater).
 */
public final class PhotoGalleryState extends PagerAdapter {
    public final Activity activity;
    public final Context context;
    public int totalCount;
    public int otherUserIndex;
    /** 1 when the story is the viewer's own: its pages show the like counts. */
    public int isMyStory;
    public ArrayList<PhotoItem> items = new ArrayList<>();

    public PhotoGalleryState(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_full_screen_photo, container, false);
        container.addView(page);
        new Thread(new StoryPhotoLoadTask(this, position, page)).start();
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
