package app.location;

/**
 * The cap at the end of a line, by its type (RoundCap is type 2).
 */
public class Cap {
    /**
     * Fixed at construction. Outside this package, only subclasses can create a Cap.
     */
    private final int type;

    protected Cap(int type) {
        this.type = type;
    }
}
