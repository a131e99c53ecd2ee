package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's chart description (MonospaceFragment's chart), which the tab only hides.
 */
public class Description extends ComponentBase {
}
