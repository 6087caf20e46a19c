package unnamed;

/**
 * The description of a tile map, read from its data.d. The bounds are in degrees times 100, the
 * units of RecordCodec.toFixedPoint(..., 2). The lists hold one value per zoom level, level 0
 * first:
 * <pre>
 * bottomLeftN=2500
 * bottomLeftE=4400
 * topRightN=4000
 * topRightE=6350
 * zoom=true
 * zoomLevels=2
 * cols=2,4
 * rows=2,4
 * imageWidths=128,128
 * imageHeights=128,128
 * </pre>
 * A missing key makes load throw (NullPointerException or NumberFormatException).
 */
public class TileMapConfig {
    private int[] cols;
    private int[] rows;
    private int[] imageWidths;
    private int[] imageHeights;
    private boolean zoomEnabled;
    private int zoomLevels;
    private int bottomLeftN;
    private int bottomLeftE;
    private int topRightN;
    private int topRightE;

    public void load(AttributeSource attrs) {
        bottomLeftN = Integer.parseInt(attrs.get("bottomLeftN"));
        bottomLeftE = Integer.parseInt(attrs.get("bottomLeftE"));
        topRightN = Integer.parseInt(attrs.get("topRightN"));
        topRightE = Integer.parseInt(attrs.get("topRightE"));
        zoomEnabled = attrs.get("zoom").equals("true");
        zoomLevels = Integer.parseInt(attrs.get("zoomLevels"));
        cols = parseList(attrs.get("cols"));
        rows = parseList(attrs.get("rows"));
        imageWidths = parseList(attrs.get("imageWidths"));
        imageHeights = parseList(attrs.get("imageHeights"));
    }

    /**
     * "2,4" gives {2, 4}.
     */
    private static int[] parseList(String text) {
        int count = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ',') {
                count++;
            }
        }
        int[] result = new int[count];
        int start = 0;
        for (int i = 0; i < count; i++) {
            int end = text.indexOf(',', start);
            if (end < 0) {
                end = text.length();
            }
            result[i] = Integer.parseInt(text.substring(start, end).trim());
            start = end + 1;
        }
        return result;
    }

    public int[] getCols() {
        return cols;
    }

    public int[] getRows() {
        return rows;
    }

    public int[] getImageWidths() {
        return imageWidths;
    }

    public int[] getImageHeights() {
        return imageHeights;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public int getZoomLevels() {
        return zoomLevels;
    }

    public int getBottomLeftN() {
        return bottomLeftN;
    }

    public int getBottomLeftE() {
        return bottomLeftE;
    }

    public int getTopRightN() {
        return topRightN;
    }

    public int getTopRightE() {
        return topRightE;
    }
}
