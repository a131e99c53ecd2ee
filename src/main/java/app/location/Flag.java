/*
 * Typed flags that each carry a name, default value and id, and are read from a FlagProvider.
 * Creating any flag, through a define* factory or a subclass constructor, runs the private
 * constructor, which adds the flag to the listener list of the FlagRegistry singleton. Each
 * subclass's getValueFrom() asks the provider for its own type with name, default and id. It
 * returns the default when the provider throws RemoteException.
 */
package app.location;

import android.os.RemoteException;

@Deprecated
public abstract class Flag<T> {
    private final int id;
    private final String name;
    private final T defaultValue;

    // Every flag registers itself with the shared registry when it is created.
    private Flag(int i, String str, T t) {
        this.id = i;
        this.name = str;
        this.defaultValue = t;
        // Each created flag adds one entry to the registry's list. The registry is built in
        // FlagRegistry's static initializer, so getInstance() is non-null here.
        FlagRegistry.getInstance().listenerRegistry.listeners.add(this);
    }

    public final String getName() {
        return name;
    }

    public final T getDefaultValue() {
        return defaultValue;
    }

    @Deprecated
    public static BooleanFlag defineBoolean(int i, String str, Boolean bool) {
        return new BooleanFlag(0, str, bool);
    }

    @Deprecated
    public static IntegerFlag defineInteger(int i, String str, int i2) {
        return new IntegerFlag(0, str, Integer.valueOf(i2));
    }

    @Deprecated
    public static LongFlag defineLong(int i, String str, long j) {
        return new LongFlag(0, str, Long.valueOf(j));
    }

    @Deprecated
    public static StringFlag defineString(int i, String str, String str2) {
        return new StringFlag(0, str, str2);
    }

    @Deprecated
    public final int getId() {
        return id;
    }

    /**
     * The nested subclasses call this constructor. The trailing byte is never read and only sets
     * the signature apart from the private one. The unchecked cast lets raw-typed subclasses pass
     * any Object.
     */
    Flag(int i, String str, Object obj, byte b) {
        this(i, str, (T) obj);
    }

    protected abstract T getValueFrom(FlagProvider flagProvider);

    @Deprecated
    public static final class BooleanFlag extends Flag {
        public BooleanFlag(int i, String str, Boolean bool) {
            super(0, str, bool, (byte) 0);
        }

        private final Boolean fromProvider(FlagProvider flagProvider) {
            boolean booleanFlag;
            try {
                // On RemoteException the same default sent to the provider is returned, so callers
                // of getValueFrom() never see that exception.
                booleanFlag = flagProvider.getBooleanFlag(getName(), (Boolean) getDefaultValue(), getId());
            } catch (RemoteException e) {
                return (Boolean) getDefaultValue();
            }
            return Boolean.valueOf(booleanFlag);
        }

        @Override
        public final Object getValueFrom(FlagProvider flagProvider) {
            return fromProvider(flagProvider);
        }
    }

    @Deprecated
    public static final class IntegerFlag extends Flag {
        public IntegerFlag(int i, String str, Integer num) {
            super(0, str, num, (byte) 0);
        }

        private final Integer fromProvider(FlagProvider flagProvider) {
            int intFlag;
            try {
                // The Integer default is unboxed before the call, so a null default throws
                // NullPointerException, which the RemoteException handler does not catch.
                intFlag = flagProvider.getIntFlag(getName(), ((Integer) getDefaultValue()).intValue(), getId());
            } catch (RemoteException e) {
                return (Integer) getDefaultValue();
            }
            return Integer.valueOf(intFlag);
        }

        @Override
        public final Object getValueFrom(FlagProvider flagProvider) {
            return fromProvider(flagProvider);
        }
    }

    @Deprecated
    public static final class LongFlag extends Flag {
        public LongFlag(int i, String str, Long l) {
            super(0, str, l, (byte) 0);
        }

        private final Long fromProvider(FlagProvider flagProvider) {
            long longFlag;
            try {
                // Same pattern for longs: the default is unboxed for the call and handed back as
                // the stored Long on RemoteException.
                longFlag = flagProvider.getLongFlag(getName(), ((Long) getDefaultValue()).longValue(), getId());
            } catch (RemoteException e) {
                return (Long) getDefaultValue();
            }
            return Long.valueOf(longFlag);
        }

        @Override
        public final Object getValueFrom(FlagProvider flagProvider) {
            return fromProvider(flagProvider);
        }
    }

    @Deprecated
    public static final class StringFlag extends Flag {
        public StringFlag(int i, String str, String str2) {
            super(0, str, str2, (byte) 0);
        }

        private final String fromProvider(FlagProvider flagProvider) {
            try {
                // Strings need no boxing, so the provider's value is returned straight from inside
                // the try.
                return flagProvider.getStringFlag(getName(), (String) getDefaultValue(), getId());
            } catch (RemoteException e) {
                return (String) getDefaultValue();
            }
        }

        @Override
        public final Object getValueFrom(FlagProvider flagProvider) {
            return fromProvider(flagProvider);
        }
    }
}
