package unnamed;

/** Stand-in for the Play billing library's owned purchase record (not served here). */
public class nf {
    private final String productId;

    public nf(String productId) {
        this.productId = productId;
    }

    public String a() {
        return productId;
    }
}
