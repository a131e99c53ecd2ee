package app.location;

public final class ModeMapper {
   // Maps a zero-based index to its one-based mode value; unknown indexes map to 1.
   static int fromIndex(int index) {
      // Index 0 maps to 1, 1 to 2, 2 to 3; anything else falls through to 1.
      int[] modes = {1, 2, 3};
      for (int i = 0; i < 3; i++) {
         int mode = modes[i];
         if (mode == 0) {
            throw null;
         }
         if (mode - 1 == index) {
            return mode;
         }
      }
      return 1;
   }
}
