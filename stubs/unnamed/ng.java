package unnamed;

import java.util.List;

/** Stand-in for the Play billing library's owned-purchases listener (not served here). */
public interface ng {
    void a(nb billingResult, List<nf> purchases);
}
