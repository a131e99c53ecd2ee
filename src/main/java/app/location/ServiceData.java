package app.location;

/**
 * The service types of the service-settings screen, as DateFormats.parseServiceTypes reads them.
 */
public final class ServiceData {

    public static final class ServiceType {
        public String name;
        /** Whether the driver may switch this service on and off. */
        public boolean toggleable;
        public String serviceTypeId;
        public String selectedTypeId;
        public String activeTypeId;
        /**
         * category is kept as the int that was read; its values are not defined here.
         */
        public int category;
    }
}
