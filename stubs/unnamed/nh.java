package unnamed;

import java.util.List;

/** Stand-in for the Play billing library's purchases-updated listener (not served here). */
public interface nh {
    void a(nb billingResult, List<nd> purchases);
}
