package app.location;

import java.util.ArrayList;
import java.util.List;

/**
 * The location requests whose settings are checked.
 */
public final class LocationSettingsRequest {
    public final List requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    /**
     * The list is stored as given, not copied, so later changes to it show here.
     */
    public LocationSettingsRequest(List requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    public static final class Builder {
        public final List requests = new ArrayList();
    }
}
