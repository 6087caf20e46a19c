/*
 * Callback that receives the widget on which an action happened.
 */
package unnamed;

public interface Listener {
    void onAction(Widget widget);
}
