package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Renderer {
  public int weight = 1; 

  /**
   * Paints at the given position and size.
   */
  public abstract void paint( int x, int y, int width, int height,
      Graphics g );

  /**
   * When visible, marks the item's area in the clip for repainting, or the
   * whole screen when no item is given.
   */
  public void render( BaseScreen screen, Widget item, long frameTime, ClipContext clip ) {
    if(isVisible()){
      if(item != null){
        clip.restrict(item.posX, item.posY, item.width, item.height);
      }else{
        clip.restrict( 0, 0, screen.getWidth(), screen.getScreenHeight() );
      }
    }
  }

  /**
   * Defaults to false, so render paints nothing until a subclass returns true.
   */
  public boolean isVisible(){
    return false;
  }

  public void onAttach() {
  }

  public void onDetach() {
  }
}
