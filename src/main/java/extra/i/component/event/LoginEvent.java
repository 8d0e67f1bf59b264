/*
 * Event object that carries the user who has just logged in.
 */
package extra.i.component.event;

import extra.i.shiju.account.model.User;

public class LoginEvent {

    public User user;

    public LoginEvent(User user) {
        this.user = user;
    }
}
