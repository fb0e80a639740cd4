package unnamed;

/** Stand-in for the Play billing library's purchase from a purchase flow (not served here). */
public class nd {
}
