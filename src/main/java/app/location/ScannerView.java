package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The voucher screen's barcode scanner view. The camera preview is a device that is not here: this
 * stand-in keeps the scanner's settings, shows no preview and reads no codes.
 */
public class ScannerView extends FrameLayout {
    /**
     * Callers set these fields directly; nothing validates them.
     */
    public ScanMode scanMode;
    public ScanResultListener scanListener;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * initialize, start and pause do nothing, so they may be called in any order.
     */
    public void initialize() {
    }

    public void start() {
    }

    public void pause() {
    }

    public enum ScanMode {
        CONTINUOUS
    }
}
