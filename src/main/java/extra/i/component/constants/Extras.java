/*
 * Shared HomeCommand constants for the home screen, each built once when COMMMAND is first used.
 */
package extra.i.component.constants;

import extra.i.shiju.home.model.HomeCommand;

/**
 * 常量配置
 *
 */
public interface Extras {

    /**
     * 首页
     *
     */
    interface HOME {
        interface COMMMAND {
            /**
             * Built by passing a null label to createWithLabel, not through createDefault as
             * emptyCommand is.
             */
            HomeCommand nullArgCommand = HomeCommand.createWithLabel(null);
            HomeCommand emptyCommand = HomeCommand.createDefault();
            HomeCommand secondCommand = HomeCommand.createAlternate();
            HomeCommand thirdCommand = HomeCommand.createExtended();
        }
    }
}
