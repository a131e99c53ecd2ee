package app.location;

/**
 * Stand-in for the bar-chart library's listener told of the bar a person taps (MonospaceFragment's chart).
 */
public interface zzads {
    void IconCompatParcelizer(zzacy entry);
}
