/*
 * Extends ScrollView with a pull-to-refresh header and scroll-end callbacks. The header is built
 * at construction, hidden by a negative top padding equal to its height, and inserted as the first
 * child of the content layout. dispatchTouchEvent moves a state machine (DONE, PULL_TO_REFRESH,
 * RELEASE_TO_REFRESH, REFRESHING) by drag distance, and updateHeaderState redraws the header for
 * each state. Releasing past the threshold calls the refresh listener, and the view stays in
 * REFRESHING until onRefreshComplete is called. After each release, scrollHandler waits for
 * scrolling to settle and then reports the position and whether the bottom was reached.
 */
package extra.i.oldCode;

import extra.i.shiju.R;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Date;

public class ReboundScrollView extends ScrollView
{
	public interface OnRefreshListener {
		public void onRefresh();
	}

	public interface OnBottomListener {
		public void onBottom();
	}

	public interface OnScrollMoveOutListener {
		public void onScrollMoveOut(boolean isMoveOutButtom, int y);
	}

	// Header states
	private static final int RELEASE_TO_REFRESH = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;
	private static final int LOADING = 4;
	/**
	 * The ScrollView's single child, set in onFinishInflate; while it is null, touches go straight
	 * to the ScrollView.
	 */
	View contentView;
	private Rect contentRect = new Rect();
	private boolean touchStarted;
	private float downY;
	private boolean refreshEnabled;
	private boolean intercept;
	int lastScrollY;
	boolean moveOutFlag = false;
	LinearLayout headerView;
	private int state;
	/**
	 * Set when the header reaches release-to-refresh, so that dropping back to pull-to-refresh
	 * plays the reverse arrow rotation once.
	 */
	private boolean flipArrow;
	int headerHeight;
	private int headerWidth;
	private OnRefreshListener refreshListener;
	private OnBottomListener bottomListener;
	private OnScrollMoveOutListener scrollMoveOutListener;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView tipText;
	private TextView timeText;
	private RotateAnimation rotateUp;
	private RotateAnimation rotateDown;

