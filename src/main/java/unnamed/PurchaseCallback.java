/*
 * Receives BillingHelper purchase query results, or error text when a connection fails.
 */
package unnamed;

import java.util.List;

public interface PurchaseCallback {
    void onPurchasesLoaded(nb b, List<nf> purchasesList);
    void onPurchaseError(String error);
}
