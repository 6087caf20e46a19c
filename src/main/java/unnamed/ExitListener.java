package unnamed;

/**
 * Told by BaseScreen.close, at most once per key press, that the screen handled a key.
 */
public interface ExitListener {
    void onExit(BaseScreen screen);
}
