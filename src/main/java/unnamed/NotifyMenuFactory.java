package unnamed;

import javax.microedition.lcdui.Choice;

/**
 * The MIDlet's notifyMenu switch reads the selected index, so the entries stand in the order of its
 * cases, the last one being back. Each is named by the title the MIDlet logs for the command it
 * sends, or by the title of the form it opens.
 */
public class NotifyMenuFactory extends BaseScreen2 {
    private Menu menu;

    public NotifyMenuFactory() {
        buildMenu();
    }

    /**
     * Entries are appended in display order. The select command is set on the menu, and back is
     * added as an ordinary command.
     */
    private void buildMenu() {
        this.menu = new Menu("مدیریت GPS و مکان یابی", Choice.IMPLICIT); //$NON-NLS-1$

        this.menu.addItem("تعیین موقعیت خودرو", null); //$NON-NLS-1$
        this.menu.addItem("تعريف كردن بازه زماني ارسال پياپي گزارشها با SMS", null); //$NON-NLS-1$
        this.menu.addItem("دستور فعال كردن ارسال پياپي گزارشها با SMS", null); //$NON-NLS-1$
        this.menu.addItem("غير فعال كردن ارسال پياپي گزارشها با SMS", null); //$NON-NLS-1$
        this.menu.addItem("تعريف كردن بازه زماني ارسال پياپي گزارشها با GPRS", null); //$NON-NLS-1$
        this.menu.addItem("فعال كردن ارسال پياپي گزارشها با GPRS", null); //$NON-NLS-1$
        this.menu.addItem("غير فعال كردن ارسال پياپي گزارشها با GPRS", null); //$NON-NLS-1$
        this.menu.addItem("فعال کردن حالت خواب", null); //$NON-NLS-1$
        this.menu.addItem("غیر فعال کردن حالت خواب", null); //$NON-NLS-1$
        this.menu.addItem("فعال کردن حالت سرقت خودرو", null); //$NON-NLS-1$
        this.menu.addItem("برگشت از سرقت خودرو به حالت عادی", null); //$NON-NLS-1$
        this.menu.addItem("غیرفعال کردن حالت سرقت خودرو", null); //$NON-NLS-1$
        this.menu.addItem("تعريف جايگاه فعلي خودرو بعنوان مركز ديواره جغرافيايي", null); //$NON-NLS-1$
        this.menu.addItem("تعیین مرکز دیواره جغرافیایی", null); //$NON-NLS-1$
        this.menu.addItem("تعریف شعاع دیواره جغرافیایی", null); //$NON-NLS-1$
        this.menu.addItem("تعريف كردن حالت خطاي ديواره جغرافيايي", null); //$NON-NLS-1$
        this.menu.addItem("تعریف متن خطای دیواره", null); //$NON-NLS-1$
        this.menu.addItem("فعال كردن ارسال هشدار مربوط به ديواره جغرافيايي", null); //$NON-NLS-1$
        this.menu.addItem("غيرفعال كردن ارسال هشدار مربوط به ديواره جغرافيايي", null); //$NON-NLS-1$
        this.menu.addItem("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
