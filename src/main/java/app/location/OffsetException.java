package app.location;

/**
 * The range an OffsetSource reads in, when it is set; thrown when the range is wrong.
 */
public class OffsetException extends Exception {
}
