/*
 * Callback receiving a command fired on one specific widget.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public interface ItemCommandListener {
  
  void onItemCommand( Command evt, Widget item );
}
