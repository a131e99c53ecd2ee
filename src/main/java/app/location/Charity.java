package app.location;

/**
 * One charity of the charity list: its phone, name and logo address.
 */
final class Charity {
    /**
     * Plain fields that stay null until set; nothing here checks them.
     */
    String phone;
    String name;
    String logoUrl;
}
