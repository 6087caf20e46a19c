package unnamed;

import javax.microedition.lcdui.Image;

/**
 * One entry of ImageCache.
 */
public class CachedImage {
    private Image image;

    public Image getImage() {
        return image;
    }
}
