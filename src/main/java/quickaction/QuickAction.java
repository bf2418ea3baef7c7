package quickaction;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvadex.mobilerisecommonlibrary.R;

/**
 * Popup window, shows action list as icon and text.
 */
public class QuickAction extends BasePopup {
	private ImageView arrowUp;
	private ImageView arrowDown;

	private LayoutInflater inflater;
	private ViewGroup tracks;
	private ViewGroup tracks2;

	private Animation animation;

	private OnActionSelectedListener listener;

	/** 1 left, 2 right, 3 center, 4 chosen from the arrow position */
	private int animStyle;
	private boolean animateTracks;

	private int actionCount;

	/**
	 * These count the items in tracks and tracks2. Each count is also the insert index of the next
	 * item in its track.
	 */
	private int evenCount;
	private int oddCount;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            Context
	 */
	public QuickAction(Context context) {
		super(context);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		animation = AnimationUtils.loadAnimation(context, R.anim.rail);
		animation.setInterpolator(new Interpolator() {
			public float getInterpolation(float t) {
				// x = 1.55t - 1.1 and the result is 1.2 - x². It starts at -0.01 for t=0, peaks at
				// 1.2 near t=0.71, and ends at about 0.9975 for t=1, so the tracks overshoot
				// before settling.
				float x = t * 1.55f - 1.1f;

				return 1.2f - x * x;
			}
		});
		// This must run before any addActionItem or show call, since it sets tracks, tracks2 and
		// both arrows.
		inflateContent(R.layout.quickaction);
		animStyle = 4;
		animateTracks = true;

		actionCount = 0;
		evenCount = 0;
		oddCount = 0;
	}

	/**
	 * Choose the popup animation style.
	 * 
	 * @param requestedX
	 *            distance from left screen
	 */
	private void updateAnimationStyle(int screenWidth, int requestedX,
									  boolean onTop) {

		// arrowUp's width is used for either arrow, so both arrows are assumed to be the same
		// width.
		int arrowPos = requestedX - arrowUp.getMeasuredWidth() / 2;

		// Any animStyle other than 1 to 4 leaves the window's animation style unchanged.
		switch (animStyle) {
		case 1:
			popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
					: R.style.Animations_PopDownMenu_Left);

			break;

		case 2:
			popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
					: R.style.Animations_PopDownMenu_Right);

			break;

