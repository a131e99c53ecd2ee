/*
 * Callback that receives a pair of strings in one call.
 */
package o;

public interface StringPairCallback
{
    void onValue(final String first, final String second);
}
