/*
 * Hosts the native cocos2d game and connects it to in-app billing, Google Play Games, AdMob
 * banners and interstitials, Facebook, Supersonic mediation and Firebase analytics. onCreate
 * stores the instance in the static _activity, and the static entry points forward through it to
 * instance methods. Those methods post their UI work with runOnUiThread. A request for a Play
 * Games screen is recorded in a show flag before the client connects. onConnected then consumes
 * that flag, and onConnectionFailed uses it to decide whether to resolve the error under request
 * code 12321. Interstitial outcomes are reported to native code through callBackAdFinished.
 */
package gallatia.zuma;

import android.app.NativeActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.JsonReader;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import bolts.AppLinks;

import com.android.vending.billing.IInAppBillingService;
import com.appsuit.gallatia.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.QuestUpdateListener;
import com.ilyon.crosspromotion.CrossPromotion;
import com.ilyon.crosspromotion.CrossPromotionTracker;
import com.ilyon.crosspromotion.PromotionalAd;
import com.supersonic.mediationsdk.integration.IntegrationHelper;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class CarnivalActivity extends NativeActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, QuestUpdateListener, CrossPromotionTracker {

    /**
     * Billing service interface, null until mServiceConn reports a connection and cleared again on
     * disconnect.
     */
    public static IInAppBillingService mService;
    public static CallbackManager callbackManager;
    /**
     * Assigned in onCreate; the static methods here and the Analytics helpers reach the live
     * activity through it.
     */
    public static CarnivalActivity _activity;
    private GooglePlayServices googlePlay;
    static {
        // Loads the native game library once, when the class is first loaded and before onCreate
        // runs.
        System.loadLibrary("cocos2dcpp");
    }
    public static Uri target;
    private static GameProgress progress;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Play Store link for this game, opened by the rate-us flow.
     */
    private static final String M_RATE_LINK = "market://details?id=gallatia.zuma";
    public Supersonic mMediationAgent;
    private PopupWindow popUp;
    private LinearLayout layout;
    private LinearLayout mainLayout;
    /**
     * True while a Play Games connection error is being resolved, so onConnectionFailed does not
     * start a second resolution. onActivityResult clears it when request 12321 returns.
     */
    private boolean mResolvingError;
    private AdView adView;
    private Intent serviceIntent;
    /**
     * True while the more-games interstitial is on screen, so a later load does not show another
     * one over it.
     */
    private boolean isMoreGamesOpened;
    private InterstitialAd interstitial;
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Prices are requested as soon as the binder arrives; this needs inapp to exist, which
            // onCreate ensures by building it before bindServiceCon.
            mService = IInAppBillingService.Stub.asInterface(service);
            inapp.GetAllPrices();
            try {
                JSONObject parms = new JSONObject();
                parms.put("sign_up_method", "google_loggin");
                Analytics.firebaseEvent("sign_up", parms.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public InAppPurchases inapp;
    public Facebook facebook;

    /**
     * Each flag records a pending request to open a Play Games screen once the client connects;
     * onConnected clears whichever flag it acts on.
     */
    public boolean mShowAchievements = false;
    public boolean mShowLeaderBoard = false;
    public boolean mShowQuests = false;

    private long startTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must come before anything that goes through _activity, including the Facebook field set
        // on the next line.
        _activity = this;
        _activity.facebook = new Facebook();

        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);

        // Get launch URL
        target = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());

        progress = new GameProgress();
        mMediationAgent = SupersonicFactory.getInstance();
        // setPackage limits the bind intent to the Play Store app's billing service.
        serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        inapp = new InAppPurchases();
        // Binding is asynchronous, so mService stays null until onServiceConnected runs.
        bindServiceCon();
        new VideoAds();
        IntegrationHelper.validateIntegration(_activity);

        // Initialize the Facebook SDK
        FacebookSdk.sdkInitialize(_activity.getApplicationContext());
        // This local target only decides whether deferred app-link data is fetched; the static
        // field was set earlier.
        Uri target = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());

        if (target != null) {
            Log.i("Activity", "App Link Target URL: " + target.toString());
        } else {
            // Retrieve App Links from cold start
            AppLinkData.fetchDeferredAppLinkData(_activity,
                    new AppLinkData.CompletionHandler() {
                        @Override
                        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        }
                    }
            );
        }

        callbackManager = CallbackManager.Factory.create();
        googlePlay = new GooglePlayServices();
        // Builds a Play Games client with this activity as both its connection and failure
        // listener; onStart connects it and onStop disconnects it.
        _activity.mGoogleApiClient = new GoogleApiClient.Builder(_activity).addConnectionCallbacks(_activity).addOnConnectionFailedListener(_activity).addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
        setupMainWindowDisplayMode();

        CrossPromotion.initCrossPromotion(_activity);
        // Creates the ad objects without loading them; _showAdPopup loads the banner and
        // _loadFullScreenAdPopup loads the interstitial.
        createAds();
    }

    void bindServiceCon() {
        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    private void createAds(){

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // adView stays null until this posted runnable runs, and _showAdPopup checks for
                // that.
                adView = new AdView(_activity);
                adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
                interstitial = new InterstitialAd(_activity);
                interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The mediation agent follows the activity's pause and resume so it can track its
        // lifecycle.
        if (mMediationAgent != null)
            mMediationAgent.onPause(_activity);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mMediationAgent != null)
            mMediationAgent.onResume(_activity);

        // The immersive flags are reapplied on resume and whenever focus returns, so the game goes
        // back to fullscreen after other screens have shown the system bars.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            _activity.setSystemUiVisibilityMode();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            _activity.setSystemUiVisibilityMode();
        }
    }

    private void setupMainWindowDisplayMode() {
        setSystemUiVisibilityMode();
    }

    private View setSystemUiVisibilityMode() {
        View decorView = getWindow().getDecorView();
        // IMMERSIVE_STICKY makes bars that were swiped into view hide again by themselves, while
        // LAYOUT_STABLE keeps the content size fixed as they come and go.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        return decorView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // These keys can bring up system UI, so the fullscreen flags are reapplied 500 ms later.
        // The key still goes to super, so its normal behaviour is kept.
        if (keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CarnivalActivity.this.setSystemUiVisibilityMode();
                }
            }, 500);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears pending screen requests, so connecting on start does not open the leaderboard or
        // achievements by itself.
        _activity.mShowLeaderBoard = false;
        _activity.mShowAchievements = false;
        _activity.mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        _activity.mGoogleApiClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy tears down the window it belongs to.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
        // The billing helper is disposed and its static reference cleared. The service is unbound
        // only if a connection had been made.
        if (InAppPurchases.mHelper != null)
            InAppPurchases.mHelper.dispose();
        InAppPurchases.mHelper = null;
        if (mService != null)
            unbindService(mServiceConn);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A reconnect-required result from a Games screen drops the current Play Games connection.
        if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
            mGoogleApiClient.disconnect();
        }

        // 12321 is the request code that onConnectionFailed passes to its resolution. On success
        // the client reconnects unless it is already connecting or connected, and onConnected then
        // opens the pending screen.
        if(requestCode == 12321){
            _activity.mResolvingError = false;

            if (resultCode == RESULT_OK) {
                if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
                    CrossPromotion.nativeOpened();
                    mGoogleApiClient.connect();
                }
            }
        }

        // When the billing helper does not claim the result, the native purchase callback is
        // posted with (0, 1) on the UI thread.
        if (!InAppPurchases.mHelper.handleActivityResult(requestCode, resultCode, data)) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InAppPurchases.callBackPurchaseSuccess(0, 1);

                }

            });
            super.onActivityResult(requestCode, resultCode, data);
        }
        // Only results that carry data are passed on to the Facebook callback manager.
        if (data != null && callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns false when there is no active network; otherwise the active network must report both
     * connected and available.
     */
    public static boolean HasInternetConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) _activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
    }

    public static void rateUsClicked() {
        _activity._rateUsClicked();
    }

    public static native void callBackAdFinished();

    public void _rateUsClicked() {
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                // CrossPromotion.nativeOpened() is called here, as it is before the other external
                // screens this class opens.
                CrossPromotion.nativeOpened();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(M_RATE_LINK));
                startActivityForResult(i, 100);
            }
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A resolution is attempted only when the user asked for a Play Games screen and none is
        // already running; other failures are ignored. For example, with mShowLeaderBoard true and
        // a resolvable error, the flag is set and the resolution starts under 12321.
        if (!_activity.mResolvingError && (_activity.mShowLeaderBoard || _activity.mShowAchievements || _activity.mShowQuests)) {
            CrossPromotion.nativeOpened();
            if (connectionResult.hasResolution()) {
                try {
                    _activity.mResolvingError = true;
                    connectionResult.startResolutionForResult(_activity, 12321);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, the flag is cleared so the next
                    // failure can try again.
                    _activity.mResolvingError = false;
                }
            } else {
                // Show dialog using GooglePlayServicesUtil.getErrorDialog()
                _activity.mResolvingError = true;
                // The flag stays set after the dialog is shown; it is cleared only when a 12321
                // result reaches onActivityResult.
                GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), _activity, 12321).show();
            }
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Game progress is saved each time the client connects.
        googlePlay.progress.Save(_activity.mGoogleApiClient);

        // Only one pending screen opens per connection, with the leaderboard taking precedence
        // over achievements and achievements over quests.
        if (_activity.mShowLeaderBoard) {
            CrossPromotion.nativeOpened();
            googlePlay._showLeaderBoard();
            _activity.mShowLeaderBoard = false;
        } else if (_activity.mShowAchievements) {
            CrossPromotion.nativeOpened();
            googlePlay._showAchievements();
            _activity.mShowAchievements = false;
        } else if (_activity.mShowQuests) {
            CrossPromotion.nativeOpened();
            googlePlay._showQuests();
            _activity.mShowQuests = false;
        }

        // The quest listener is registered on every connection, so completions reach
        // onQuestCompleted.
        Games.Quests.registerQuestUpdateListener(mGoogleApiClient, this);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    // Call when the user is completed a quest
    @Override
    public void onQuestCompleted(Quest quest) {
        // Claim the quest reward and add it to the stored coins

        Games.Quests.claim(mGoogleApiClient, quest.getQuestId(),
                quest.getCurrentMilestone().getMilestoneId());

        // The reward data is read as a UTF-8 JSON object, and only the integer value of its first
        // field is used. For example, a reward of {"coins":50} with 120 coins stored leaves 170
        // coins in preferences.
        String questReward = new String(quest.getCurrentMilestone().getCompletionRewardData(), Charset.forName("UTF-8"));
        ByteArrayInputStream byteInputStream = new ByteArrayInputStream(questReward.getBytes());

        InputStreamReader inputStreamReader = new InputStreamReader(byteInputStream);
        JsonReader reader = new JsonReader(inputStreamReader);

        try {
            reader.beginObject();
            reader.nextName();
            int amount = reader.nextInt();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_activity);
            int am = preferences.getInt("coins", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("coins", am + amount);
            editor.commit();
            reader.endObject();
            reader.close();
        } catch (IOException e) {
            // A read failure before the commit leaves the stored coin count unchanged.
            e.printStackTrace();
        }

    }

    public void _submitScoreForAchieve(int score) {
        // The increment is sent only while the client is connected; otherwise the score is not
        // submitted.
        if (mGoogleApiClient.isConnected())
            Games.Achievements.increment(mGoogleApiClient, getString(R.string.achievement_score_id), score);
    }
    public static void moreGamesClicked() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _activity._moreGamesClicked();
            }
        });
    }

    public void _moreGamesClicked() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A new interstitial is built on each click and shown as soon as it loads.
                final InterstitialAd moreGames = new InterstitialAd(CarnivalActivity._activity);
                moreGames.setAdUnitId(getResources().getString(R.string.more_games_ad_unit_id));
                moreGames.setAdListener(new AdListener() {

                    @Override
                    public void onAdOpened() {
                        // The flag follows the ad's state: it is set on open and cleared on close,
                        // on load failure and when the user leaves the app.
                        _activity.isMoreGamesOpened = true;
                    }

                    @Override
                    public void onAdClosed() {
                        _activity.isMoreGamesOpened = false;
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        _activity.isMoreGamesOpened = false;
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        _activity.isMoreGamesOpened = false;
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdLoaded() {

                        _activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // Showing is skipped if a more-games ad is already open.
                                if (moreGames != null && moreGames.isLoaded() && !_activity.isMoreGamesOpened) {
                                    CrossPromotion.nativeOpened();
                                    moreGames.show();
                                }
                            }
                        });
                    }
                });

                AdRequest adRequest = new AdRequest.Builder().build();
                moreGames.loadAd(adRequest);
            }
        });
    }

    public static void submitLevel(int level) {
        GooglePlayServices._submitLevel(level);
    }

    public static void showLeaderBoard() {
        GooglePlayServices._showLeaderBoard();
    }

    public static void submitScoreForAchieve(int score) {
        _activity._submitScoreForAchieve(score);
    }

    public static void showAchievements() {
        GooglePlayServices.showAchievements();
    }

    public static int getBannerHeight() {
        return _activity._getBannerHeight();
    }

    public int _getBannerHeight() {
        // Pixel height of a smart banner on this device, worked out from the size class without
        // any loaded ad.
        return AdSize.SMART_BANNER.getHeightInPixels(_activity);
    }

    public static void removeAds() {
        _activity._removeAds();
    }

    public void _removeAds() {

        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The banner is disabled and hidden but kept, so a later _showAdPopup can show it
                // again without rebuilding.
                if(_activity.adView != null) {
                    _activity.adView.setEnabled(false);
                    _activity.adView.setVisibility(View.INVISIBLE);
                }
                if(_activity.popUp != null)
                    _activity.popUp.dismiss();
            }

        });

    }

    public static void showAdPopup() {
        _activity._showAdPopup();
    }


    public static void showFullScreenAdPopup() {
        _activity._showFullScreenAdPopup();
    }

    public void _showFullScreenAdPopup(){

        _activity.runOnUiThread(new Runnable() {
            public void run() {
                // Every outcome reaches callBackAdFinished: when the ad closes, when it fails, or
                // at once when nothing is loaded.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            CarnivalActivity.callBackAdFinished();
                        }
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            CarnivalActivity.callBackAdFinished();
                        }
                    });
                    CrossPromotion.nativeOpened();
                    interstitial.show();
                } else{
                    CarnivalActivity.callBackAdFinished();
                }

            }
        });
    }

    public void _showAdPopup() {
        if (adView != null) {
            _activity.runOnUiThread(new Runnable() {
                public void run() {
                    // The popup is built lazily on the first call, and the banner ad is requested
                    // only at that point. Later calls just re-enable the banner and show the popup
                    // again.
                    if (popUp == null) {
                        popUp = new PopupWindow(_activity);

                        popUp.setWidth(320);
                        popUp.setHeight(50);

                        // The window layout mode takes priority over the fixed 320 by 50 size, so
                        // the popup spans the full width and wraps the banner's height.
                        popUp.setWindowLayoutMode(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        popUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        popUp.setClippingEnabled(false);
                        layout = new LinearLayout(_activity);
                        mainLayout = new LinearLayout(_activity);

                        Rect r = new Rect();
                        popUp.getBackground().getPadding(r);

                        // Negative padding cancels the background's padding, so the banner sits
                        // flush inside the popup.
                        layout.setPadding(-r.left, -r.top, -r.right, -r.bottom);

                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, 0);

                        layout.setOrientation(LinearLayout.VERTICAL);

                        layout.addView(adView, params);

                        popUp.setContentView(layout);
                        // An empty mainLayout becomes the activity's content view and serves as
                        // the anchor for showAtLocation.
                        _activity.setContentView(mainLayout, params);

                        AdRequest adRequest = new AdRequest.Builder().build();
                        _activity.adView.loadAd(adRequest);
                    }

                    adView.setEnabled(true);
                    adView.setVisibility(View.VISIBLE);

                    if (mainLayout != null) {
                        // The popup's top is placed one banner height above the bottom of the
                        // decor view; with a 1920-pixel view and a 150-pixel banner, y is 1770.
                        popUp.showAtLocation(mainLayout, Gravity.NO_GRAVITY, 0, _activity.getWindow().getDecorView().getHeight() - AdSize.SMART_BANNER.getHeightInPixels(_activity));
                        popUp.update();
                    }
                }
            });
        }
    }

    /**
     * Must be called on a thread with a Looper. It reposts itself until the decor window is no
     * longer GONE and then shows the popup at the bottom. It depends on popUp and mainLayout,
     * which _showAdPopup creates.
     */
    public void showPopupProgress(final boolean isOnTop) {

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (_activity.getWindow().getDecorView().getWindowVisibility() == View.GONE) {
                    showPopupProgress( isOnTop);
                } else {
                    popUp.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
                    popUp.update();
                }
            }
        });
    }

    public static void loadFullScreenAdPopup() {
        _activity._loadFullScreenAdPopup();
    }

    public void _loadFullScreenAdPopup() {
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                // An ad is loaded only when none is ready, so repeated calls do not replace an
                // interstitial that is already loaded.
                if (interstitial != null && !interstitial.isLoaded()) {
                    interstitial.loadAd(adRequest);
                }
            }
        });
    }

    /**
     * Callback for a dismissed cross-promotion ad; nothing is done here.
     */
    @Override
    public void adDissmissed(PromotionalAd ad) {
    }
}
