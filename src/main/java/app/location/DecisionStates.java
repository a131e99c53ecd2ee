/*
 * Holds one shared marker object, NO_DECISION, that stands for no decision having been made.
 */
package app.location;

public final class DecisionStates {
    public static final Object NO_DECISION = new MarkerSymbol("NO_DECISION");

}
