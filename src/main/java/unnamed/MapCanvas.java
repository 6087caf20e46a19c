/*
 * Full-screen map viewer that reads a tile layout from /mapName/data.d and draws a 3 by 3 block of
 * tile images around the current tile. On top come an optional flag marker for a given N and E
 * position and two lines of speed and date text. The constructor does all setup: it loads mapData,
 * takes the per-level column and row counts, and either locates the marker or picks a middle tile.
 * FIRE steps through zoom levels, and the two soft keys forward the back and zoom commands to the
 * listener given to setCommandListener.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MapCanvas extends Canvas {
    private Command zoomCommand;
    private String mapName;
    private int initialN;
    private int initialE;
    private String speedText;
    private String dateText;
    private String basePath;
    private TileMapConfig mapData;
    private ImageLoader tileLoader;
    private int tileX;
    private int tileY;
    private int width;
    private int height;
    /**
     * Pixel offsets added to every tile position.
     */
    private int panX = 0;
    private int panY = 0;
    /**
     * Screen position of the top-left corner of tile (tileX, tileY).
     */
    int centerX;
    int centerY;
    private int quarterWidth;
    private int quarterHeight;
    private boolean markerVisible = false;
    private final int tileMargin = 4;
    private int markerX;
    private int markerY;
    /**
     * Index into the per-level arrays of mapData; it starts at 0.
     */
    private int level;
    private int[] levelRows;
    private int[] levelCols;
    private Command backCommand;
    private CommandListener listener;

    public MapCanvas(String mapName, int initialN, int initialE, String speed, String date) {
        setFullScreenMode(true);
        init(mapName, initialN, initialE, speed, date);
    }

    private void init(String mapName, int initialN, int initialE, String speed, String date) {
        this.mapName = mapName;
        this.initialN = initialN;
        this.initialE = initialE;
        this.speedText = speed;
        this.dateText = date;
        this.backCommand = new Command("بازگشت", Command.BACK, 1); //$NON-NLS-1$
        addCommand(this.backCommand);
        this.zoomCommand = new Command("زوم", Command.SCREEN, 0); //$NON-NLS-1$
        addCommand(this.zoomCommand);
        this.width = getWidth();
        this.height = getHeight();
        this.quarterWidth = this.width / 4;
        this.quarterHeight = this.height / 4;
        // Tiles and data.d are looked up under this resource folder, e.g. /city/ for mapName city.
        this.basePath = new StringBuffer().append("/").append(mapName).append("/").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        this.tileLoader = new ImageLoader();
        this.tileLoader.setBaseUrl(this.basePath);
        loadData();
        this.levelCols = this.mapData.getCols();
        this.levelRows = this.mapData.getRows();
        if (this.mapData.isZoomEnabled()) {
            this.level = 0;
        }
        // A negative N or E means no position. The marker stays hidden and the view starts near
        // the middle tile: 4 columns give tileX 1. centerX stays 0, so that tile's corner sits at
        // the screen's top-left.
        if (initialN > -1 && initialE > -1) {
            locate();
        } else {
            this.tileX = (this.mapData.getCols()[this.level] / 2) - 1;
            this.tileY = (this.mapData.getRows()[this.level] / 2) - 1;
        }
    }

    private void loadData() {
        this.mapData = new TileMapConfig();
        // A missing or unreadable data.d is only printed; init then goes on with the TileMapConfig
        // as constructed.
        try {
            AttributeSource attrs = AttributeSource.open(new StringBuffer().append(this.basePath).append("data.d").toString()); //$NON-NLS-1$
            this.mapData.load(attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the position to pixels on the current level, splits that into a tile index and an
     * offset inside the tile, then places the tile so the marker lands at screen center. initialN
     * is checked against the N bounds and initialE against the E bounds. Rows count from the top,
     * so Y uses TopRightN minus initialN. Example: 4 columns of 256 px, E from 0 to 1000 and
     * initialE 500 give pixel 512, tileX 2, offset 0.
     */
    private void locate() {
        // Outside the bounds nothing changes: the marker stays as it was, and tileX and tileY keep
        // their values.
        if (this.initialN >= this.mapData.getBottomLeftN() && this.initialN <= this.mapData.getTopRightN()
                && this.initialE >= this.mapData.getBottomLeftE() && this.initialE <= this.mapData.getTopRightE()) {
            this.markerX = (this.mapData.getCols()[this.level] * this.mapData.getImageWidths()[this.level]
                    * (this.initialE - this.mapData.getBottomLeftE()))
                    / (this.mapData.getTopRightE() - this.mapData.getBottomLeftE());
            this.markerY = (this.mapData.getRows()[this.level] * this.mapData.getImageHeights()[this.level]
                    * (this.mapData.getTopRightN() - this.initialN))
                    / (this.mapData.getTopRightN() - this.mapData.getBottomLeftN());
            this.tileX = this.markerX / this.mapData.getImageWidths()[this.level];
            this.markerX = this.markerX % this.mapData.getImageWidths()[this.level];
            this.tileY = this.markerY / this.mapData.getImageHeights()[this.level];
            this.markerY = this.markerY % this.mapData.getImageHeights()[this.level];
            // centerX and centerY place the tile so the in-tile offset meets screen center. Adding
            // them turns markerX and markerY into screen coordinates for drawMarker.
            this.centerX = (this.width / 2) - this.markerX;
            this.centerY = (this.height / 2) - this.markerY;
            this.markerX += this.centerX;
            this.markerY += this.centerY;
            this.markerVisible = true;
        }
    }

    protected void paint(Graphics g) {
        drawBackground(g);
        drawTiles(g);
        if (this.markerVisible) {
            drawMarker(g);
        }
        drawInfo(g);
    }

    private void drawBackground(Graphics g) {
    }

    private void drawTiles(Graphics g) {
        // A new mutable image, which MIDP creates filled white, is drawn over the whole screen
        // first, covering the previous frame.
        g.drawImage(Image.createImage(getWidth(), getHeight()), 0, 0, Graphics.TOP | Graphics.LEFT);
        try {
            int th = this.mapData.getImageHeights()[this.level];
            int tw = this.mapData.getImageWidths()[this.level];
            // Covers rows and columns -1 to 1 around the current tile, each placed one tile size
            // away from centerX and centerY. Indices below 0 are skipped and a null image is not
            // drawn, so those spots show the white backdrop.
            for (int y = -1; y < 2; y++) {
                int i = this.panY + this.centerY + (y * th);
                for (int x = -1; x < 2; x++) {
                    if (this.tileX + x >= 0 && this.tileY + y >= 0) {
                        int j = this.panX + this.centerX + (x * tw);
                        String tile = tileName(this.tileY + y, this.tileX + x);
                        Image img = this.tileLoader.loadImage(tile);
                        if (img != null) {
                            g.drawImage(img, j, i, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawMarker(Graphics g) {
        try {
            // The flag is loaded from /flag.png on every paint, with its top-left at markerX,
            // markerY.
            g.drawImage(Image.createImage("/flag.png"), this.markerX, this.markerY, Graphics.TOP | Graphics.LEFT); //$NON-NLS-1$
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void drawInfo(Graphics g) {
        g.drawString(new StringBuffer().append("سرعت ").append(this.speedText).append(" کیلومتر").toString(), 10, 10, Graphics.TOP | Graphics.LEFT); //$NON-NLS-1$ //$NON-NLS-2$
        // The date line sits 70 px above the bottom edge.
        g.drawString(new StringBuffer().append("تاریخ و ساعت: ").append(this.dateText).append("").toString(), 10, this.height - 70, Graphics.TOP | Graphics.LEFT); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * The path is level/RRCC.png under basePath; e.g. level 1, row 3, column 12 gives 1/0312.png.
     */
    private String tileName(int y, int x) {
        return new StringBuffer().append(this.level).append("/").append(twoDigit(y)).append(twoDigit(x)).append(".png").toString(); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public void setCommandListener(CommandListener l) {
        super.setCommandListener(l);
        this.listener = l;
    }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        switch (action) {
            // FIRE cycles the zoom level.
            case FIRE:
                changeLevel();
                break;
        }
        // A full-screen canvas shows no commands: the soft keys (-6 left, -7 right, when the key is
        // no direction, as BaseScreen tells them) hand on the back and zoom commands.
        if ((keyCode == -6 || keyCode == -7) && this.listener != null
                && action != UP && action != DOWN && action != LEFT && action != RIGHT) {
            this.listener.commandAction(keyCode == -6 ? this.backCommand : this.zoomCommand, this);
        }
    }

    public void changeLevel() {
        if (this.mapData.isZoomEnabled()) {
            // After the last level it wraps back to 0.
            if (this.level + 1 < this.mapData.getZoomLevels()) {
                this.level++;
            } else {
                this.level = 0;
            }
            // With a marker, the tile is found again from the position; without one, the tile
            // indices are scaled to the new grid.
            if (this.markerVisible) {
                locate();
            } else {
                rescaleCoords();
            }
            repaint();
        }
    }

    private void rescaleCoords() {
        if (this.level == 0) {
            // changeLevel reaches level 0 only by wrapping from the last level, so indices shrink
            // by the ratio between those two. Example: with columns 2, 4 and 8, tileX 6 becomes 1
            // at level 0, and tileX 3 becomes 6 going from level 1 to 2.
            int scaleX = this.mapData.getCols()[this.mapData.getZoomLevels() - 1] / this.mapData.getCols()[this.level];
            int scaleY = this.mapData.getRows()[this.mapData.getZoomLevels() - 1] / this.mapData.getRows()[this.level];
            this.tileX /= scaleX;
            this.tileY /= scaleY;
            return;
        }
        int scaleX = this.mapData.getCols()[this.level] / this.mapData.getCols()[this.level - 1];
        int scaleY = this.mapData.getRows()[this.level] / this.mapData.getRows()[this.level - 1];
        this.tileX *= scaleX;
        this.tileY *= scaleY;
    }

    private String twoDigit(int n) {
        // Pads 0 to 9 to two digits, so 7 becomes 07; 10 and up print as they are.
        if (n < 10) {
            return new StringBuffer().append("0").append(n).toString(); //$NON-NLS-1$
        }
        return new StringBuffer().append("").append(n).toString(); //$NON-NLS-1$
    }

    public Command getBackCommand() {
        return this.backCommand;
    }

    public Command getZoomCommand() {
        return this.zoomCommand;
    }

}
