/*
 * View contract, typed by its item, for showing a takeout option, a curbside pickup choice, an
 * item and images, on top of lifecycle callbacks.
 */
package app.location;

import android.graphics.drawable.Drawable;

public interface TakeoutView<R> extends LifecycleCallbacks {
    TakeoutOption takeoutOption();

    void onCurbsidePickup(CurbsidePickupChoice curbsidePickupChoice);

    void setCurbside(CurbsidePickupChoice curbsidePickupChoice);

    void setHeaderImage(Drawable drawable);

    void setIcon(Drawable drawable);

    void setItem(R item);

    void setTakeout(TakeoutOption takeoutOption);

    void showDrawable(Drawable drawable);
}
