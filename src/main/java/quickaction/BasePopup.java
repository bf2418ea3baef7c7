/*
 * Base for popups built on a PopupWindow. The constructor creates the window and dismisses it on
 * outside touches, and setContentView supplies the view. Subclasses call preShow before showing,
 * which checks that a view is set, runs the onPreShow hook, applies the background, and makes the
 * window full width, content height, touchable and focusable.
 */
package quickaction;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
	protected View contentView;
	protected Context context;
	protected PopupWindow popupWindow;

	protected WindowManager windowManager;

	/** Popup background; a blank BitmapDrawable is used when null */
	protected Drawable backgroundDrawable = null;

	public BasePopup(Context context) {
		this.context = context;
		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch outside the popup dismisses it and is consumed; any other touch returns
				// false so the popup's own views still receive it.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					popupWindow.dismiss();

					return true;
				}

				return false;
			}
		});

		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	protected void onPreShow() {
	}

	protected void preShow() {
		// Failing here stops a popup with no content from being shown.
		if (contentView == null) {
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		}

		onPreShow();

		if (backgroundDrawable == null) {
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popupWindow.setBackgroundDrawable(backgroundDrawable);
		}

		popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setContentView(contentView);
	}

	public void setContentView(View contentView) {
		this.contentView = contentView;
		popupWindow.setContentView(contentView);
	}
}
