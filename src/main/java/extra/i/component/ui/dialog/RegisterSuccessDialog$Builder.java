package extra.i.component.ui.dialog;

/**
 * Holds the message to show and the login dialog to close along with the success dialog.
 */
public class RegisterSuccessDialog$Builder
{
  LoginDialog loginDialog;
  String message;
}