	// Polls the scroll position until it stops changing, then reports it
	Handler scrollHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Re-posts every 5 ms while the position keeps changing, and two equal reads in a row
			// count as settled; for example, a fling ending at y 1200 is reported once it reads
			// 1200 twice.
			int y = getScrollY();
			if (lastScrollY != y) {
				lastScrollY = y;
				scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(),
						5);
			} else {
				notifyScrollMoveOut(moveOutFlag, y);
				// The bottom counts as reached when the content height is at most scrollY plus the
				// view height, e.g. 2000 <= 1400 + 600.
				if (contentView.getHeight() <= y + getHeight()) {
					notifyBottom();
				}
			}
		}
	};

	// Slides the header back up in 8px steps until it is hidden
	Handler paddingHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int padding = headerView.getPaddingTop();
			// With headerHeight 60 and a start at padding 0, the steps are 0, -8, ... -56, -64 at
			// 5 ms each; -64 is not above -60, so the last pass snaps the padding to exactly -60.
			if (padding > headerHeight * -1) {
				headerView.setPadding(0, padding - 8, 0, 0);
				paddingHandler.sendMessageDelayed(
						paddingHandler.obtainMessage(), 5);
			} else {
				headerView.setPadding(0, headerHeight * -1, 0, 0);
			}
		}
	};

	public ReboundScrollView(Context context) {
		super(context);
		initView(context);
	}

	public ReboundScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// In the layout editor no header is built and headerView stays null; onFinishInflate
		// checks the same flag.
		if (!isInEditMode()) {
			headerView = (LinearLayout) inflater.inflate(R.layout.rebound_scrollview_header,
					null);

			arrowImage = (ImageView) headerView.findViewById(R.id.sv_header_arrow);
			progressBar = (ProgressBar) headerView
					.findViewById(R.id.sv_header_progress);
			tipText = (TextView) headerView.findViewById(R.id.sv_header_hint_text);
			timeText = (TextView) headerView.findViewById(R.id.sv_header_time);
			// Measured here, before any layout pass, because headerHeight is needed as both the
			// hide offset and the pull threshold.
			measureView(headerView);
			headerHeight = headerView.getMeasuredHeight();
			headerWidth = headerView.getMeasuredWidth();
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			headerView.invalidate();

			// rotateUp turns the arrow 180 degrees about its centre on entering
			// release-to-refresh, and rotateDown turns it back; fillAfter keeps the final angle.
			rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateUp.setInterpolator(new LinearInterpolator());
			rotateUp.setDuration(250);
			rotateUp.setFillAfter(true);
			rotateDown = new RotateAnimation(-180, 0,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateDown.setInterpolator(new LinearInterpolator());
			rotateDown.setDuration(200);
			rotateDown.setFillAfter(true);
			state = DONE;
			refreshEnabled = true;
			intercept = false;
		}
	}

	/**
	 * The height spec is EXACTLY for a positive layout height and UNSPECIFIED otherwise, so the
	 * header reports its natural height; missing layout params default to fill width and wrap
	 * height.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
			if (!isInEditMode()) {
				if (contentView != null) {
					// The child must be a LinearLayout or this cast throws; the header goes at
					// index 0 so it sits above the content.
					LinearLayout firstChild = (LinearLayout) contentView;
					firstChild.addView(headerView, 0);
				}
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (contentView != null) {
			contentRect.set(contentView.getLeft(), contentView.getTop(),
					contentView.getRight(), contentView.getBottom());
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (contentView == null) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// touchStarted is set here only when the gesture begins at the top; otherwise
			// ACTION_MOVE sets it later, once scrolling reaches the top.
			downY = ev.getY();
			if (getScrollY() == 0 && !touchStarted) {
				touchStarted = true;
				downY = (int) ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release in PULL_TO_REFRESH collapses the header, and only a release in
			// RELEASE_TO_REFRESH starts a refresh; touches during REFRESHING change no header
			// state.
			if (state != REFRESHING && state != LOADING) {
				if (state == DONE) {
				}
				if (state == PULL_TO_REFRESH) {
					state = DONE;
					updateHeaderState();
				}
				if (state == RELEASE_TO_REFRESH) {
					state = REFRESHING;
					updateHeaderState();
					notifyRefresh();
				}
			}
			touchStarted = false;
			flipArrow = false;
			// Starts the settle polling so the position and bottom callbacks fire after any fling.
			scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
			break;
		case MotionEvent.ACTION_MOVE:
			int moveY = (int) ev.getY();
			if (!touchStarted && getScrollY() == 0) {
				touchStarted = true;
				downY = moveY;
			}
			// Drag distance is divided by 3 and compared with headerHeight: with headerHeight 60,
			// a 90 px drag gives 30 and a padding of -30, showing half the header, while a 180 px
			// drag gives 60, which reaches RELEASE_TO_REFRESH with a padding of 0.
			if (state != REFRESHING && touchStarted && state != LOADING) {
				// The header follows the finger at a third of the drag distance
				if (state == RELEASE_TO_REFRESH) {
					intercept = true;
					if ((moveY - downY) / 3.0f < headerHeight
							&& moveY - downY > 0) {
						state = PULL_TO_REFRESH;
						updateHeaderState();
					} else if (moveY - downY <= 0) {
						state = DONE;
						updateHeaderState();
					}
				}
				if (state == PULL_TO_REFRESH) {
					intercept = true;
					if ((moveY - downY) / 3.0f >= headerHeight) {
						state = RELEASE_TO_REFRESH;
						flipArrow = true;
						updateHeaderState();
					} else if (moveY - downY <= 0) {
						state = DONE;
						updateHeaderState();
					}
				}
				// A downward drag from DONE enters PULL_TO_REFRESH, so the padding update below
				// applies on this same event.
				if (state == DONE && (moveY - downY) > 0) {
					state = PULL_TO_REFRESH;
					updateHeaderState();
				}
				if (state == PULL_TO_REFRESH) {
					headerView.setPadding(0,
							(int) (-1 * headerHeight + ((moveY - downY) / 3.0f)),
							0, 0);
				}
				if (state == RELEASE_TO_REFRESH) {
					headerView.setPadding(0,
							(int) (((moveY - downY) / 3.0f) - headerHeight), 0,
							0);
				}
				// Returning true consumes the move so the ScrollView does not scroll while the
				// header is being pulled; the flag is cleared so each event decides anew.
				if (intercept) {
					intercept = false;
					return true;
				}
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void updateHeaderState() {
		switch (state) {
		case RELEASE_TO_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipText.setVisibility(View.VISIBLE);
			timeText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateUp);
			tipText.setText("松开刷新");
			break;

		case PULL_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipText.setVisibility(View.VISIBLE);
			timeText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			if (flipArrow) {
				flipArrow = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateDown);
				tipText.setText("下拉刷新");
			} else {
				tipText.setText("下拉刷新");
			}
			break;

		case REFRESHING:
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			tipText.setText("正在刷新...");
			timeText.setVisibility(View.VISIBLE);
			break;

		case DONE:
			// DONE collapses the header step by step through paddingHandler instead of hiding it
			// at once.
			paddingHandler.sendMessageDelayed(
					paddingHandler.obtainMessage(), 5);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.header_arrow);
			tipText.setText("下拉刷新");
			timeText.setVisibility(View.VISIBLE);
			break;
		}
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		refreshEnabled = true;
	}

	/**
	 * Must be called after onRefresh to leave REFRESHING, and until then drags do not move the
	 * header; it also stamps the update time and scrolls to the top.
	 */
	public void onRefreshComplete() {
		state = DONE;
		timeText.setText("最近更新:" + new Date().toLocaleString());
		updateHeaderState();
		invalidate();
		scrollTo(0, 0);
	}

	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public void setOnBottomListener(OnBottomListener bottomListener) {
		this.bottomListener = bottomListener;
	}

	final void notifyBottom() {
		if (bottomListener != null) {
			bottomListener.onBottom();
		}
	}

	public void setOnScrollMoveOutListener(
			OnScrollMoveOutListener scrollMoveOutListener) {
		this.scrollMoveOutListener = scrollMoveOutListener;
	}

	final void notifyScrollMoveOut(boolean b, int y) {
		if (scrollMoveOutListener != null) {
			scrollMoveOutListener.onScrollMoveOut(b, y);
		}
	}
}
