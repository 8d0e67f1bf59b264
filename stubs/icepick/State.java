// Stand-in for icepick's icepick.State: marks a field kept in the saved state (by its generated <Class>$$Icepick).
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Takes no bundler class, unlike icepick's State.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
