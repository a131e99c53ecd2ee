/*
 * Shared base that fixes describeContents at 0, meaning no file descriptors in the parcel.
 */
package app.location;

public abstract class ParcelableBase implements FieldParcelable
{
    public ParcelableBase()
    {
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }
}
