package extra.i.component.ui.materialshowcaseview;

/**
 * Notified when a showcase view detaches, with whether it was dismissed.
 */
public interface IDetachedListener {

	void onDetached(MaterialShowcaseView showcaseView, boolean wasDismissed);

}
