package extra.i.shiju.common.activity;

/**
 * Receives the picked contact's name and number, or onDismiss when the user backs out.
 */
public abstract interface ContactActivity$CallBack {
  public abstract void onDismiss();
  
  public abstract void onContactPicked(String name, String number);
}
