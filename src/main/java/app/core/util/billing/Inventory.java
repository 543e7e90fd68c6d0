/*
 * Maps each SKU to its parsed purchase; getPurchase returns null both for a missing SKU and for an
 * entry not in the purchased state.
 */
package app.core.util.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    public final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        Purchase purchase = purchases.get(sku);
        if (purchase == null || !purchase.purchased) {
            return null;
        }
        return purchase;
    }
}
