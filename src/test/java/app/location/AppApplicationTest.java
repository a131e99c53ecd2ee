package app.location;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startEnablesTheSessionThroughAppPreferences() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof AppApplication);
        assertTrue(AppPreferences.isEnabled());
        assertTrue(application.getSharedPreferences("TaxiAnyTimeAnyWhereProvider", Context.MODE_PRIVATE)
                .getBoolean("is_enabled", false));
    }
}
