/*
 * Receives BillingHelper's nb result and nd list, only on status 0 with a list present.
 */
package unnamed;

import java.util.List;

public interface DetailsCallback {
    void onDetailsLoaded(nb billingResult,List<nd> skuDetailsList);
}
