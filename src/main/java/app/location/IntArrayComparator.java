/*
 * Orders int arrays ascending by their first element, comparing by subtracting the second array's
 * first element from the first's.
 */
package app.location;

import java.util.Comparator;

final class IntArrayComparator implements Comparator<int[]> {
    final LayoutTransitionCheck outer;

    IntArrayComparator(LayoutTransitionCheck layoutTransitionCheck) {
        this.outer = layoutTransitionCheck;
    }

    @Override // java.util.Comparator
    public final int compare(int[] first, int[] second) {
        return first[0] - second[0];
    }
}
