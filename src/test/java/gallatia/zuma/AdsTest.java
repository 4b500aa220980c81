/*
 * Robolectric tests for the ads, store rating link, connectivity check, app links and immersive
 * mode that CarnivalActivity exposes to the engine as static calls. Each test gets its own
 * activity from Start.launch. Ad shows and engine calls are read back from log tags through
 * StartTest.logs.
 */
package gallatia.zuma;

import static gallatia.zuma.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.appsuit.gallatia.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Assertions mask the decor's flags with these three, so other flags the activity sets don't
     * affect the result.
     */
    private static final int FULL_SCREEN = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * JUnit builds a new instance for each test, so each test launches a fresh activity.
     */
    private final ActivityController<CarnivalActivity> controller = Start.launch(null);
    private final CarnivalActivity activity = controller.get();

    @Test
    public void bannerShownAndRemoved() {
        assertEquals(50, CarnivalActivity.getBannerHeight());
        CarnivalActivity.showAdPopup();
        PopupWindow popUp = ReflectionHelpers.getField(activity, "popUp");
        View banner = ReflectionHelpers.getField(activity, "adView");
        assertTrue(popUp.isShowing());
        CarnivalActivity.removeAds();
        assertFalse(popUp.isShowing());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // The host shows the window, which Robolectric leaves hidden
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        activity.showPopupProgress(false);
        // Runs work queued on the main looper before the popup is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popUp.isShowing());
    }

    @Test
    public void fullScreenAdShownThenEngineTold() {
        CarnivalActivity.showFullScreenAdPopup();
        // With nothing loaded, no ad is shown, yet the engine still hears that the ad finished.
        assertEquals(List.of("callBackAdFinished()"), logs("cocos2dcpp"));
        CarnivalActivity.loadFullScreenAdPopup();
        CarnivalActivity.showFullScreenAdPopup();
        // The stub closes the ad as soon as it shows it, so the load leads to one logged show and
        // a second engine line.
        assertEquals(List.of("show " + activity.getString(R.string.interstitial_ad_unit_id)), logs("InterstitialAd"));
        assertEquals(2, logs("cocos2dcpp").size());
    }

    @Test
    public void moreGamesShownOnce() {
        CarnivalActivity.moreGamesClicked();
        assertEquals(List.of("show " + activity.getString(R.string.more_games_ad_unit_id)), logs("InterstitialAd"));
    }

    @Test
    public void rateUsOpensStorePage() {
        CarnivalActivity.rateUsClicked();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, page.requestCode);
        // The store page is opened by package name through the market scheme.
        assertEquals("market://details?id=gallatia.zuma", page.intent.getDataString());
    }

    @Test
    public void internetConnection() {
        assertTrue(CarnivalActivity.HasInternetConnection());
        // With no active network, the check turns false.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(CarnivalActivity.HasInternetConnection());
    }

    @Test
    public void appLinkFromLaunchIntent() {
        Bundle link = new Bundle();
        link.putString("target_url", "https://example.com/level/3");
        Start.launch(new Intent().putExtra("al_applink_data", link));
        // target is static, so it holds the link from the second launch's al_applink_data bundle.
        assertEquals("https://example.com/level/3", CarnivalActivity.target.toString());
    }

    /**
     * Checks that the immersive flags are on, clears them and runs the step. It then lets 500 ms
     * of looper time pass and checks the flags are back, so a restore posted with a delay of up to
     * 500 ms still passes.
     */
    private void assertFullScreenAfter(Runnable step) {
        View decor = activity.getWindow().getDecorView();
        assertEquals(FULL_SCREEN, decor.getSystemUiVisibility() & FULL_SCREEN);
        decor.setSystemUiVisibility(0);
        step.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(FULL_SCREEN, decor.getSystemUiVisibility() & FULL_SCREEN);
    }

    @Test
    public void fullScreenKeptAfterResumeFocusAndKeys() {
        assertFullScreenAfter(() -> controller.pause().resume());
        assertFullScreenAfter(() -> activity.onWindowFocusChanged(true));
        assertFullScreenAfter(() -> activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
