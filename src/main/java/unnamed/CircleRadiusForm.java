/*
 * Builds a form that asks for the geofence radius in metres, with a numeric input field of up to
 * 11 characters and confirm and back commands. Callers get the form, the confirm command and the
 * field through the getters and handle the commands themselves.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class CircleRadiusForm {
    FormScreen form;
    TextLabel messageItem;
    InputField inputField;
    
    Command confirmCommand;
    Command backCommand;
    
    public CircleRadiusForm() {
        buildUi();
    }
    
    private void buildUi() {
        form = new FormScreen("تعریف شعاع دیواره جغرافیایی", Theme.list);
        
        messageItem = new TextLabel(null,
            "لطفاً شعاع دیواره جغرافیایی را بر حسب متر وارد کنید:", 
            Theme.formText);
        form.addItem(messageItem);
        
        // TextField.NUMERIC limits entry to integer input, so the text the caller reads is
        // numeric.
        inputField = new InputField("", "", 11, TextField.NUMERIC, Theme.directInputTextBox);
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
