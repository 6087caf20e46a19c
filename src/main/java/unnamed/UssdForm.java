/*
 * Builds a form that asks for the operator command that reads the SIM card's credit balance. It
 * has a free-text field of up to 25 characters between the prompt and an example note, and confirm
 * and back commands. Callers show the form, recognise the confirm command and read the text
 * through the getters.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class UssdForm {
    FormScreen form;
    TextLabel cardInfoItem;
    TextLabel noteItem;
    
    InputField inputField;
    
    Command confirmCommand;
    Command backCommand;
    
    public UssdForm() {
        buildUi();
    }
    
    private void buildUi() {
        form = new FormScreen("دستور اپراتور", Theme.list);
        
        cardInfoItem = new TextLabel(null,
            "دستور اپراتور سیم کارت برای خواندن میزان اعتبار:", 
            Theme.formText);
        form.addItem(cardInfoItem);
        
        // The addItem calls set the on-screen order, so the field appears between the prompt and
        // the note.
        inputField = new InputField("", "", 25, TextField.ANY, Theme.textBox);
        form.addItem(inputField);
        
        noteItem = new TextLabel(null,
            "نکته: این دستور درباره ایرانسل به شکل *140*1# است.", 
            Theme.formText);
        form.addItem(noteItem);
        
        confirmCommand = new Command("تأیید", Command.OK, 0);
        form.addCommand(confirmCommand);
        backCommand = new Command("بازگشت", Command.BACK, 1);
        form.addCommand(backCommand);
    }
    
    public FormScreen getForm() { return form; }
    public Command getConfirmCommand() { return confirmCommand; }
    public InputField getInputField() { return inputField; }
}
