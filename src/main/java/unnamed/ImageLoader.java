/*
 * Resolves an image by name. A cache hit is returned as is; otherwise the name is appended to
 * baseUrl and loaded with Image.createImage. A failed load yields null, and loaded images are not
 * added to the cache.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImageLoader {
  private ImageCache cache;
  private String baseUrl;

  public ImageLoader() {
    initCache();
  }

  private void initCache() {
    cache = new ImageCache(25);
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public Image loadImage(String src) {
    Image image = null;
    CachedImage cached = cache.getEntry( src );
    if (cached != null) {
      image = cached.getImage();
    } else {
      // A null baseUrl is appended as the text null.
      String urlString = (new StringBuffer())
          .append( baseUrl ).append( src )
          .toString();
      try {
        image = Image.createImage( urlString );
      } catch( IOException e ) {
        // ignore
      }
    }
    return image;
  }
}
