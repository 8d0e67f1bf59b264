package extra.i.component.ui.materialshowcaseview;

/**
 * Notified when a showcase view is displayed and when it is dismissed.
 */
public interface IShowcaseListener {

	void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

	void onShowcaseDismissed(MaterialShowcaseView showcaseView);

}
