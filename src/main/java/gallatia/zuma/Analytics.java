/*
 * Sends screen, gameplay and purchase events to Firebase Analytics through static helpers. Each
 * helper packs its arguments into a Bundle and logs it on the instance that firebase() looks up
 * for CarnivalActivity._activity. That field must already be assigned before any helper runs.
 */
package gallatia.zuma;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {

    /**
     * The instance is looked up again on every call rather than cached, and the lookup relies on
     * CarnivalActivity.onCreate having assigned _activity.
     */
    private static FirebaseAnalytics firebase() {
        return FirebaseAnalytics.getInstance(CarnivalActivity._activity);
    }

    public static void setUser(String uid) {
        firebase().setUserId(uid);
    }

    public static void trackScreen(String screen_name) {
        Bundle params = new Bundle();
        params.putString("screen_name", screen_name);
        firebase().logEvent("screen_view", params);

    }

    public static void trackEvent(final String category, final String action,
                                  final String label) {
        // Passes 0 as the value, so the three-argument form logs the same keys as the
        // four-argument one.
        trackEvent(category, action, label, 0);

    }

    public static void trackEvent(final String category, final String action,
                                  final String label, int value) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        params.putLong("value", value);
        // The category string becomes the Firebase event name, and action, label and value travel
        // as parameters of that event.
        firebase().logEvent(category, params);

    }

    public static void ecommerceTrans(final String Name, final double Revenue,
                                      final String CurrencyCode) {
        Bundle params = new Bundle();
        params.putString("item_name", Name);
        params.putDouble("value", Revenue);
        params.putString("currency", CurrencyCode);
        firebase().logEvent("purchase", params);

    }

    public static void ecommerceItem(final String Name, final String Sku,
                                     final String Category, final double Price,
                                     final long Quantity, final String CurrencyCode) {
        Bundle params = new Bundle();
        params.putString("item_name", Name);
        params.putString("item_id", Sku);
        params.putString("item_category", Category);
        params.putDouble("price", Price);
        params.putLong("quantity", Quantity);
        params.putString("currency", CurrencyCode);
        firebase().logEvent("item", params);

    }

    public static void firebaseEvent(final String EventName, final String Parms) {
        Bundle params = new Bundle();
        try {
            JSONObject json = new JSONObject(Parms);
            // Copies each top-level key as a string parameter, so '{"level":3}' arrives in the
            // Bundle as level = "3".
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.putString(key, json.getString(key));
            }
        } catch (JSONException e) {
            Log.e("Analytics", "firebaseEvent " + EventName + ": " + Parms, e);
            // On malformed JSON the error is logged and no event is sent, so an event never goes
            // out with partial parameters.
            return;
        }
        firebase().logEvent(EventName, params);
    }
}
