/*
 * The static apply pushes an animated float array onto a view by reflectively calling its public
 * set<property> method, converting the values to the setter's type. Reflective failures are
 * printed rather than rethrown. The instance apply is a surface transform: it stores each input
 * into an AtomicReference supplied by its creator and returns a label built from the source's hash
 * code.
 */
package app.location;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

public final class PropertyApplier implements SurfaceTransformer.Transform {

    public static void apply(PropertyValues propertyValues, View view, float[] fArr) {
        Class<?> cls = view.getClass();
        // getMethod finds only public methods, inherited ones included. A setter that is missing,
        // not public, or takes another parameter type ends in the NoSuchMethodException branch.
        String str = "set" + propertyValues.propertyName;
        try {
            switch (propertyValues.valueType) {
                case INT_TYPE:
                    // The float is truncated toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                    cls.getMethod(str, new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf((int) fArr[0])});
                    return;
                case STRING_TYPE:
                    // This exception is not among those caught below, so it reaches the caller.
                    throw new RuntimeException("unable to interpolate strings " + propertyValues.propertyName);
                case COLOR_TYPE:
                    Method method2 = cls.getMethod(str, new Class[]{Integer.TYPE});
                    // gamma-encode (1/2.2) each channel and clamp it to 0..255
                    int pow = (int) (((float) Math.pow((double) fArr[0], 0.45454545454545453)) * 255.0f);
                    // pow & ~(pow >> 31) turns a negative into 0, and 255 + (i & (i >> 31)) below
                    // caps at 255. For example, 0.5 gives 186 and stays 186, while 2.0 gives 349
                    // and becomes 255. A negative input makes Math.pow return NaN, which casts to
                    // 0.
                    int i2 = (pow & (~(pow >> 31))) - 255;
                    int pow2 = (int) (((float) Math.pow((double) fArr[1], 0.45454545454545453)) * 255.0f);
                    int i3 = (pow2 & (~(pow2 >> 31))) - 255;
                    int pow3 = (int) (((float) Math.pow((double) fArr[2], 0.45454545454545453)) * 255.0f);
                    int i4 = (pow3 & (~(pow3 >> 31))) - 255;
                    // Alpha is scaled linearly, without the gamma step, then clamped the same way.
                    int pow4 = (int) (fArr[3] * 255.0f);
                    int i5 = (pow4 & (~(pow4 >> 31))) - 255;
                    // Packs alpha, red, green and blue into one ARGB int; for example, {1, 0, 0,
                    // 1} gives 0xFFFF0000.
                    method2.invoke(view, Integer.valueOf(((255 + (i5 & (i5 >> 31))) << 24) | ((255 + (i2 & (i2 >> 31))) << 16) | ((255 + (i3 & (i3 >> 31))) << 8) | (255 + (i4 & (i4 >> 31)))));
                    return;
                case COLOR_DRAWABLE_TYPE:
                    Method method3 = cls.getMethod(str, new Class[]{Drawable.class});
                    int pow5 = (int) (((float) Math.pow((double) fArr[0], 0.45454545454545453)) * 255.0f);
                    int i7 = (pow5 & (~(pow5 >> 31))) - 255;
                    int pow6 = (int) (((float) Math.pow((double) fArr[1], 0.45454545454545453)) * 255.0f);
                    int i8 = (pow6 & (~(pow6 >> 31))) - 255;
                    int pow7 = (int) (((float) Math.pow((double) fArr[2], 0.45454545454545453)) * 255.0f);
                    int i9 = (pow7 & (~(pow7 >> 31))) - 255;
                    int pow8 = (int) (fArr[3] * 255.0f);
                    int i10 = (pow8 & (~(pow8 >> 31))) - 255;
                    // Same conversion as the colour case, but the packed colour is wrapped in a
                    // new ColorDrawable for a Drawable-typed setter.
                    ColorDrawable colorDrawable2 = new ColorDrawable();
                    colorDrawable2.setColor(((255 + (i10 & (i10 >> 31))) << 24) | ((255 + (i7 & (i7 >> 31))) << 16) | ((255 + (i8 & (i8 >> 31))) << 8) | (255 + (i9 & (i9 >> 31))));
                    method3.invoke(view, new Object[]{colorDrawable2});
                    return;
                case BOOLEAN_TYPE:
                    // Only values strictly above 0.5 give true, so 0.5 itself gives false.
                    cls.getMethod(str, new Class[]{Boolean.TYPE}).invoke(view, new Object[]{Boolean.valueOf(fArr[0] > 0.5f)});
                    return;
                case DIMENSION_TYPE:
                    cls.getMethod(str, new Class[]{Float.TYPE}).invoke(view, new Object[]{Float.valueOf(fArr[0])});
                    return;
                case FLOAT_TYPE:
                    cls.getMethod(str, new Class[]{Float.TYPE}).invoke(view, new Object[]{Float.valueOf(fArr[0])});
                    return;
                default:
                    return;
            }
        } catch (NoSuchMethodException e) {
            ViewNames.INSTANCE.getName(view);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            ViewNames.INSTANCE.getName(view);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // The setter itself threw; the exception is printed and not rethrown.
            e.printStackTrace();
        }
    }

    public SurfaceSource request;
    public AtomicReference slot;

    public PropertyApplier(SurfaceSource surfaceSource, AtomicReference atomicReference) {
        this.request = surfaceSource;
        this.slot = atomicReference;
    }

    @Override
    public final Object apply(SurfaceTransformer.Input input) {
        SurfaceSource surfaceSource = this.request;
        // Overwrites any earlier input, so the reference holds only the latest one.
        this.slot.set(input);
        return "SurfaceRequest-surface-recreation(" + surfaceSource.hashCode() + ")";
    }

    /**
     * Leaves request and slot null; both must be assigned before the instance apply runs.
     */
    public PropertyApplier() {
    }
}
