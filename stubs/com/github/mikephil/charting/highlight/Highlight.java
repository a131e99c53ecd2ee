package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's highlight of a tapped bar (MonospaceFragment's chart), a type the listener only
 * names: the stand-in chart hands none (null).
 */
public class Highlight {
}
