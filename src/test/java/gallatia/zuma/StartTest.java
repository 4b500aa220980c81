/*
 * Robolectric tests of the activity's start and teardown, store prices, purchase results and
 * analytics events. Outcomes are read from the window flags, from private fields by reflection,
 * from the test client's state and from the log lines of a tag. The log lines are gathered by
 * logs.
 */
package gallatia.zuma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import com.appsuit.gallatia.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static List<String> logs(String tag) {
        // Keeps only the messages, in the order they were written.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startsServicesAndReleasesThem() {
        ActivityController<CarnivalActivity> controller = Start.launch(null);
        CarnivalActivity activity = controller.get();
        // Keep-screen-on is one bit of the window flags, so it is masked out before the check.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        AdView banner = ReflectionHelpers.getField(activity, "adView");
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitial");
        assertEquals(activity.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());
        assertEquals(activity.getString(R.string.interstitial_ad_unit_id), interstitial.getAdUnitId());
        // The client is already signed in, since the stub client connects at once during launch.
        assertTrue(activity.mGoogleApiClient.isConnected());

        controller.pause().stop().destroy();
        // Supersonic gets its init with the app key and the fixed ANDROID_ID, then one resume and
        // one pause; stop and destroy add no line.
        assertEquals(List.of("initRewardedVideo supersonic-app-key 5f3a9c27e1d04b86", "onResume", "onPause"), logs("Supersonic"));
        assertFalse(activity.mGoogleApiClient.isConnected());
        // Teardown must both disconnect the client and unbind the billing connection.
        assertTrue(shadowOf(activity.getApplication()).getUnboundServiceConnections().contains(activity.mServiceConn));
    }

    @Test
    public void pricesKeptFromStore() {
        Start.launch(null);
        // One price per product id, in product_ids order.
        assertArrayEquals(new String[] {"$0.99", "$3.99"}, InAppPurchases.prices);
    }

    @Test
    public void noPricesWithoutStore() {
        // The activity is built without Start.launch, so nothing answers the billing bind and both
        // price slots stay null.
        Robolectric.setupActivity(CarnivalActivity.class);
        assertArrayEquals(new String[2], InAppPurchases.prices);
    }

    @Test
    public void resultsToldToEngine() {
        CarnivalActivity activity = Start.launch(null).get();
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        Intent bought = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", "{}");
        activity.onActivityResult(IabHelper.RC_REQUEST, Activity.RESULT_OK, bought);
        // The same intent with RESPONSE_CODE changed to 7, which counts as a failed purchase.
        activity.onActivityResult(IabHelper.RC_REQUEST, Activity.RESULT_OK, bought.putExtra("RESPONSE_CODE", 7));
        assertEquals(List.of("callBackPurchaseSuccess(0, 1)", "callBackPurchaseSuccess(1, 0)", "callBackPurchaseSuccess(0, 1)"),
                logs("cocos2dcpp"));
    }

    @Test
    public void analyticsReachFirebase() {
        Robolectric.setupActivity(CarnivalActivity.class);
        Analytics.setUser("player");
        Analytics.trackScreen("menu");
        // Category, action, label and value become one event named by the category.
        Analytics.trackEvent("level", "won", "7", 3);
        Analytics.ecommerceTrans("coins", 0.99, "USD");
        Analytics.ecommerceItem("coins", "coins_100", "currency", 0.99, 2, "USD");
        Analytics.firebaseEvent("bonus", "{\"coins\": 5}");
        // Text that is not JSON logs no event, so bonus is the last line.
        Analytics.firebaseEvent("broken", "not json");
        assertEquals(List.of("logEvent sign_up Bundle[{sign_up_method=google_loggin}]",
                "setUserId player",
                "logEvent screen_view Bundle[{screen_name=menu}]",
                "logEvent level Bundle[{action=won, label=7, value=3}]",
                "logEvent purchase Bundle[{item_name=coins, value=0.99, currency=USD}]",
                "logEvent item Bundle[{item_name=coins, quantity=2, price=0.99, item_category=currency, currency=USD, item_id=coins_100}]",
                "logEvent bonus Bundle[{coins=5}]"), logs("FirebaseAnalytics"));
    }
}
