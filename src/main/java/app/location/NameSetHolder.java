/*
 * Holds a raw, untyped Set in a public field, null until assigned.
 */
package app.location;

import java.util.Set;

public final class NameSetHolder
{
    public Set names;

    public NameSetHolder()
    {
    }
}
