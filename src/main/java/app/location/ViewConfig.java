/*
 * A value object that holds a view's flags, priority and dimensions, with equals and hashCode
 * covering every field including the optional tag. The priority can be given directly or derived
 * from a name; in that case it is the hash code of the route built from the name, and the name is
 * kept as the tag. Builder chooses between these two constructors depending on whether a tag is
 * set.
 */
package app.location;

public final class ViewConfig {
    final boolean isActive;
    public final boolean isVisible;
    final int priority;
    final boolean isEnabled;
    final boolean isRequired;
    public final int width;
    public final int height;
    public final int margin;
    public final int depth;
    /**
     * Set only by the name-based constructor; it stays null otherwise and still takes part in
     * equals and hashCode.
     */
    private String tag;

    public ViewConfig(boolean isActive, boolean isVisible, int priority, boolean isEnabled, boolean isRequired, int width, int height, int margin, int depth) {
        this.isActive = isActive;
        this.isVisible = isVisible;
        this.priority = priority;
        this.isEnabled = isEnabled;
        this.isRequired = isRequired;
        this.width = width;
        this.height = height;
        this.margin = margin;
        this.depth = depth;
    }

    public ViewConfig(boolean isActive, boolean isVisible, String name, boolean isEnabled, boolean isRequired, int width, int height, int margin, int depth) {
        // Derives the priority from the route's hash code, then records the name as the tag once
        // the delegated constructor has run.
        this(isActive, isVisible, RouteDestination.Companion.routeOf(name).hashCode(), isEnabled, isRequired, width, height, margin, depth);
        this.tag = name;
    }

    @Override
    public final boolean equals(Object o) {
        boolean areEqual = true;
        if (this == o) {
            return true;
        }
        // Requires exactly the same runtime class, not merely a compatible type.
        if (o == null || !ObjectUtils.equal(getClass(), o.getClass())) {
            return false;
        }
        ViewConfig otherWidgetConfig = (ViewConfig) o;
        if (this.isActive != otherWidgetConfig.isActive || this.isVisible != otherWidgetConfig.isVisible || this.priority != otherWidgetConfig.priority || !ObjectUtils.equal(this.tag, otherWidgetConfig.tag) || this.isEnabled != otherWidgetConfig.isEnabled || this.isRequired != otherWidgetConfig.isRequired || this.width != otherWidgetConfig.width || this.height != otherWidgetConfig.height || this.margin != otherWidgetConfig.margin || this.depth != otherWidgetConfig.depth) {
            areEqual = false;
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        int hashCode2;
        // Folds the fields in a fixed order with multiplier 31, counting booleans as 1 or 0 and a
        // null tag as 0, and letting int overflow wrap. For example, active and visible both true
        // give 31 + 1 = 32 before priority is added.
        int result2 = (31 * (this.isActive ? 1 : 0)) + (this.isVisible ? 1 : 0);
        int result3 = (31 * result2) + this.priority;
        if (this.tag != null) {
            hashCode2 = this.tag.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result4 = this.isEnabled ? 1 : 0;
        int result = this.isRequired ? 1 : 0;
        return ((((((result3 * 31 + hashCode2) * 31 + result4) * 31 + result) * 31 + this.width) * 31 + this.height) * 31 + this.margin) * 31 + this.depth;
    }

    public final static class Builder {
        public boolean isActive;
        public boolean isEnabled;
        public boolean isVisible;
        public boolean isRequired;

        /**
         * -1 is the default for each numeric setting that is left unset.
         */
        public int priority = -1;
        public int width = -1;
        public int height = -1;

        public int margin = -1;
        public int depth = -1;

        public String tag;

        /**
         * A non-null tag takes precedence: the priority field is then ignored and the priority is
         * derived from the tag instead.
         */
        public final ViewConfig build() {
            if (this.tag != null) {
                return new ViewConfig(this.isActive, this.isVisible, this.tag, this.isEnabled, this.isRequired, this.width, this.height, this.margin, this.depth);
            }
            return new ViewConfig(this.isActive, this.isVisible, this.priority, this.isEnabled, this.isRequired, this.width, this.height, this.margin, this.depth);
        }
    }
}
