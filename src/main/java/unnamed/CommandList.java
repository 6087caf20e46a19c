package unnamed;

import java.util.Vector;

/**
 * A small list of objects (commands, widgets) that hands out snapshots, so callers can iterate
 * while the list changes.
 */
public class CommandList {
    private final Vector items;

    public CommandList() {
        this(4);
    }

    public CommandList(int capacity) {
        items = new Vector(capacity);
    }

    public void add(Object o) {
        items.addElement(o);
    }

    public boolean remove(Object o) {
        return items.removeElement(o);
    }

    public boolean contains(Object o) {
        return items.contains(o);
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.removeAllElements();
    }

    public Object[] toArray() {
        Object[] copy = new Object[items.size()];
        items.copyInto(copy);
        return copy;
    }
}
