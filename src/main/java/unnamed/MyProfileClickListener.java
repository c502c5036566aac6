/*
 * Click handler that opens the user's own profile screen by starting MyProfileActivity from the
 * stored context; every view it is attached to behaves the same way.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.main.component.ProfileStatusView;
import com.norlanor.presenter.myprofile.MyProfileActivity;

public final class MyProfileClickListener implements View.OnClickListener {
    public final Context context;

    public MyProfileClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        context.startActivity(new Intent(context, MyProfileActivity.class));
    }
}
