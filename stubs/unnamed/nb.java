package unnamed;

/** Stand-in for the Play billing library's result (not served here): a response code, 0 is OK. */
public class nb {
    private final int responseCode;
    private final String debugMessage;

    public nb(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int a() {
        return responseCode;
    }

    public String b() {
        return debugMessage;
    }
}
