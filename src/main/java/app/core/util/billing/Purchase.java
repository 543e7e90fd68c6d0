/*
 * Parses one purchase JSON record; a missing productId gives an empty SKU, a missing purchaseTime
 * gives 0, and a missing purchaseState reads as -1, so not purchased.
 */
package app.core.util.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public final String sku;
    public final long purchaseTime;
    public final boolean purchased;

    public Purchase(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        this.sku = jsonObject.optString("productId");
        this.purchaseTime = jsonObject.optLong("purchaseTime");
        // purchaseState: 0 purchased, 1 canceled, 2 refunded
        this.purchased = jsonObject.optInt("purchaseState", -1) == 0;
    }
}
