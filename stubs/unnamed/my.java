package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Play billing library's client (not served here), under the obfuscated name
 * that BillingHelper calls. It answers unpaid: the connection sets up and no product is owned,
 * unless a test's own call to {@link #setOwnedForTest} gives it some.
 */
public class my {
    private static final List<String> owned = new ArrayList<>();
    private boolean connected;

    public static Builder a(Context context) {
        return new Builder();
    }

    /** For tests only: every client from now on reports these in-app products, and no others, as owned. */
    public static void setOwnedForTest(String... productIds) {
        owned.clear();
        owned.addAll(Arrays.asList(productIds));
    }

    public boolean a() {
        return connected;
    }

    /**
     * Calls the listener with code 0 before returning, so setup finishes synchronously, while the
     * Play billing client reports setup later, on its own.
     */
    public void a(na listener) {
        connected = true;
        listener.a(new nb(0, "OK"));
    }

    public void a(String type, ng listener) {
        List<nf> purchases = new ArrayList<>();
        if ("inapp".equals(type)) {
            for (String productId : owned) {
                purchases.add(new nf(productId));
            }
        }
        listener.a(new nb(0, "OK"), purchases);
    }

    /** No purchase flow is ever started, so the purchases-updated listener is never called. */
    public static class Builder {
        public Builder a(nh listener) {
            return this;
        }

        public Builder a() {
            return this;
        }

        public my b() {
            return new my();
        }
    }
}
