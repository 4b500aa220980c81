/*
 * Turns the result of a purchase screen into one engine callback, until dispose() is called.
 */
package gallatia.zuma;

import android.app.Activity;
import android.content.Intent;

public class IabHelper {

    public static final int RC_REQUEST = 10001;
    private boolean mDisposed = false;

    // Tells the engine callBackPurchaseSuccess(bought, failed) for a purchase
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false lets the caller pass other request codes on.
        if (mDisposed || requestCode != RC_REQUEST)
            return false;

        // A missing RESPONSE_CODE reads as 0, and any other missing part counts as failed; a code
        // of 7 gives (0, 1).
        boolean bought = resultCode == Activity.RESULT_OK && data != null
                && data.getIntExtra("RESPONSE_CODE", 0) == 0
                && data.getStringExtra("INAPP_PURCHASE_DATA") != null;
        InAppPurchases.callBackPurchaseSuccess(bought ? 1 : 0, bought ? 0 : 1);
        return true;
    }

    public void dispose() {
        mDisposed = true;
    }
}
