package unnamed;

/**
 * A colour held by reference, so styles that share one instance share its value.
 */
public class IntValueRef {
    public int value;

    /**
     * The flag is accepted for the styles' argument lists and has no effect here.
     */
    public IntValueRef(int value, boolean flag) {
        this.value = value;
    }
}
