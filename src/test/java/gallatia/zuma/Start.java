/*
 * Prepares the device id and the billing bind before building CarnivalActivity, because setup()
 * starts the activity at once and its start reads both. The ANDROID_ID reaches the Supersonic log,
 * and the bound store supplies the prices.
 */
package gallatia.zuma;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.android.vending.billing.StoreStandIn;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// The start, not a test: the host's part, binding the store stand-in and launching the activity (mvn -B test -Dtest=Start).
@RunWith(RobolectricTestRunner.class)
public class Start {

    static ActivityController<CarnivalActivity> launch(Intent intent) {
        // A fixed id, so StartTest can match it in the Supersonic log.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c27e1d04b86");
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Any bindService call for this intent gets this StoreStandIn as its binder, pricing two
        // products.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(billing,
                new ComponentName("com.android.vending", "InAppBillingService"),
                new StoreStandIn(Map.of("coins_100", "$0.99", "coins_500", "$3.99")));
        return Robolectric.buildActivity(CarnivalActivity.class, intent).setup();
    }

    @Test
    public void start() {
        // Shows Robolectric's log on standard output while the launch runs.
        ShadowLog.stream = System.out;
        launch(null);
    }
}
