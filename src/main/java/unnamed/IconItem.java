/*
 * Paints a text label with an optional image beside, above or below the text, or horizontally
 * centred, chosen by alignment. layout measures the image, folds the gap into the icon size, sizes
 * the text around it, and leaves the icon offset and any text shift in fields that paint then
 * applies. setIcon, setIconWithStyle and loadStyle (key 7) change the image or the placement, and
 * both setters call invalidateLayout.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class IconItem extends TextLabel {

    protected Image icon;
    protected int alignment = Graphics.LEFT;
    /**
     * After layout, iconWidth includes spacingX for side placement and iconHeight includes
     * spacingY otherwise, so paint steps past both icon and gap with one addition.
     */
    protected int iconHeight;
    protected int iconWidth;
    /**
     * Downward offset of the text when a side icon is taller than the text; zero in every other
     * case.
     */
    protected int iconShift;
    protected boolean showText = true;
    protected int iconX;
    protected int iconY;

    public IconItem( String text, Image image, ItemSpec style ) {
        this( null, text, image, style );
    }

    /**
     * A null image leaves icon null, so layout and paint behave exactly like TextLabel.
     */
    public IconItem( String name, String text, Image image, ItemSpec style ) {
        super( name, text, 1, style );
        if( image != null ) {
            setIcon( image );
        }
    }

    protected String getTagName() {
        return "icon";
    }

    /**
     * Without an icon, layout is plain TextLabel layout. For left and right placement the icon
     * width includes spacingX, so the gap is counted once in width.
     */
    protected void layout( int firstLineWidth, int maxWidth ) {
        if( icon == null ) {
            super.layout( firstLineWidth, maxWidth );
        } else {
            iconWidth = icon.getWidth();
            iconHeight = icon.getHeight();
            int x = 0;
            int y = 0;
            if( alignment == Graphics.LEFT || alignment == Graphics.RIGHT ) {
                iconWidth += spacingX;
                firstLineWidth -= iconWidth;
                int textMaxWidth = maxWidth - iconWidth;

                if( showText ) {
                    super.layout( firstLineWidth, textMaxWidth );
                } else {
                    // Icon only: height equals iconHeight, so neither height branch below applies
                    // and iconShift ends at 0.
                    width = 0;
                    height = iconHeight;
                }
                // Icon taller than text: the text is pushed down by iconShift, centred by default.
                // Example: icon 20 high, text 12 high, no vertical anchor gives iconShift 4 and
                // height 20.
                if( iconHeight > height ) {
                    int vAlign = ( anchor & ( Graphics.TOP | Graphics.BOTTOM ) );
                    if( vAlign == ( Graphics.TOP | Graphics.BOTTOM ) || vAlign == 0 ) {
                        iconShift = ( iconHeight - height ) / 2;
                    } else if( vAlign == Graphics.BOTTOM ) {
                        iconShift = iconHeight - height;
                    } else {
                        iconShift = 0;
                    }
                    height = iconHeight;
                } else if( height > iconHeight ) {
                    iconShift = 0;
                    int vAlign = ( anchor & ( Graphics.TOP | Graphics.BOTTOM ) );
                    if( vAlign == ( Graphics.TOP | Graphics.BOTTOM ) || vAlign == 0 ) {
                        y = ( height - iconHeight ) / 2;
                    } else if( vAlign == Graphics.BOTTOM ) {
                        y = height - iconHeight;
                    }
                } else {
                    iconShift = 0;
                }
                // With a fixed width, right placement spans the whole reduced first line, so the
                // icon sits at the far edge once iconWidth is added.
                if( fixedWidth && ( alignment == Graphics.RIGHT ) ) {
                    width = firstLineWidth;
                }
                width += iconWidth;
            } else {
                // Stacked placement: spacingY is folded into iconHeight, so the gap enters
                // height with the icon.
                iconHeight += spacingY;
                if( showText ) {
                    super.layout( firstLineWidth, maxWidth );
                } else {
                    width = 0;
                    height = 0;
                }
                // Example: text 12 high, image 16 high, spacingY 2 gives iconHeight 18 and height
                // 30; a BOTTOM icon then gets y 12, directly under the text with the gap below it.
                height += iconHeight;
                if( iconWidth > width ) {
                    width = iconWidth;
                }
            }
            if( alignment != Graphics.LEFT ) {
                if( alignment == Graphics.RIGHT ) {
                    x = firstLineWidth;
                } else {
                    if( fixedWidth ) {
                        // Example: firstLineWidth 120 and iconWidth 20 give x 50.
                        x = ( firstLineWidth - iconWidth ) >> 1;
                    } else {
                        x = ( width - iconWidth ) >> 1;
                    }
                    if( alignment == Graphics.BOTTOM ) {
                        y += height - iconHeight;
                    }
                }
            }
            iconX = x;
            iconY = y;
        }
    }

    public void paint( int x, int y, int left, int right, Graphics g ) {
        if( icon != null ) {
            // iconX and iconY are offsets from the origin (x, y) computed by layout, so layout
            // must run before paint.
            g.drawImage( icon, x + iconX, y + iconY, Graphics.TOP | Graphics.LEFT );
            // Left placement moves both the text origin and its left bound past the icon and its
            // gap.
            if( alignment == Graphics.LEFT ) {
                x += iconWidth;
                left += iconWidth;
                y += iconShift;
            } else if( alignment == Graphics.RIGHT ) {
                right -= iconWidth;
                y += iconShift;
            } else if( alignment == Graphics.TOP ) {
                y += iconHeight;
            }
        }
        if( showText ) {
            super.paint( x, y, left, right, g );
        }
    }

    public void loadStyle( ItemSpec data ) {
        super.loadStyle( data );
        // Codes 0 to 4 select a placement; any other value leaves alignment as it was.
        // Theme.listItem stores 1 here, which selects RIGHT.
        Integer alignmentRef = data.getIntValue( 7 );
        if( alignmentRef != null ) {
            switch( alignmentRef.intValue() ) {
                case 0:
                    alignment = Graphics.LEFT;
                    break;
                case 1:
                    alignment = Graphics.RIGHT;
                    break;
                case 2:
                    alignment = Graphics.TOP;
                    break;
                case 3:
                    alignment = Graphics.BOTTOM;
                    break;
                case 4:
                    alignment = Graphics.HCENTER | Graphics.VCENTER;
                    break;
            }
        }
    }

    public void setIcon( Image image ) {
        setIconWithStyle( image, null );
    }

    public void setIconWithStyle( Image image, ItemSpec style ) {
        if( style != null ) {
            loadStyle( style );
        }
        icon = image;
        invalidateLayout();
    }
}
