/*
 * Forwards every LCDUI command to its BaseScreen's handleCommand and drops the Displayable that
 * raised it.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

class ScreenCommandAdapter
  implements CommandListener
{
  private final BaseScreen screen;

  ScreenCommandAdapter( BaseScreen screen ) {
    this.screen = screen;
  }
  
  public void commandAction( Command evt, Displayable s ) {
    screen.handleCommand( evt );
  }
}
