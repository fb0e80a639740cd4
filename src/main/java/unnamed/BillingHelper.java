/*
 * Wraps the my instance built in the constructor, with this object registered as its nh listener.
 * queryInAppPurchases stores its callback, then runs an "inapp" query at once when the instance's
 * a() reports true. Otherwise it hands the query to startConnection, which runs it only after a
 * status of 0 and reports an error to the stored callback in any other case. Query results go to
 * the PurchaseCallback; results delivered to the nh method a go to the DetailsCallback given to
 * the constructor.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.List;

public class BillingHelper implements nh {
    public my billingClient;
    public PurchaseCallback callback;
    private DetailsCallback detailsCallback;
    private Activity activity;

    public BillingHelper(Activity activity, DetailsCallback detailsCallback) {
        this.activity = activity;
        this.detailsCallback = detailsCallback;
        billingClient = my.a(this.activity)
                .a(this)
                .a()
                .b();
    }

    /**
     * onSuccess runs only for a non-null result whose a() is 0. Otherwise the text from b(), or
     * "no response" for a null result, goes to callback, so callback must be set before a
     * connection is started, as queryInAppPurchases does.
     */
    private void startConnection(final Runnable onSuccess) {
        billingClient.a(new na() {
            @Override
            public void a() {
            }

            @SuppressLint("WrongConstant")
            @Override
            public void a(final nb billingResult) {
                if (billingResult != null && billingResult.a() == 0) {
                    onSuccess.run();
                    return;
                }
                callback.onPurchaseError(billingResult != null ? billingResult.b() : "no response");
            }
        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public void a(nb billingResult, final List<nd> purchases) {
        // Only a status of 0 with a non-null list reaches detailsCallback; other results are
        // dropped without notice.
        if (billingResult != null && billingResult.a() == 0
                && purchases != null) {
            detailsCallback.onDetailsLoaded(billingResult,purchases);
        }
    }

    public void queryInAppPurchases(final PurchaseCallback purchaseCallback) {
        // Kept in a field so that a failed connection in startConnection can report through the
        // same callback.
        callback = purchaseCallback;
        Runnable executeQuery = new Runnable() {
            @Override
            public void run() {
                billingClient.a("inapp", new ng() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void a(nb billingResult, List<nf> purchasesList) {
                        // A result with a non-zero status or a null list is not passed on, so
                        // purchaseCallback hears nothing in that case.
                        if (billingResult != null && billingResult.a() == 0
                                && purchasesList != null) {
                            purchaseCallback.onPurchasesLoaded(billingResult, purchasesList);
                        }
                    }
                });
            }
        };

        // start execution by trying startConnection or executing executeQuery directly
        if (billingClient != null && billingClient.a() ) { // check connection
            executeQuery.run();
        } else {
            startConnection(executeQuery);
        }
    }
}
