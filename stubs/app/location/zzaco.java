package app.location;

import java.util.List;

/**
 * Stand-in for the bar-chart library's chart data (MonospaceFragment's chart): the data sets and the bar width
 * as a share of each slot.
 */
public class zzaco {
    public List<zzacq> IconCompatParcelizer;
    public float RemoteActionCompatParcelizer = 0.85f;

    public zzaco(List<zzacq> dataSets) {
        this.IconCompatParcelizer = dataSets;
    }

    public final zzacq read(int index) {
        return this.IconCompatParcelizer.get(index);
    }

    /** Told that the data changed; the stand-in keeps nothing derived from it. */
    public final void read() {
    }

    /** Told to recompute its bounds; the stand-in computes them when it draws. */
    public final void RemoteActionCompatParcelizer() {
    }
}
