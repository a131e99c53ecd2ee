/*
 * Produces a version string from the ComponentVersion set injected by the component container,
 * joined once at construction. The registry's versions are read again on every call and appended
 * after a space when present.
 */
package app.location;

import java.util.Iterator;
import java.util.Set;

public final class CustomItemsResponse implements VersionStringProvider {
    private final String text;
    private final VersionRegistry request;

    private CustomItemsResponse(Set<ComponentVersion> commands, VersionRegistry request) {
        // Fixed at construction, so later changes to the injected set are not reflected.
        this.text = joinCommands(commands);
        this.request = request;
    }

    public static ComponentSpec<VersionStringProvider> create() {
        ComponentSpec.Builder builder = new ComponentSpec.Builder<>(VersionStringProvider.class, new Class[0], (byte) 0)
                .add(new ComponentDependency(ComponentVersion.class, 2, 0));
        builder.factory = (ComponentFactory<VersionStringProvider>) container -> {
            Set<ComponentVersion> commands = container.setOf(ComponentVersion.class);
            return new CustomItemsResponse(commands, VersionRegistry.getInstance());
        };
        return builder.build();
    }

    @Override
    public final String versionString() {
        // If the registry is empty, the string is just the injected part with no trailing space.
        if (request.getVersions().isEmpty()) {
            return text;
        }
        return new StringBuilder()
                .append(text)
                .append(' ')
                .append(joinCommands(request.getVersions()))
                .toString();
    }

    /**
     * Writes "name/version" entries separated by single spaces in iteration order; {a 1, b 2}
     * gives "a/1 b/2". An empty set gives "".
     */
    private static String joinCommands(Set<ComponentVersion> commands) {
        StringBuilder builder = new StringBuilder();
        Iterator<ComponentVersion> iterator = commands.iterator();
        while (iterator.hasNext()) {
            ComponentVersion command = iterator.next();
            builder.append(command.name());
            builder.append('/');
            builder.append(command.version());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
