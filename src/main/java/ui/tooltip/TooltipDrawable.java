/*
 * Draws a tooltip bubble: a shaped background with an optional triangular arrow edge and one line
 * of centered text. create builds the drawable and then applies its styled attributes.
 * attachToView records the anchor view's screen x and its window's visible display frame, and
 * records them again on each layout change through a shared listener. draw scales around the
 * pivot, shifts the bubble sideways by an offset that keeps it inside that frame, moves it up by
 * an amount derived from the arrow size, then draws the shape and the text. setRevealProgress
 * drives scale and alpha for a reveal animation.
 */
package ui.tooltip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StyleRes;

import com.google.android.material.R;

import animation.AnimationMath;

import color.ThemeColors;

import graphics.ColorMath;

import internal.TextMeasureHelper;
import internal.ThemeAttributes;

import resources.StyledResources;
import resources.TextAppearance;

import shape.EdgeShape;
import shape.OffsetEdgeShape;
import shape.ShapedDrawable;
import shape.TriangleEdgeShape;

public class TooltipDrawable extends ShapedDrawable implements TextMeasureHelper.Delegate {

	@AttrRes
	private static final int TOOLTIP_STYLE_ATTR = com.google.android.material.R.attr.tooltipStyle;

	@StyleRes
	private static final int DEFAULT_STYLE_RES = R.style.Widget_MaterialComponents_Tooltip;

	private final Context context;

	private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
	/**
	 * This drawable is passed as the helper's delegate, so metric changes come back through
	 * onTextMetricsChanged; the helper also owns the text paint and appearance.
	 */
	private final TextMeasureHelper textDrawableHelper =
			new TextMeasureHelper(this);

