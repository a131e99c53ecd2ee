package app.location;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for the bar-chart library's listener told of the bar a person taps (MonospaceFragment's chart).
 */
public interface zzads {
    void IconCompatParcelizer(Entry entry);
}
