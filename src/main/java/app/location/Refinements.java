/*
 * Builds the registry of query refinements once, when the class loads. TextAppearanceRefinement is
 * always added; each of the others is added only when its static isSupported check passes. The
 * resulting list is fixed, and both accessors read that single registry.
 */
package app.location;

import java.util.ArrayList;
import java.util.List;

public final class Refinements {
    private static final RefinementRegistry REGISTRY;

    static {
        final List<QueryRefinement> entries = new ArrayList<>();

        if (EndRefinement.isSupported()) {
            entries.add(new EndRefinement());
        }

        // initialize runs before the TextAppearanceRefinement instance is created and before the
        // later support checks.
        TextAppearanceRefinement.initialize();

        entries.add(new TextAppearanceRefinement());

        if (TopRefinement.isSupported()) {
            entries.add(new TopRefinement());
        }

        if (LayoutRefinement.isSupported()) {
            entries.add(new LayoutRefinement());
        }

        if (MarginRefinement.isSupported()) {
            entries.add(new MarginRefinement());
        }

        if (BottomRefinement.isSupported()) {
            entries.add(new BottomRefinement());
        }

        // The order in which entries were added is the order the registry receives them.
        REGISTRY = new RefinementRegistry(entries);
    }

    public static RefinementRegistry registry() {
        return REGISTRY;
    }

    /**
     * Lookup by class is delegated entirely to the registry built above.
     */
    public static <T extends QueryRefinement> T get(final Class<T> clazz) {
        return REGISTRY.get(clazz);
    }
}
