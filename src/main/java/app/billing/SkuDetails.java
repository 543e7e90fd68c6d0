/*
 * Holds one product's raw JSON text and its "productId" field, parsed once when the object is
 * built; toString puts a label in front of the stored JSON.
 */
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

import app.messages.MessageBuilders;

public class SkuDetails {
    public final String productId;
    public final String json;

    /**
     * Malformed JSON throws JSONException out of the constructor; a missing "productId" key gives
     * an empty string rather than null, as org.json optString does.
     */
    public SkuDetails(String productId, String jsonDetails) throws JSONException {
        this.json = jsonDetails;
        JSONObject jsonObject = new JSONObject(this.json);
        this.productId = jsonObject.optString("productId");
        jsonObject.optString("type");
        jsonObject.optString("price");
        jsonObject.optLong("price_amount_micros");
        jsonObject.optString("price_currency_code");
        jsonObject.optString("title");
        jsonObject.optString("description");
    }

    @Override
	public String toString() {
        return MessageBuilders.newBuilderFrom("SkuDetails:").append(this.json).toString();
    }
}
