/*
 * Groups ze and zd values for the title, body, caption and hint roles behind read-only getters,
 * and holds one shared static instance of each type.
 */
package unnamed;

public class ThemeTypography {

    private ze titleShape;
    private ze bodyShape;
    private ze captionShape;
    private ze hintShape;
    private zd titleStyle;
    private zd bodyStyle;
    private zd captionStyle;
    private zd hintStyle;

    private final static ze defaultShape = new ze();
    private final static zd defaultStyle = new zd();

    public zd getTitleStyle() {
        return titleStyle;
    }

    public zd getBodyStyle() {
        return bodyStyle;
    }

    public zd getCaptionStyle() {
        return captionStyle;
    }

    public zd getHintStyle() {
        return hintStyle;
    }

    public ze getTitleShape() {
        return titleShape;
    }

    public ze getBodyShape() {
        return bodyShape;
    }

    public ze getCaptionShape() {
        return captionShape;
    }

    public ze getHintShape() {
        return hintShape;
    }
}
