package o;

/**
 * The payload an EntrySnapshot carries.
 */
final class DirectCallImpl$deleteCustomItems$2$2 {
}
