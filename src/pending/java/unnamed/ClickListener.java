/*
 * Click listener that calls static method b on one of two targets, picked by index.
 */
package unnamed;

import android.view.View;

import com.tnkfactory.ad.AdListViewImpl;
import com.tnkfactory.ad.basic.TnkCpsSearchDialog;

public final class ClickListener implements View.OnClickListener {
   public final Object target;
   public final int index;

   public ClickListener(Object target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int type = this.index;
      Object source = this.target;
      switch(type) {
         // Index 0 needs an AdListViewImpl and any other index a TnkCpsSearchDialog; a mismatch
         // throws ClassCastException.
         case 0:
            AdListViewImpl.b((AdListViewImpl)source, view);
            return;
         default:
            TnkCpsSearchDialog.b((TnkCpsSearchDialog)source, view);
      }
   }
}
