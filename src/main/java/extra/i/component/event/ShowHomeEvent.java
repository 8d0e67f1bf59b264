/*
 * Event object that carries the name of the home tab to show.
 */
package extra.i.component.event;

/**
 * 切换Home某个标签事件
 */
public class ShowHomeEvent {

    public String tab;

    public ShowHomeEvent(String tab) {
        this.tab = tab;
    }
}
