/*
 * Lets a handler receive the result of an activity it launched, together with the web interface.
 */
package extra.i.component.web.protocol;

import android.content.Intent;

import extra.i.component.web.WebInterface;

public interface IActivityResult {

    void onActivityResult(WebInterface wi, int resultCode, Intent intent);
}
