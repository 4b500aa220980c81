/*
 * Looks up store prices for the product ids in R.array.product_ids through CarnivalActivity's
 * billing service, and declares the native purchase callback. GetAllPrices swaps in a fresh array
 * sized to the ids before it queries. A missing service, a failed call or an unpriced id therefore
 * leaves null in a slot rather than an older price.
 */
package gallatia.zuma;

import android.os.Bundle;
import android.os.RemoteException;

import com.appsuit.gallatia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchases {

    public static IabHelper mHelper;
    // The price of each product of R.array.product_ids, at its index, for the engine to read
    public static String[] prices = new String[0];

    public InAppPurchases() {
        mHelper = new IabHelper();
    }

    public static native void callBackPurchaseSuccess(int bought, int failed);

    public void GetAllPrices() {
        String[] ids = CarnivalActivity._activity.getResources().getStringArray(R.array.product_ids);
        List<String> idList = Arrays.asList(ids);
        String[] found = new String[ids.length];
        prices = found;
        if (CarnivalActivity.mService == null)
            return;

        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(idList));
        try {
            Bundle details = CarnivalActivity.mService.getSkuDetails(3, CarnivalActivity._activity.getPackageName(), "inapp", query);
            if (details.getInt("RESPONSE_CODE") != 0)
                return;
            for (String detail : details.getStringArrayList("DETAILS_LIST")) {
                JSONObject product = new JSONObject(detail);
                // Each price goes to its id's index in product_ids, so the order follows the
                // resource, not the store's answer.
                found[idList.indexOf(product.getString("productId"))] = product.getString("price");
            }
        } catch (RemoteException | JSONException e) {
            // Prices written before a failure stay in the array.
            e.printStackTrace();
        }
    }
}
