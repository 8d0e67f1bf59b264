package extra.i.component.ui.materialshowcaseview;

/**
 * Groups the callbacks fired when a showcase animation starts and ends.
 */
public interface IAnimationFactory {

	public static interface AnimationStartListener {

		void onAnimationStart();

	}

	public static interface AnimationEndListener {

		void onAnimationEnd();

	}

}
