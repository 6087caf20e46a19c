package unnamed;

/**
 * Classifies raw key codes together with their game action.
 */
public interface KeyMapper {
    boolean isClearKey(int c, int gameAction);

    boolean isLeftSoftKey(int c, int gameAction);

    boolean isRightSoftKey(int c, int gameAction);

    boolean isNoOpKey(int c, int gameAction);

    boolean isSoftKey(int c, int gameAction);
}
