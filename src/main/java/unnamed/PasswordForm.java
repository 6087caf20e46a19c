/*
 * Builds, in its constructor, a form screen in the Theme.list style with an instruction label, a
 * masked input field, and an OK and a BACK command. Only the screen, the OK command and the field
 * have getters.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class PasswordForm {

  FormScreen form;
  TextLabel instructionLabel;
  InputField inputField;
  Command okCommand;
  Command backCommand;

  public PasswordForm() {
    build();
  }

  private void build() {
    // Title: تعریف کلمه عبور
    form = new FormScreen( "تعریف کلمه عبور", Theme.list );

    // Label: کلمه عبور مورد نظر خود را وارد کنید:
    instructionLabel = new TextLabel( null, "کلمه عبور مورد نظر خود را وارد کنید:", Theme.formText );
    form.addItem( instructionLabel );

    // TextField.PASSWORD hides the typed characters; 2 is passed in the position where ConfirmForm
    // passes 25.
    inputField = new InputField( "", "", 2, TextField.PASSWORD, Theme.textBox );
    form.addItem( inputField );

    // Command: تأیید
    okCommand = new Command( "تأیید", Command.OK, 0 );
    form.addCommand( okCommand );

    // Command: بازگشت
    backCommand = new Command( "بازگشت", Command.BACK, 1 );
    form.addCommand( backCommand );
  }

  public FormScreen getForm() {
    return form;
  }

  public Command getOkCommand() {
    return okCommand;
  }

  public InputField getInputField() {
    return inputField;
  }
}