		case 3:
			popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
					: R.style.Animations_PopDownMenu_Center);

			break;

		case 4:
			// The screen is split into quarters. For width 1080, arrowPos up to 270 gives Left,
			// 271 to 809 gives Center, and 810 or more gives Right.
			if (arrowPos <= screenWidth / 4) {
				popupWindow
						.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
								: R.style.Animations_PopDownMenu_Left);
			} else if (arrowPos > screenWidth / 4
					&& arrowPos < 3 * (screenWidth / 4)) {
				popupWindow
						.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
								: R.style.Animations_PopDownMenu_Center);
			} else {
				popupWindow
						.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
								: R.style.Animations_PopDownMenu_Right);
			}

			break;
		}
	}

	/**
	 * Set listener for action item clicked.
	 * 
	 * @param listener
	 *            Listener
	 */
	public void setOnActionSelectedListener(OnActionSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Add action item
	 * 
	 * @param action
	 *            {@link ActionItem}
	 */
	public void addActionItem(ActionItem action) {
		String title = action.getTitle();
		Drawable icon = action.getIcon();

		View container = inflater.inflate(R.layout.action_item, null);
		ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
		TextView text = (TextView) container.findViewById(R.id.tv_title);

		if (icon != null) {
			img.setImageDrawable(icon);
		} else {
			img.setVisibility(View.GONE);
		}

		if (title != null) {
			text.setText(title);
		} else {
			text.setVisibility(View.GONE);
		}

		// The position is captured before actionCount increments. The listener gets the 0-based
		// order of addition across both tracks, not an index within one track.
		final int position = actionCount;
		
		container.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (listener != null) {
					listener.onActionSelected(position);
				}

				dismiss();
			}
		});

		container.setFocusable(true);
		container.setClickable(true);

		// Even positions go to tracks and odd ones to tracks2. Inserts start at index 1, after a
		// child already at index 0; in an empty track the first insert is out of range.
		if(actionCount%2==0){
			tracks.addView(container, ++evenCount);
		}else{
			tracks2.addView(container, ++oddCount);
		}
		
		

		actionCount++;
	}

	/**
	 * Inflate layout
	 * 
	 * @param resId
	 *            Layout id (Resource id)
	 */
	public void inflateContent(int resId) {
		contentView = inflater.inflate(resId, null);

		tracks = (ViewGroup) contentView.findViewById(R.id.tracks);
		tracks2 = (ViewGroup) contentView.findViewById(R.id.tracks2);
		
		arrowDown = (ImageView) contentView.findViewById(R.id.arrow_down);
		arrowUp = (ImageView) contentView.findViewById(R.id.arrow_up);

		setContentView(contentView);
	}

	/**
	 * Show popup mWindow
	 * 
	 * @param anchor
	 *            {@link View} on where the popup window should be displayed
	 */
	public void show(View anchor) {
		int xPos, yPos, arrowPos;

		preShow();

		int[] location = new int[2];

		anchor.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		contentView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// The content is measured before showing, because its height decides whether the popup
		// goes above or below the anchor.
		contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		int rootWidth = windowManager.getDefaultDisplay().getWidth();
		int rootHeight = contentView.getMeasuredHeight();

		// anchor's top on screen
		int dyTop = anchorRect.top;

		// The popup goes above the anchor only when its measured height is no more than the
		// anchor's top on screen. Otherwise it goes below.
		boolean onTop = (rootHeight > dyTop) ? false : true;

		if (onTop) {
			yPos = anchorRect.top - rootHeight;
		} else {
			yPos = anchorRect.bottom;
		}
		
		// The window is MATCH_PARENT wide, so x stays 0. The arrow is placed by its left margin
		// instead.
		xPos = 0;
		
		arrowPos = anchorRect.centerX();

		// A popup above the anchor shows the down arrow pointing at it, and a popup below shows
		// the up arrow.
		int idArrow = (onTop) ? R.id.arrow_down : R.id.arrow_up;
		showArrow(idArrow, arrowPos);

		updateAnimationStyle(rootWidth, anchorRect.centerX(), onTop);
		// int x, int y
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);

		if (animateTracks) {
			// Both tracks share one Animation instance.
			tracks.startAnimation(animation);
			tracks2.startAnimation(animation);
		}
	}

	/**
	 * Show arrow
	 * 
	 * @param whichArrow
	 *            arrow type resource id
	 * @param requestedX
	 *            distance from left screen
	 */
	private void showArrow(int whichArrow, int requestedX) {
		final View showArrow = (whichArrow == R.id.arrow_up) ? arrowUp
				: arrowDown;
		final View hideArrow = (whichArrow == R.id.arrow_up) ? arrowDown
				: arrowUp;

		// The arrow's centre is placed at requestedX. For requestedX 500 and width 40, leftMargin
		// is 480.
		final int arrowWidth = arrowUp.getMeasuredWidth();

		showArrow.setVisibility(View.VISIBLE);

		// The arrow's layout params must be MarginLayoutParams, otherwise this cast throws
		// ClassCastException.
		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow
				.getLayoutParams();

		param.leftMargin = requestedX - arrowWidth / 2;

		// INVISIBLE rather than GONE keeps the hidden arrow's space in the layout.
		hideArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 * Listener for item click
	 * 
	 */
	public interface OnActionSelectedListener {
		/**
		 * Listen on item clicked
		 * 
		 * @param pos
		 *            Item position
		 */
		public abstract void onActionSelected(int pos);
	}
}
