/*
 * Mutable holder for a person's name, phone, email and address fields, stored as strings.
 */
package app.location;

public final class AccountDetails {
    public String firstName;
    public String lastName;
    public String phone;
    public String email;
    public String address;
    public String city;
    public String country;
}
