package unnamed;

/** Stand-in for a library class known only by its obfuscated name; only its constructor is called. */
public class yi {
}
