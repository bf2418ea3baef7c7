/*
 * LinearLayout that splits its space between two child panes and lets the user move the split by
 * dragging handle images. After inflation it takes child 0 as the primary pane and child 1 as the
 * secondary pane, each a RelativeLayout whose second child is the handle, and listens to touches
 * on both handles. A drag sets the primary pane to a fixed pixel height or width, depending on
 * orientation, with weight 0, while the secondary pane takes the rest with weight 1. A quick tap
 * collapses the primary pane to one pixel, remembering its size in primarySize. When either pane
 * is under 30 pixels, a tap restores that size instead.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class SplitView extends LinearLayout implements View.OnTouchListener {

    /**
     * Starts as the measured size at inflation, which is 0 before the first layout pass, and is
     * updated whenever applyPanelWeights runs.
     */
    private int primarySize;
    private boolean dragging;
    private long touchDownTime;
    private float touchDownX;
    private float touchDownY;

    /**
     * Raw pointer coordinate minus primary size at touch down. Example: a primary pane of 400 px
     * and a finger at raw Y 520 give 120; moving to raw Y 600 sets the size to 480, keeping the
     * edge under the finger.
     */
    private float dragOffset;

    private View primaryContent;
    private View secondaryContent;
    private View primaryHandle;
    private View secondaryHandle;

    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    /**
     * Records the current primary size before changing anything, then gives the shrinking view
     * weight 0 and a size of 1 pixel on the split axis, and the growing view weight 1.
     */
    private void applyPanelWeights(View grow, View shrink) {

        primarySize = getPrimaryContentSize();

        LinearLayout.LayoutParams shrinkParams = (LinearLayout.LayoutParams) shrink.getLayoutParams();
        LinearLayout.LayoutParams growParams = (LinearLayout.LayoutParams) grow.getLayoutParams();
        shrinkParams.weight = 0;
        growParams.weight = 1.0f;
        if (getOrientation() == LinearLayout.VERTICAL) {
            shrinkParams.height = 1;
        } else {
            shrinkParams.width = 1;
        }
        shrink.setLayoutParams(shrinkParams);
        grow.setLayoutParams(growParams);
    }

    /**
     * Clamps to between 0 and this view's measured height. Example: with 1000 px measured, -20
     * becomes 0 and 1200 becomes 1000. Returns false when the change is refused.
     */
    private boolean resizePrimaryHeight(int rawSize) {
        int targetSize = Math.min(Math.max(0, rawSize),
                getMeasuredHeight());
        final LinearLayout.LayoutParams shrinkParams = (LinearLayout.LayoutParams) primaryContent.getLayoutParams();

        // While the secondary pane measures under 1 pixel, a target larger than the primary pane's
        // current height parameter is refused.
        if (secondaryContent.getMeasuredHeight() < 1
                && targetSize > shrinkParams.height) {
            // Trying to prevent dragging down too far
            return false;
        }

        if (targetSize >= 0) {
            shrinkParams.height = targetSize;
            shrinkParams.weight = 0;
        }

        resetSecondaryWeight();

        primaryContent.setLayoutParams(shrinkParams);
        return true;
    }


    /**
     * Same as resizePrimaryHeight, on the horizontal axis.
     */
    private boolean resizePrimaryWidth(int rawSize) {
        int targetSize = Math.min(Math.max(0, rawSize),
                getMeasuredWidth());
        final LinearLayout.LayoutParams shrinkParams = (LinearLayout.LayoutParams) primaryContent.getLayoutParams();

        if (secondaryContent.getMeasuredWidth() < 1
                && targetSize > shrinkParams.width) {
            // Trying to prevent dragging too far
            return false;
        }

        if (targetSize >= 0) {
            shrinkParams.width = targetSize;
            shrinkParams.weight = 0;
        }

        resetSecondaryWeight();

        primaryContent.setLayoutParams(shrinkParams);
        return true;
    }

    private void resetSecondaryWeight() {
        // Let the secondary content fill the remaining space
        final LinearLayout.LayoutParams expandParams = (LinearLayout.LayoutParams) secondaryContent.getLayoutParams();
        expandParams.weight = 1;
        secondaryContent.setLayoutParams(expandParams);
    }

    /**
     * Under 30 pixels on the split axis counts as collapsed, which includes the 1-pixel pane left
     * by applyPanelWeights.
     */
    public boolean isSecondaryCollapsed() {
        return (getOrientation() == LinearLayout.VERTICAL && secondaryContent.getMeasuredHeight() < 30)
                || (getOrientation() == LinearLayout.HORIZONTAL && secondaryContent.getMeasuredWidth() < 30);
    }

    @Override
    public void addChildrenForAccessibility(ArrayList<View> childrenForAccessibility) {
        // No children are exposed to accessibility
        return;
    }

    public boolean isPrimaryCollapsed() {
        return (getOrientation() == LinearLayout.VERTICAL && primaryContent.getMeasuredHeight() < 30)
                || (getOrientation() == LinearLayout.HORIZONTAL && primaryContent.getMeasuredWidth() < 30);
    }

    public void resetSplitLayout() {
        applyPanelWeights(secondaryContent, primaryContent);
    }

    /**
     * Returns false when the resize refuses to grow into a secondary pane that measures under 1
     * pixel.
     */
    public boolean setPrimarySize(int size) {
        if (getOrientation() == LinearLayout.VERTICAL) {
            return resizePrimaryHeight(size);
        } else {
            return resizePrimaryWidth(size);
        }
    }

    public int getPrimaryContentSize() {
        if (getOrientation() == LinearLayout.VERTICAL) {
            return primaryContent.getMeasuredHeight();
        } else {
            return primaryContent.getMeasuredWidth();
        }
    }

    public int getSecondaryContentSize() {
        if (getOrientation() == LinearLayout.VERTICAL) {
            return secondaryContent.getMeasuredHeight();
        } else {
            return secondaryContent.getMeasuredWidth();
        }
    }

    /**
     * Throws if fewer than two children are present; each child must be a RelativeLayout whose
     * child at index 1 is an ImageView, or the casts below throw ClassCastException.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Fill in the primary content view from the first child
        primaryContent = getChildAt(0);
        if (primaryContent == null) {
            throw new RuntimeException(
                    "Your Panel must have a child View whose id attribute is 'R.id. mPrimaryContentId");
        }

        primarySize = getPrimaryContentSize();

        secondaryContent = getChildAt(1);
        if (secondaryContent == null) {
            throw new RuntimeException(
                    "Your Panel must have a child View whose id attribute is 'R.id. mSecondaryContentId");
        }

        primaryHandle = (ImageView) ((RelativeLayout) primaryContent).getChildAt(1);
        secondaryHandle = (ImageView) ((RelativeLayout) secondaryContent).getChildAt(1);

        secondaryHandle.setOnTouchListener(this);
        primaryHandle.setOnTouchListener(this);
    }

    /**
     * Consumes every event on either handle and leaves events on other views unhandled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (v == secondaryHandle || v == primaryHandle) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                dragging = true;
                touchDownTime = SystemClock.elapsedRealtime();
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                if (getOrientation() == LinearLayout.VERTICAL) {
                    dragOffset = ev.getRawY() - getPrimaryContentSize();
                } else {
                    dragOffset = ev.getRawX() - getPrimaryContentSize();
                }
                return true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                dragging = false;
                // A tap is an up event less than 3 pixels from the down point on each axis and
                // under 175 ms later. Example: down at (100, 50) and up at (102, 49) after 120 ms
                // is a tap; up at (104, 50) is not.
                if (touchDownX < ev.getX() + 3
                        && touchDownX > ev.getX() - 3
                        && touchDownY < ev.getY() + 3
                        && touchDownY > ev.getY() - 3
                        && SystemClock.elapsedRealtime() - touchDownTime < 175) {
                    // Treat this as a click
                    if (isSecondaryCollapsed() || isPrimaryCollapsed()) {
                        // A pane is collapsed, restore the saved primary size
                        setPrimarySize(primarySize);
                    } else {
                        // Drawer is open, so collapse it
                        resetSplitLayout();
                    }
                }
                return true;
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (getOrientation() == LinearLayout.VERTICAL) {
                    resizePrimaryHeight((int) (ev.getRawY() - dragOffset));
                } else {
                    resizePrimaryWidth((int) (ev.getRawX() - dragOffset));
                }


            }
            return true;
        }
        return false;
    }


    /**
     * GONE removes both handles from layout, so no drag or tap can start until they are shown
     * again.
     */
    public void setHandleButtonVisibility(boolean visible) {

        if (visible) {
            secondaryHandle.setVisibility(View.VISIBLE);
            primaryHandle.setVisibility(View.VISIBLE);

        } else {
            secondaryHandle.setVisibility(View.GONE);
            primaryHandle.setVisibility(View.GONE);

        }

    }

}
