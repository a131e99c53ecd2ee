package app.location;

/**
 * A named marker object (DecisionStates.NO_DECISION); it shows as its name.
 */
public final class MarkerSymbol {
    private final String name;

    /**
     * equals is not overridden, so two symbols with one name still differ.
     */
    public MarkerSymbol(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
