/*
 * Holds a shared ValueEncoder built once when the class loads, from RequestEncoding.CONFIG.
 */
package app.location;

public abstract class Registry {
    public static final ValueEncoder INSTANCE;

    static {
        ValueEncoder.Builder builder = new ValueEncoder.Builder();
        RequestEncoding.CONFIG.configure(builder);
        INSTANCE = builder.build();
    }

    private Registry() {
    }

    public abstract SettingsBase getContent();
}
