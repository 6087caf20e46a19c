/*
 * Builds a form that asks for the text to be received when a geofence error occurs, with a
 * free-text field of up to 30 characters and confirm and back commands. Callers show the form,
 * recognise the confirm command and read the field through the getters.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class ErrorReportForm {
    FormScreen form;
    TextLabel errorTextItem;
    InputField inputField;
    
    Command confirmCommand;
    Command backCommand;
    
    public ErrorReportForm() {
        buildUi();
    }
    
    private void buildUi() {
        form = new FormScreen("تعریف متن خطای دیواره", Theme.list);
        
        errorTextItem = new TextLabel(null,
            "لطفاً متنی را که می خواهید در هنگام رخ دادن خطای دیواره دریافت کنید وارد نمایید:", 
            Theme.formText);
        form.addItem(errorTextItem);
        
        // TextField.ANY accepts any characters, and 30 is the field's maximum size.
        inputField = new InputField("", "", 30, TextField.ANY, Theme.textBox);
        form.addItem(inputField);
        
        confirmCommand = new Command("تأیید", Command.OK, 0);
        form.addCommand(confirmCommand);
        backCommand = new Command("بازگشت", Command.BACK, 1);
        form.addCommand(backCommand);
    }
    
    public FormScreen getForm() { return form; }
    public Command getConfirmCommand() { return confirmCommand; }
    public InputField getInputField() { return inputField; }
}
