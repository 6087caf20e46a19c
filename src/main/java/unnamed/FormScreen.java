/*
 * Concrete BaseScreen whose content is always an item list, since it passes hasContent true.
 * Widgets are appended from the constructor array or through the add methods.
 */
package unnamed;

// مخصوص دکمه ها، لیستها، و متن هایی که اطلاعانی را به کاربر میدهند
public class FormScreen extends BaseScreen {
    public FormScreen(String title, ItemSpec style) {
        this(title,null,style);
    }

    public FormScreen(String title, Widget[] items, ItemSpec style) {
        super(title,style,true);
        if (items != null) {
            for (int i = 0; i < items.length; ++i) {
                Widget item = items[i];
                itemList.addItem(item);
            }
        }
    }

    public int addItem(Widget item) {
        return addItemWithStyle(item,null);
    }

    /**
     * Returns the new widget's index in the list. The optional style is applied after adding, and
     * a repaint happens only while the screen is shown.
     */
    public int addItemWithStyle(Widget item, ItemSpec style) {
        item.screen = this;
        itemList.addItem(item);
        if (style != null) {
            item.loadStyle(style);
        }
        if (this.isShown()) {
            this.repaint();
        }
        return itemList.size() - 1;
    }

    public int addText(String text) {
        return addItemWithStyle(new TextLabel(null,text),null);
    }
    /**
     * Title used by relayout when no style is given.
     */
    protected String getDefaultTitle() {
        return "form";
    }

}
