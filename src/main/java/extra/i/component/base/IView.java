/*
 * View contract: a layout id, where BaseViewDelegate treats 0 as none, plus presenter
 * registration.
 */
package extra.i.component.base;

public interface IView {

  /**
   * @return 对应UI视图的布局id
   */
  int getLayoutId();

  /**
   * 添加一个主持人
   */
  void addPresenter(BasePresenter presenter);

}
