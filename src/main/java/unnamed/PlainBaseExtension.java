/*
 * Subclass of yi that adds nothing; its constructor only runs the inherited no-argument one.
 */
package unnamed;

public class PlainBaseExtension extends yi {
    public PlainBaseExtension() {
    }
}
