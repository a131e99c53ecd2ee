package app.location;

public final class ObjectUtils extends BaseUtils {

    public static boolean equal(Object obj, Object obj2) {
        boolean z = false;
        if (obj != obj2) {
            if (obj != null) {
                if (obj.equals(obj2)) {
                    z = true;
                }
            }
            if (!z) {
                return false;
            }

            return z;
        }
        return true;
    }
}
