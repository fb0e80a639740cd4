package unnamed;

/** Stand-in for the Play billing library's connection listener (not served here). */
public interface na {
    void a();

    void a(nb billingResult);
}
