/*
 * Event object that carries an AppUpdate record to whatever handles the upgrade.
 */
package extra.i.component.event;

import extra.i.shiju.common.model.AppUpdate;

/**
 * 程序升级事件
 */
public class NeedUpdateEvent {

    public AppUpdate appUpdate;

    public NeedUpdateEvent(AppUpdate appUpdate) {
        this.appUpdate = appUpdate;
    }
}
