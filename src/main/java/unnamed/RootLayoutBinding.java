/*
 * Holds the views of the voice message layout so callers can reach them without repeated lookups;
 * inflate builds one from a LayoutInflater.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RootLayoutBinding {
   public final ConstraintLayout root;
   public final AppCompatImageView imageView;
   public final FrameLayout container;
   public final RecyclerView recyclerView;

   public RootLayoutBinding(ConstraintLayout root, AppCompatImageView imageView, FrameLayout container, RecyclerView recyclerView) {
      this.root = root;
      this.imageView = imageView;
      this.container = container;
      this.recyclerView = recyclerView;
   }

   /** The voice message screen's layout (activity_voice_message): back button, tab row and the tab's container. */
   public static RootLayoutBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent and without attaching, so the caller must place root into a window
      // or parent itself.
      ConstraintLayout root = (ConstraintLayout) inflater.inflate(com.DorvaLia.R.layout.activity_voice_message, null, false);
      // Argument order maps ids to fields: back goes to imageView, main container to container,
      // and tabs to recyclerView; an id absent from the layout leaves its field null.
      return new RootLayoutBinding(root, root.findViewById(com.DorvaLia.R.id.voice_message_back),
              root.findViewById(com.DorvaLia.R.id.voice_message_main_container), root.findViewById(com.DorvaLia.R.id.voice_message_tabs));
   }
}
