package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what a toolkit screen shows, from the test side of package unnamed: the text of each item
 * (a menu's entries, a form's labels and fields, an alert's message), top to bottom.
 */
public final class Screens {
    private Screens() {
    }

    public static List<String> texts(Object screen) {
        List<String> texts = new ArrayList<>();
        Widget[] items = ((BaseScreen) screen).itemList.getItemArray();
        for (int i = 0; i < items.length; i++) {
            texts.add(items[i] instanceof TextLabel ? ((TextLabel) items[i]).text : null);
        }
        return texts;
    }
}