	/**
	 * One shared listener instance, so detachFromView removes exactly the listener that
	 * attachToView added.
	 */
	private final View.OnLayoutChangeListener attachedViewLayoutChangeListener =
			new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(
						View view,
						int left,
						int top,
						int right,
						int bottom,
						int oldLeft,
						int oldTop,
						int oldRight,
						int oldBottom) {
					TooltipDrawable.this.updateAnchorFromView(view);
				}
			};
	/**
	 * Visible display frame of the anchor's window. It is refilled on each anchor update and
	 * compared against the bounds in calculateArrowOffset.
	 */
	private final Rect displayFrame = new Rect();

	private float scaleX = 1.0f;
	private float scaleY = 1.0f;

	/**
	 * Pivot as a fraction of the bounds; 0.5, 0.5 scales around the center.
	 */
	private float pivotX = 0.5f;
	private float pivotY = 0.5f;

	private float alpha = 1.0f;

	@Nullable private CharSequence text;

	@Px private int arrowSize;

	@Px private int minWidth;

	@Px private int minHeight;

	@Px private int padding;

	@Px private int layoutMargin;

	/**
	 * Anchor view's left edge in screen coordinates; only the x position is tracked.
	 */
	private int anchorX;

	private boolean showMarker;

	private TooltipDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		this.context = context;
		// Center alignment means drawText at bounds.centerX centers the line horizontally; the
		// density keeps text measurement in step with the display.
		textDrawableHelper.getTextPaint().density = context.getResources().getDisplayMetrics().density;
		textDrawableHelper.getTextPaint().setTextAlign(Paint.Align.CENTER);
	}
	
	@NonNull
	public static TooltipDrawable create(Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
		TooltipDrawable tooltipDrawable = new TooltipDrawable(context, attrs, defStyleAttr, defStyleRes);
		tooltipDrawable.loadAttributes(attrs, defStyleAttr, defStyleRes);
		return tooltipDrawable;
	}

	private void loadAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray a = ThemeAttributes.obtainStyledAttributes(context, attrs, R.styleable.Tooltip, defStyleAttr, defStyleRes);

		arrowSize =
				context.getResources().getDimensionPixelSize(R.dimen.mtrl_tooltip_arrowSize);
		// showMarker defaults to true. When false, arrowSize becomes 0, so draw applies no
		// vertical shift and no arrow edge is installed.
		showMarker = a.getBoolean(R.styleable.Tooltip_showMarker, true);

		if (showMarker) {
			setShapeAppearanceModel(getShapeModel().toBuilder().setEdge(createArrowShape()).build());
		} else {
			arrowSize = 0;
		}

		setText(a.getText(R.styleable.Tooltip_android_text));

		// When a text appearance is set, android:textColor is applied on top of it.
		TextAppearance textAppearance =
				StyledResources.getTextAppearance(context, a, R.styleable.Tooltip_android_textAppearance);
		if (textAppearance != null && a.hasValue(R.styleable.Tooltip_android_textColor)) {
			textAppearance
					.setTextColor(
							StyledResources.getColorStateList(
									context, a, R.styleable.Tooltip_android_textColor));
		}
		setTextAppearance(textAppearance);

		int colorOnBackground =
				ThemeColors.resolveColor(
						context,
						com.google.android.material.R.attr.colorOnBackground,
						TooltipDrawable.class.getCanonicalName());

		// Default background: the theme's background color at 90% opacity combined with
		// onBackground at 60% opacity; backgroundTint overrides it.
		int backgroundColor =
				ThemeColors.layer(
						ColorMath.withAlpha(
								ThemeColors.resolveColor(
										context,
										android.R.attr.colorBackground,
										TooltipDrawable.class.getCanonicalName()),
								(int) (0.9f * 255)),
						ColorMath.withAlpha(colorOnBackground, (int) (0.6f * 255)));

		// backgroundTint, if present, replaces the computed default color.
		setFillColor(
				ColorStateList.valueOf(
						a.getColor(
								R.styleable.Tooltip_backgroundTint,
								backgroundColor)));
		setStrokeColor(
				ColorStateList.valueOf(
						ThemeColors.resolveColor(
								context,
								com.google.android.material.R.attr.colorSurface,
								TooltipDrawable.class
										.getCanonicalName())));
		// Missing dimensions fall back to 0, so padding and minimum sizes have no effect unless
		// they are styled.
		padding = a.getDimensionPixelSize(R.styleable.Tooltip_android_padding, 0);
		minWidth = a.getDimensionPixelSize(R.styleable.Tooltip_android_minWidth, 0);
		minHeight = a.getDimensionPixelSize(R.styleable.Tooltip_android_minHeight, 0);
		layoutMargin = a.getDimensionPixelSize(R.styleable.Tooltip_android_layout_margin, 0);

		// Recycled last, after every read from the array.
		a.recycle();
	}

	/** Attaches a tooltip to an anchor view and follows its layout changes. */
	public void attachToView(@Nullable View view) {
		if (view == null) {
			return;
		}

		// Reads the position right away, so the offset is correct before the first layout change
		// arrives.
		updateAnchorFromView(view);
		view.addOnLayoutChangeListener(attachedViewLayoutChangeListener);
	}

	/** Detaches a tooltip from an anchor view. */
	public void detachFromView(@Nullable View view) {
		if (view == null) {
			return;
		}

		view.removeOnLayoutChangeListener(attachedViewLayoutChangeListener);
	}

	private void updateAnchorFromView(View view) {
		int[] point = new int[2];
		view.getLocationOnScreen(point);
		anchorX = point[0];

		view.getWindowVisibleDisplayFrame(displayFrame);
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		// Save and restore confine the scale and translation to this drawable's own drawing.
		canvas.save();
		float arrowOffset = calculateArrowOffset();
		// Vertical shift of -(sqrt(2)*arrowSize - arrowSize). arrowSize 10 gives about -4.14 px,
		// moving the drawing up; with no marker it is 0.
		float tooltipAnchorToBottom = (float) -(Math.sqrt(2) * arrowSize - arrowSize);
		// Scales about the pivot point inside the bounds. The translate after it is applied in
		// scaled units.
		canvas.scale(
				scaleX,
				scaleY,
				getBounds().left + getBounds().width() * pivotX,
				getBounds().top + getBounds().height() * pivotY);
		canvas.translate(arrowOffset, tooltipAnchorToBottom);

		super.draw(canvas);

		drawTooltipText(canvas);
		canvas.restore();
	}

	private EdgeShape createArrowShape() {
		// Negated because draw translates by +offset: the arrow moves the opposite way, staying
		// over the anchor while the bubble shifts.
		float arrowOffset = -calculateArrowOffset();

		// Subtracting arrowSize*sqrt(2) from the width and halving gives the limit. Width 200 and
		// arrowSize 10 give (200-14.14)/2 ≈ 92.93, so an offset of -150 is clamped to -92.93.
		float maxShortcutDistance = (float) ((getBounds().width() - arrowSize * Math.sqrt(2)) / 2.0);
		float clampedArrowOffset =
				Math.min(Math.max(arrowOffset, -maxShortcutDistance), maxShortcutDistance);

		return new OffsetEdgeShape(
				new TriangleEdgeShape(arrowSize), clampedArrowOffset);
	}

	/**
	 * Returns a negative shift when the right side would pass displayFrame.right less the margin,
	 * a positive one when the left side would pass displayFrame.left plus the margin, else 0.
	 * Example: frame right 1080, bounds right 200, anchorX 900, margin 8 give 1080-200-900-8 =
	 * -28, a 28 px shift left.
	 */
	private float calculateArrowOffset() {
		if (displayFrame.right - getBounds().right - anchorX - layoutMargin < 0) {
			// Shift tooltip to left to stay on screen through right side
			return displayFrame.right - getBounds().right - anchorX - layoutMargin;
		} else if (displayFrame.left - getBounds().left - anchorX + layoutMargin > 0) {
			// Shift tooltip to right to stay on screen through left side
			return displayFrame.left - getBounds().left - anchorX + layoutMargin;
		} else {
			return 0;
		}
	}

	private void drawTooltipText(Canvas canvas) {
		if (text == null) {
			return;
		}

		Rect bounds = getBounds();
		int textY = (int) getTextCenterY(bounds);

		if (textDrawableHelper.getTextAppearance() != null) {
			// Copies the drawable state so a stateful text color resolves for the current state.
			// Reveal alpha reaches the paint only when a text appearance is set.
			textDrawableHelper.getTextPaint().drawableState = getState();
			textDrawableHelper.updateTextPaintDrawState(context);
			textDrawableHelper.getTextPaint().setAlpha((int) (alpha * 255));
		}

		canvas.drawText(
				text,
				0,
				text.length(),
				bounds.centerX(),
				textY,
				textDrawableHelper.getTextPaint());
	}

	/*
	 * Will calculate the true center position of canvas; the point of center maybe above or below
	 * the geometrical center depend on the font ascent and descent.
	 */
	private float getTextCenterY(Rect bounds) {
		return bounds.centerY() - getTextCenterOffset();
	}

	private float getTextCenterOffset() {
		// Ascent is negative and descent positive. Ascent -30 and descent 8 give -11, so the
		// baseline sits 11 px below the bounds' center and the glyphs look vertically centered.
		textDrawableHelper.getTextPaint().getFontMetrics(fontMetrics);
		return (fontMetrics.descent + fontMetrics.ascent) / 2f;
	}

	@Override
	public int getIntrinsicHeight() {
		// Height is the larger of the text size and minHeight; padding does not add to it.
		return (int) Math.max(textDrawableHelper.getTextPaint().getTextSize(), minHeight);
	}

	@Override
	public int getIntrinsicWidth() {
		// Padding counts on both sides: padding 16 and text 100 px give 132, raised to minWidth if
		// that is larger.
		float width = padding * 2 + getTextWidth();
		return (int) Math.max(width, minWidth);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// The arrow edge depends on the bounds width, so it is rebuilt whenever the bounds change;
		// the one built in loadAttributes used the bounds as they were then.
		if (showMarker) {
			setShapeAppearanceModel(getShapeModel().toBuilder().setEdge(createArrowShape()).build());
		}
	}

	public void setText(CharSequence text)
	{
		// Equal text is ignored. A change marks the measured width stale so the next getTextWidth
		// measures again, then requests a redraw.
		if (!TextUtils.equals(this.text, text)) {
			this.text = text;
			textDrawableHelper.setTextWidthDirty(true);
			invalidateSelf();
		}
	}

	public void setPivot(float pivotX, float pivotY) {
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		invalidateSelf();
	}

	private float getTextWidth() {
		if (text == null) {
			// Null text measures as 0, so the intrinsic width falls back to padding and minWidth.
			return 0;
		}
		return textDrawableHelper.getTextWidth(text.toString());
	}

	public void setTextAppearance(TextAppearance textAppearance) {
		textDrawableHelper.setTextAppearance(textAppearance, context);
	}

	/**
	 * Redraws the TooltipDrawable when the metrics of its text change.
	 */
	@Override
	public void onTextMetricsChanged() {
		invalidateSelf();
	}

	@Override
	public boolean onStateChange(int[] state) {
		return super.onStateChange(state);
	}

	public void setRevealProgress(@FloatRange(from = 0, to = 1) float progress) {

		// Both scales follow progress directly, so 0.5 draws at half size around the pivot and 0
		// collapses the drawable.
		scaleX = progress;
		scaleY = progress;
		// Fade in behavior is a smoothened version of the animator's progress.
		alpha = AnimationMath.lerp(0, 1, 0.19f, 1, progress);

		invalidateSelf();
	}
}
