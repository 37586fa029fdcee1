package dramebex;

/**
 * Size of one SVG page of the rendered score, as the native engine reports it.
 */
public class SVGPageInfo {
    public float width;
    public float height;

    public SVGPageInfo() {
    }
}
