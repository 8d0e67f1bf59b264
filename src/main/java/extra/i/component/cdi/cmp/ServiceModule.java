/*
 * An empty Dagger module, so any component that includes it gets no bindings from it.
 */
package extra.i.component.cdi.cmp;

import dagger.Module;

@Module
public class ServiceModule {

}
