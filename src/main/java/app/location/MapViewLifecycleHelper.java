package app.location;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the map view lazily and queues ready callbacks until it exists.
 */
public final class MapViewLifecycleHelper extends FragmentDelegate {
   private final Context context;
   // Callbacks queued until the delegate exists
   private final List<MapReadyCallback> pending = new ArrayList();
   protected DelegateCallback callback;
   private final GoogleMapOptions options;
   private final ViewGroup container;

   /**
    * Only stores its arguments. No map view is created until createDelegate supplies a callback.
    */
   MapViewLifecycleHelper(ViewGroup container, Context context, GoogleMapOptions options) {
      this.container = container;
      this.context = context;
      this.options = options;
   }

   @Override
   public final void createDelegate(DelegateCallback callback) {
      // The callback is stored first because tryCreateDelegate does nothing while it is null.
      this.callback = callback;
      this.tryCreateDelegate();
   }

   public final void tryCreateDelegate() {
      // Does nothing until a callback is set, and never creates a second delegate.
      if (this.callback != null && this.getDelegate() == null) {
         try {
            // Initialization runs on every attempt that gets this far, before the map view is
            // requested.
            MapsSetup.initialize(this.context);
            MapViewDelegate mapView = CreatorLoader.write(this.context, null).createMapView(CertificateConverter.read(this.context), this.options);
            // A null map view leaves no delegate and keeps the pending callbacks queued for a
            // later attempt.
            if (mapView == null) {
               return;
            }

            // The holder is handed over before the queued callbacks are attached, so getDelegate
            // returns it in the loop below.
            this.callback.onDelegateCreated(new MapViewHolder(this.container, mapView));

            // The cast relies on getDelegate returning the MapViewHolder just passed to
            // onDelegateCreated.
            for(MapReadyCallback readyCallback : this.pending) {
               ((MapViewHolder)this.getDelegate()).addReadyCallback(readyCallback);
            }

            // Clearing here means each queued callback is handed over once. On any earlier exit
            // the list is kept for the next attempt.
            this.pending.clear();
         } catch (RemoteException e) {
            // Remote failures are rethrown unchecked.
            throw new RemoteRuntimeException(e);
         } catch (MapException e) {
            // A MapException is dropped, leaving no delegate so a later call can try again.
            return;
         }
      }

   }

   /**
    * Callbacks queued before the delegate exists are attached later, in the order they were added.
    */
   public final void read(MapReadyCallback readyCallback) {
      // Once the delegate exists callbacks go straight to it; until then they wait in pending.
      if (this.getDelegate() != null) {
         ((MapViewHolder)this.getDelegate()).addReadyCallback(readyCallback);
      } else {
         this.pending.add(readyCallback);
      }
   }
}
