package app.location;

import java.util.List;

/**
 * Stand-in for the bar-chart library's bar data set (MonospaceFragment's chart): the bars, their colour and
 * whether their values are drawn.
 */
public class zzacq {
    public List<zzacu> read;
    public boolean write = true;
    final String label;
    int color = 0xFF888888;

    public zzacq(List<zzacu> values, String label) {
        this.read = values;
        this.label = label;
    }

    /** Sets the bars' colour. */
    public final void write(int color) {
        this.color = color;
    }

    /** Told that the values changed; the stand-in keeps nothing derived from them. */
    public final void getSavedStateRegistry() {
    }
}
