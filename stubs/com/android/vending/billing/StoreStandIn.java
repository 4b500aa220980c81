// Stand-in for the store's billing service: it prices the catalogue its creator gives and sells nothing.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class StoreStandIn extends IInAppBillingService.Stub {

    private final Map<String, String> prices;

    public StoreStandIn(Map<String, String> prices) {
        this.prices = prices;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        Bundle answer = new Bundle();
        ArrayList<String> ids = skusBundle.getStringArrayList("ITEM_ID_LIST");
        if (ids == null || !"inapp".equals(type)) {
            answer.putInt("RESPONSE_CODE", 5);
            return answer;
        }
        ArrayList<String> details = new ArrayList<>();
        for (String id : ids) {
            if (prices.containsKey(id))
                details.add(new JSONObject(Map.of("productId", id, "price", prices.get(id))).toString());
        }
        answer.putInt("RESPONSE_CODE", 0);
        // The details hold only productId and price, whereas the store's own JSON also has title,
        // description and type.
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }
}
