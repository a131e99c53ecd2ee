/*
 * Package-private base class whose only member is a package-private no-argument constructor.
 */
package app.location;

class BaseUtils {

    BaseUtils() {}
}
