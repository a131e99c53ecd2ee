/*
 * Holds a remote view provider callback together with enabled, visible, alpha and scale values,
 * and writes them to a Parcel as a length-prefixed block. The internal constructor turns a binder
 * into the callback interface. writeToParcel writes a header, then each value preceded by an int
 * marker, and finally goes back to fill in the body length. Reading goes through CREATOR.
 */
package app.location

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

class ParcelState : ParcelableBase() {
    @JvmField
    var callback: RemoteViewProvider? = null
    private var enabled: Boolean = true
    private var visible: Boolean = true
    private var alpha: Float = 0f
    private var scale: Float = 0f

    internal constructor(
        remoteCallback: IBinder?,
        parcelEnabled: Boolean,
        parcelAlpha: Float,
        parcelVisible: Boolean,
        parcelScale: Float
    ) : this() {
        this.callback = RemoteViewProviderStub.asInterface(remoteCallback)
        if (callback != null) CallbackAdapter(this)
        this.enabled = parcelEnabled
        this.alpha = parcelAlpha
        this.visible = parcelVisible
        this.scale = parcelScale
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Header with a placeholder length, patched once the body has been written.
        out.writeInt(-45243)
        out.writeInt(0)

        // start is the offset just after the zero placeholder, so start - 4 is where the length
        // belongs.
        val start: Int = out.dataPosition()

        // When there is no callback, null is passed in place of a binder.
        ParcelWriter.writeBinder(out, 2, if (callback == null) null else callback!!.asBinder(), false)

        out.writeInt(262147)
        out.writeInt(if (enabled) 1 else 0)

        out.writeInt(262148)
        out.writeFloat(alpha)

        out.writeInt(262149)
        out.writeInt(if (visible) 1 else 0)

        out.writeInt(262150)
        out.writeFloat(scale)

        val end: Int = out.dataPosition()
        // Rewinds to the placeholder, stores the body size in bytes, and then restores the
        // position so that later writes follow the body.
        out.setDataPosition(start - 4)
        out.writeInt(end - start)
        out.setDataPosition(end)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelState> = ParcelStateCreator()

        @JvmStatic
        internal fun callbackOf(state: ParcelState): RemoteViewProvider? {
            return state.callback
        }
    }
}
