/*
 * Immutable mesh data arranged in three levels. A MeshBuffer requires its texture-coordinate and
 * position arrays to describe the same number of vertices, with two values per vertex for texture
 * coordinates and three for positions. A MeshGroup holds buffers. A MeshPair joins two groups with
 * a blend order and records whether both sides are the same group object.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class MeshPair {
   public final MeshPair.MeshGroup first;
   public final MeshPair.MeshGroup second;
   public final int blendOrder;
   public final boolean shared;

   public MeshPair(MeshPair.MeshGroup first, MeshPair.MeshGroup second, int blendOrder) {
      this.first = first;
      this.second = second;
      this.blendOrder = blendOrder;
      boolean same;
      // This compares references, not contents; two distinct groups holding identical buffers give
      // shared false.
      if (first == second) {
         same = true;
      } else {
         same = false;
      }

      this.shared = same;
   }

   public static final class MeshBuffer {
      public final int id;
      public final float[] texCoords;
      public final float[] positions;
      public final int flags;

      public MeshBuffer(int id, int flags, float[] texCoords, float[] xyz) {
         this.id = id;
         boolean valid;
         // Requires texCoords.length * 3 == xyz.length * 2, e.g. lengths 6 and 9. The products are
         // taken as long so large arrays cannot overflow int.
         if ((long)texCoords.length * 3L == (long)xyz.length * 2L) {
            valid = true;
         } else {
            valid = false;
         }

         // Throws IllegalArgumentException on a mismatch; for example, lengths 4 and 9 give 12
         // against 18 and are rejected.
         Preconditions.checkArgument(valid);
         this.texCoords = texCoords;
         this.positions = xyz;
         this.flags = flags;
      }
   }

   public static final class MeshGroup {
      public final MeshPair.MeshBuffer[] meshes;

      public MeshGroup(MeshPair.MeshBuffer... meshes) {
         // The varargs array is stored as passed, with no check for null or empty.
         this.meshes = meshes;
      }
   }
}
