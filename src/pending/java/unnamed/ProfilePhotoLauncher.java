/*
 * Function0 that turns the captured profile images into UploadedPhoto objects and starts
 * ProfilePhotoRegistrationActivity with them as the extra_images parcelable list, returning Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;
import com.norlanor.presenter.photo.model.UploadedPhoto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ProfilePhotoLauncher implements Function0 {
    public final Context context;
    public final List photos;

    @Override
    public final Object invoke() {
        int i = ProfilePhotoRegistrationActivity.stableFlags;
        List list = this.photos;
        // Sized to the source list when it is a Collection; otherwise the initial capacity is 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProfileImageInfo item = (ProfileImageInfo) it.next();
            // Only id and url are carried over, and the order follows the source list.
            arrayList.add(new UploadedPhoto(item.id, item.url));
        }
        Context context = this.context;
        // getClass() makes a null context fail before the Intent is built.
        context.getClass();
        Intent intent = new Intent(context, (Class<?>) ProfilePhotoRegistrationActivity.class);
        intent.putParcelableArrayListExtra("extra_images", ListUtils2.toArrayList(arrayList));
        context.startActivity(intent);
        return Unit.INSTANCE;
    }

    public ProfilePhotoLauncher(Context context, List photos) {
        this.context = context;
        this.photos = photos;
    }
}
