package app.location;

/** One code read by the scanner; its text is what toString gives. */
public class ScanResult {
    private final String text;

    public ScanResult(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the text as it was passed, so a null text gives null.
        return text;
    }
}
