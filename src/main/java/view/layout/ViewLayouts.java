/*
 * Static helpers that compute a view's horizontal edges, margins and width, taking layout
 * direction into account. Most helpers return 0 for a null view; getPaddingStart and isLayoutRtl
 * do no null check.
 */
package view.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

public final class ViewLayouts {
    public static int getLeadingEdge(View view, boolean includePadding) {
        if (view == null) {
            return 0;
        }
        // RTL returns left, plus paddingEnd when padding is included; LTR returns right, minus
        // paddingEnd. For example, an LTR view with right 110 and paddingEnd 8 gives 102.
        return isLayoutRtl(view) ? (includePadding ?
                view.getLeft() + ViewCompat.getPaddingEnd(view) : view.getLeft()) : (
                includePadding ? view.getRight() - ViewCompat.getPaddingEnd(view) : view
                        .getRight());
    }

    public static int getMarginEnd(View view) {
        if (view == null) {
            return 0;
        }
        // The layout params must be MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return MarginLayoutParamsCompat.getMarginEnd(layoutParams);
    }

    public static int getHorizontalMargins(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view
                .getLayoutParams();
        // Sums the start and end margins. For example, start 4 and end 6 give 10.
        return MarginLayoutParamsCompat.getMarginStart(layoutParams) + MarginLayoutParamsCompat.getMarginEnd(layoutParams);
    }

    public static int getMarginStart(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return MarginLayoutParamsCompat.getMarginStart(layoutParams);
    }

    public static int getPaddingStart(View view) {
        // Unlike its siblings, this helper does no null check on the view.
        return ViewCompat.getPaddingStart(view);
    }

    public static int getTrailingEdge(View view, boolean includePadding) {
        if (view == null) {
            return 0;
        }
        // RTL returns right, minus paddingStart when padding is included; LTR returns left, plus
        // paddingStart. For example, an LTR view with left 10 and paddingStart 4 gives 14.
        if (isLayoutRtl(view)) {
            return includePadding ? view.getRight() - getPaddingStart(view) : view
                    .getRight();
        } else {
            return includePadding ? view.getLeft() + getPaddingStart(view) : view
                    .getLeft();
        }
    }

    public static int getViewWidth(View view) {
        return view == null ? 0 : view.getWidth();
    }

    public static boolean isLayoutRtl(View view) {
        // 1 is ViewCompat.LAYOUT_DIRECTION_RTL, so any other direction counts as LTR.
        return ViewCompat.getLayoutDirection(view) == 1;
    }
}
