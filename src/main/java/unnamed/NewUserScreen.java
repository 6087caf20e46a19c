package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

/**
 * New User Screen - Add new user by mobile number
 */
public class NewUserScreen {
    FormScreen form;
    TextLabel mobilePrompt;
    InputField phoneField;
    
    // Commands
    Command confirmCommand;
    Command backCommand;
    
    /**
     * The constructor builds the whole form, so each getter returns a populated object once
     * construction finishes.
     */
    public NewUserScreen() {
        buildForm();
    }
    
    private void buildForm() {
        form = new FormScreen("تعریف کاربر جدید", Theme.list);
        
        // Prompt
        mobilePrompt = new TextLabel(null, 
            "لطفاً شماره موبایل کاربر را وارد کنید:", 
            Theme.formText);
        // The prompt is added before the input field, so it appears above it and acts as its
        // caption.
        form.addItem(mobilePrompt);
        
        // Phone number input
        phoneField = new InputField(
            "", 
            "", 
            11,
            TextField.NUMERIC,
            Theme.directInputTextBox);
        // The field starts with an empty label and empty text, accepts at most 11 characters, and
        // uses the NUMERIC constraint.
        form.addItem(phoneField);
        
        // Commands
        confirmCommand = new Command("تأیید", Command.OK, 0);
        // Confirm takes priority 0 and back takes 1. In MIDP, lower values rank higher when
        // commands are mapped to soft keys.
        form.addCommand(confirmCommand);
        
        backCommand = new Command("بازگشت", Command.BACK, 1);
        form.addCommand(backCommand);
    }
    
    public FormScreen getForm() {
        return form;
    }
    
    public Command getConfirmCommand() {
        return confirmCommand;
    }
    
    /**
     * Nothing here checks the entered number, so callers may read an empty or shorter value.
     */
    public InputField getPhoneField() {
        return phoneField;
    }
}
