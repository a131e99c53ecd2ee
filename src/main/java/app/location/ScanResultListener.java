package app.location;

import java.util.List;

/** Receives what the scanner reads. */
public interface ScanResultListener {
    void onScanResult(ScanResult result);

    /**
     * Raw List, so the compiler does not check the element type.
     */
    void onScanResults(List list);
}
