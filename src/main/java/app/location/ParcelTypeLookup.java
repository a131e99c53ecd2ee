package app.location;

final class ParcelTypeLookup {
    // Returns the code whose zero-based position equals value, falling back to 1.
    static int findType(int value) {
        int[] array = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int val = array[i];
            if (val == 0) {
                throw null;
            }
            if (val - 1 == value) {
                return val;
            }
        }
        return 1;
    }
}
