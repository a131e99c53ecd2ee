package app.location;

/**
 * Stand-in for a part of the bar-chart library the weekly earnings tab (MonospaceFragment) uses, which can't be
 * had: what every chart part (description, axes, legend) shares, whether it shows.
 */
public class ChartComponent {
    public boolean onActivityResult = true;
}
