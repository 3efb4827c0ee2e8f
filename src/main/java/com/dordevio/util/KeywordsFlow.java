/*
 * FrameLayout that shows up to nine keywords as TextViews with random color, size and placement,
 * and animates the previous set out as the new set comes in. Callers fill the word list with
 * addKeyword, then call showKeywords. showKeywords picks an in/out animation pair, animates the
 * current children out and calls layoutKeywords. layoutKeywords runs only once the view has a
 * nonzero size and a layout is pending; otherwise onGlobalLayout retries it when the size changes.
 * Each TextView carries an int[] tag holding left, top, text width and vertical distance from the
 * center line, and the placement code reads and rewrites that tag.
 */
package com.dordevio.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

public class KeywordsFlow extends FrameLayout implements
		ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Animation types read by createAnimation. showKeywords pairs IN with SHRINK for orientation 1
	 * and SCALE with OUT for orientation 2.
	 */
	public static final int ANIMATION_IN = 1;
	public static final int ANIMATION_OUT = 2;
	public static final int ANIMATION_SCALE = 3;
	public static final int ANIMATION_SHRINK = 4;
	/**
	 * These fields are static, so every instance's initialize replaces the interpolator and the
	 * six base animations for all instances.
	 */
	private static Interpolator interpolator;
	private static AlphaAnimation fadeIn, fadeOut;
	private static ScaleAnimation scaleDownIn, scaleUpOut;
	private static ScaleAnimation growIn, shrinkOut;
	private Random random;
	/**
	 * addKeyword caps this list at nine entries.
	 */
	private Vector<String> keywords;
	private int width, height;
	private int inAnimationType, outAnimationType;
	/**
	 * Set only when layoutKeywords actually lays out. showKeywords measures its throttle window
	 * from this time.
	 */
	private long lastFlowTime;
	private boolean layoutPending;
	private long duration;

	private View.OnClickListener clickListener;

	public KeywordsFlow(Context context) {
		super(context);
		initialize();
	}

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	/**
	 * Exchange sort of the first count views, ascending by tag[3] (distance from the vertical
	 * center). Views at index count and beyond are left untouched.
	 */
	private void sortByDistance(LinkedList<TextView> views, int count) {
		for (int i = 0; i < count; i++)
			for (int j = i + 1; j < count; j++) {
				int[] pi = (int[]) views.get(i).getTag();
				int[] pj = (int[]) views.get(j).getTag();
				if (pj[3] < pi[3]) {
					TextView view = views.get(i);
					views.set(i, views.get(j));
					views.set(j, view);
				}
			}
	}

	/**
	 * Places views nearest the center line first. A view is pulled toward midY by a random amount
	 * when its gap exceeds groupHeight. That gap is measured to the center line, or to the
	 * latest-placed earlier view on the same side whose horizontal span overlaps it.
	 */
	private void layoutViews(LinkedList<TextView> views, int midX, int midY,
			int groupHeight) {
		int size = views.size();
		sortByDistance(views, size);
		for (int i = 0; i < size; i++) {
			TextView view = views.get(i);
			int dis;
			int[] position = (int[]) view.getTag();
			dis = Math.abs(position[1] - midY);
			for (int j = i - 1; j >= 0; j--) {
				int[] otherPosition = (int[]) views.get(j).getTag();
				int otherLeft = otherPosition[0], otherRight = otherLeft + otherPosition[2];
				// The product is positive only when both views lie strictly on the same side of
				// midY, so a view exactly on midY never matches.
				if ((otherPosition[1] - midY) * (position[1] - midY) > 0
						&& overlaps(otherLeft, otherRight, position[0], position[0] + position[2])) {
					dis = Math.abs(position[1] - otherPosition[1]);
					if (dis <= groupHeight)
						dis = 0;
					break;
				}
			}
			if (dis > groupHeight) {
				int realDis = dis - groupHeight;
				// realDis is at least 1 here, as nextInt requires. Example: dis 100 and
				// groupHeight 40 give realDis 60 and extra = max(random 0..59, 30), so the view
				// moves 30 to 59 pixels.
				int extra = Math.max(random.nextInt(realDis), realDis >> 1);
				position[1] += (position[1] > midY ? -1 : 1) * extra;
				position[3] = Math.abs(position[1] - midY);
				// Re-sorts the placed prefix, including this view, so later overlap scans still
				// walk the views in distance order.
				sortByDistance(views, i + 1);
			}
			LayoutParams lp = new LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			// With top-left gravity, the margins act as absolute x/y offsets inside the frame.
			lp.gravity = Gravity.TOP | Gravity.LEFT;
			lp.leftMargin = position[0];
			lp.topMargin = position[1];
			addView(view, lp);
			AnimationSet animSet = createAnimation(position, midX, midY,
					inAnimationType);
			view.startAnimation(animSet);
		}
	}

	/**
	 * Closed-interval test, so touching ends count as overlap. For example, [0,50] and [50,90]
	 * overlap, while [0,50] and [51,90] do not.
	 */
	private boolean overlaps(int x1, int x1b, int x2, int x2b) {
		if (x2 >= x1 && x2 <= x1b)
			return true;
		if (x2b >= x1 && x2b <= x1b)
			return true;
		if (x1 >= x2 && x1 <= x2b)
			return true;
		if (x1b >= x2 && x1b <= x2b)
			return true;
		return false;
	}

	/**
	 * Removes the chosen values from both pools, so each x and each y slot is used once per
	 * layout. x and y are drawn independently of each other. Width and distance stay 0 for the
	 * caller to fill in.
	 */
	private int[] pickPosition(Random random, LinkedList<Integer> positionX,
			LinkedList<Integer> positionY, int itemWidth) {
		int x = positionX.remove(random.nextInt(positionX.size()));
		int y = positionY.remove(random.nextInt(positionY.size()));
		return new int[] { x, y, 0, 0 };
	}

	private void initialize() {
		lastFlowTime = 0;
		duration = 300;
		random = new Random();
		keywords = new Vector<String>(9);
		// Registering here lets onGlobalLayout capture the size and run any layout that
		// showKeywords had to defer.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
		interpolator = AnimationUtils.loadInterpolator(getContext(),
				android.R.anim.decelerate_interpolator);
		fadeIn = new AlphaAnimation(0, 1);
		fadeOut = new AlphaAnimation(1, 0);

		scaleDownIn = new ScaleAnimation(2f, 1f, 2f, 1f);
		scaleUpOut = new ScaleAnimation(1f, 2f, 1f, 2f);

		growIn = new ScaleAnimation(0f, 1f, 0f, 1f);
		shrinkOut = new ScaleAnimation(1f, 0f, 1f, 0f);
	}

	private void animateOutChildren() {
		// Iterates backwards so that removing a GONE child does not shift the indices still to be
		// visited. The cast assumes every child is a TextView, as layoutViews adds.
		for (int index = getChildCount() - 1; index >= 0; index--) {
			TextView view = (TextView) getChildAt(index);
			if (view.getVisibility() == GONE) {
				removeView(view);
				continue;
			}
			LayoutParams lp = (LayoutParams) view.getLayoutParams();
			// Only the first three entries are passed: left, top and width, which is all
			// createAnimation reads.
			AnimationSet animSet = createAnimation(new int[] { lp.leftMargin,
					lp.topMargin, view.getWidth() }, width >> 1, height >> 1,
					outAnimationType);
			view.startAnimation(animSet);
			animSet.setAnimationListener(new RemoveViewListener(this, view));
		}
	}

	private boolean layoutKeywords() {
		// A size of zero, an empty list or no pending request makes this a no-op returning false.
		// An empty list would also divide by zero below.
		if (width > 0 && height > 0 && keywords != null && keywords.size() > 0
				&& layoutPending) {
			layoutPending = false;
			lastFlowTime = System.currentTimeMillis();
			int midX = width >> 1;
			int midY = height >> 1;
			int amount = keywords.size();
			// Example: width 480, height 800 and 8 words give maxWidth 60 and groupHeight 100. The
			// x slots are 0, 60 … 420 and the y slots are 25, 125 … 725.
			int maxWidth = width / amount;
			int groupHeight = height / amount;
			LinkedList<Integer> positionX = new LinkedList<Integer>();
			LinkedList<Integer> positionY = new LinkedList<Integer>();
			for (int i = 0; i < amount; i++) {
				positionX.add(maxWidth * i);
				positionY.add(i * groupHeight + (groupHeight >> 2));
			}
			LinkedList<TextView> upViews = new LinkedList<TextView>();
			LinkedList<TextView> downViews = new LinkedList<TextView>();
			for (int i = 0; i < amount; i++) {
				String key = keywords.get(i);
				// The top byte is forced on and the low 24 bits are random.
				int color = 0xff000000 | random.nextInt(0xffffff);

				int[] position = pickPosition(random, positionX, positionY,
						maxWidth);

				// Text size falls in the range 15 to 25 sp.
				int size = 15 + random.nextInt(11);
				TextView view = new TextView(getContext());
				view.setOnClickListener(clickListener);
				view.setText(key);
				view.setTextColor(color);
				view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
				view.setGravity(Gravity.CENTER);
				// Measured after setTextSize, so the width reflects the chosen size.
				int w = (int) Math.ceil(view.getPaint().measureText(key));
				position[2] = w;
				// Pulls text back from the right edge, or nudges slot 0 off the left edge.
				// Example: x 420, w 100, width 480, maxWidth 60. Since 520 > 450, x becomes
				// 480-100-60+random 0..29, which is 320 to 349.
				if (position[0] + w > width - (maxWidth >> 1))
					position[0] = width - w - maxWidth
							+ random.nextInt(maxWidth >> 1);
				else if (position[0] == 0)
					position[0] = Math.max(random.nextInt(maxWidth),
							maxWidth / 3);
				position[3] = Math.abs(position[1] - midY);
				view.setTag(position);
				if (position[1] <= midY)
					upViews.add(view);
				else
					downViews.add(view);
			}
			layoutViews(upViews, midX, midY, groupHeight);
			layoutViews(downViews, midX, midY, groupHeight);
			return true;
		}
		return false;
	}

	/**
	 * IN starts from twice the offset of the view's center from midX and of its top from midY,
	 * scaled to 2x and faded in. OUT runs the reverse. SHRINK and SCALE move toward or from the
	 * center using the view's left edge rather than its center. Any other type adds no child
	 * animations. Example: point {100,50,80} with midX 240 and midY 400 gives IN fromX
	 * (100+40-240)*2 = -200 and fromY (50-400)*2 = -700.
	 */
	public AnimationSet createAnimation(int[] point, int midX, int midY,
			int type) {
		AnimationSet animSet = new AnimationSet(true);
		animSet.setInterpolator(interpolator);
		if (type == ANIMATION_IN) {
			animSet.addAnimation(fadeIn);
			animSet.addAnimation(scaleDownIn);
			animSet.addAnimation(new TranslateAnimation(
					(point[0] + (point[2] >> 1) - midX) << 1, 0,
					(point[1] - midY) << 1, 0));
		} else if (type == ANIMATION_OUT) {
			animSet.addAnimation(fadeOut);
			animSet.addAnimation(scaleUpOut);
			animSet.addAnimation(new TranslateAnimation(0, (point[0]
					+ (point[2] >> 1) - midX) << 1, 0,
					(point[1] - midY) << 1));
		} else if (type == ANIMATION_SHRINK) {
			animSet.addAnimation(fadeOut);
			animSet.addAnimation(shrinkOut);
			animSet.addAnimation(new TranslateAnimation(0, -point[0] + midX, 0,
					-point[1] + midY));
		} else if (type == ANIMATION_SCALE) {
			animSet.addAnimation(fadeIn);
			animSet.addAnimation(growIn);
			animSet.addAnimation(new TranslateAnimation(-point[0] + midX, 0,
					-point[1] + midY, 0));
		}
		animSet.setDuration(duration);
		return animSet;
	}

	/**
	 * Clears only the word list; the views already on screen stay until the next showKeywords
	 * call.
	 */
	public void clearKeywords() {
		keywords.clear();
	}

	public void setDuration(long span) {
		duration = span;
	}

	public void setClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	/**
	 * Ignored within duration ms of the last completed layout. Other orientation values keep the
	 * previous animation types, which are 0 before the first valid call. Children are animated out
	 * even when the layout has to wait for a size. In that case layoutPending stays true, and the
	 * method returns false.
	 */
	public boolean showKeywords(int orientation) {
		if (System.currentTimeMillis() - lastFlowTime > duration) {
			layoutPending = true;
			if (orientation == 1) {
				inAnimationType = ANIMATION_IN;
				outAnimationType = ANIMATION_SHRINK;
			} else if (orientation == 2) {
				inAnimationType = ANIMATION_SCALE;
				outAnimationType = ANIMATION_OUT;
			}
			animateOutChildren();
			return layoutKeywords();
		}
		return false;
	}

	/**
	 * Duplicates are accepted. Once nine words are stored, further words are rejected and the
	 * method returns false.
	 */
	public boolean addKeyword(String word) {
		if (keywords.size() < 9)
			return keywords.add(word);
		return false;
	}

	@Override
	public void onGlobalLayout() {
		int w = getWidth(), h = getHeight();
		// Reacts only to size changes, and layoutKeywords still does nothing unless a showKeywords
		// request is pending.
		if (width != w || height != h) {
			width = w;
			height = h;
			layoutKeywords();
		}
	}
}
