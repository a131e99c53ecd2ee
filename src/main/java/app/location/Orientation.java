/*
 * Supplies one process-wide DeviceConfig whose lookups all forward to the OptionConfig returned by
 * OptionBundle.getDefault(), which is fetched again on each call. The typed getters read the
 * factory, mode and processor options through retrieveOptionOrDefault, passing the caller's
 * factory, 0 or ConfigProcessor.DEFAULT as the default value.
 */
package app.location;

import java.util.Set;

public final class Orientation {
    /**
     * Created once when the class initializes; getDefault returns this same object every time.
     */
    private static final DeviceConfig INSTANCE = new Impl();

    public static DeviceConfig getDefault() {
        return INSTANCE;
    }

    static final class Impl implements DeviceConfig {
        private final Identifier lock = Identifier.create(new Object());

        Impl() {
        }

        @Override
        public final OptionConfig delegate() {
            return OptionBundle.getDefault();
        }

        @Override
        public final boolean containsOption(OptionConfig.Option key) {
            return delegate().containsOption(key);
        }

        @Override
        public final OptionConfig.Priority getOptionPriority(OptionConfig.Option key) {
            return delegate().getOptionPriority(key);
        }

        @Override
        public final Set getPriorities(OptionConfig.Option key) {
            return delegate().getPriorities(key);
        }

        @Override
        public final ConfigFactory getFactory(ConfigFactory defaultFactory) {
            return (ConfigFactory) retrieveOptionOrDefault(DeviceConfig.OPTION_FACTORY, defaultFactory);
        }

        @Override
        public final int getMode() {
            // The result is cast to Integer and unboxed, so an option value of another type throws
            // ClassCastException.
            return ((Integer) retrieveOptionOrDefault(DeviceConfig.OPTION_MODE, 0)).intValue();
        }

        @Override
        public final ConfigProcessor getProcessor() {
            return (ConfigProcessor) retrieveOptionOrDefault(DeviceConfig.OPTION_PROCESSOR, ConfigProcessor.DEFAULT);
        }

        @Override
        public final Set listOptions() {
            return delegate().listOptions();
        }

        @Override
        public final Object retrieveOption(OptionConfig.Option key) {
            return delegate().retrieveOption(key);
        }

        @Override
        public final Object retrieveOptionOrDefault(OptionConfig.Option key, Object defaultValue) {
            return delegate().retrieveOptionOrDefault(key, defaultValue);
        }

        @Override
        public final Object retrieveOptionWithPriority(OptionConfig.Option key, OptionConfig.Priority priority) {
            return delegate().retrieveOptionWithPriority(key, priority);
        }
    }
}
