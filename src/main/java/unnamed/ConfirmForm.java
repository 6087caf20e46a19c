/*
 * Builds, in its constructor, a form screen in the Theme.list style holding an instruction label,
 * a text field and a warning label, plus an OK and a BACK command. Only the screen, the OK command
 * and the field have getters, so callers can match the OK command and read the field; the BACK
 * command is reachable only through the screen it was added to.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class ConfirmForm {

  FormScreen form;
  TextLabel cardLabel;
  TextLabel warningLabel;
  InputField cardField;
  Command confirmCommand;
  Command backCommand;

  public ConfirmForm() {
    build();
  }

  private void build() {
    form = new FormScreen( "دستور شارژ اعتبار", Theme.list);

    // Label: دستور شارژ اعتبار سیم کارت را وارد کنید
    cardLabel = new TextLabel( null, "دستور شارژ اعتبار سیم کارت را وارد کنید:", Theme.formText );
    form.addItem( cardLabel );

    // TextField.ANY puts no restriction on the characters that can be typed.
    cardField = new InputField( "", "", 25, TextField.ANY, Theme.textBox);
    form.addItem( cardField );

    // Label: توجه! این دستور در ایرانسل به شکل *140*pass# است.
    String warningText = "توجه! این دستور در ایرانسل به شکل *140*pass# است.";
    warningLabel = new TextLabel( null, warningText, Theme.formText );
    form.addItem( warningLabel );

    // Command: تأیید
    confirmCommand = new Command( "تأیید", Command.OK, 0 );
    form.addCommand( confirmCommand );

    // Command: بازگشت
    backCommand = new Command( "بازگشت", Command.BACK, 1 );
    form.addCommand( backCommand );
  }

  public FormScreen getForm() {
    return form;
  }

  public Command getConfirmCommand() {
    return confirmCommand;
  }

  public InputField getInputField() {
    return cardField;
  }
}
