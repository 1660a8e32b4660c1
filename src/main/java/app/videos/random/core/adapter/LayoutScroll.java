/*
 * Adds a fixed vertical gap above every list item except the first, so space appears only between
 * items.
 */
package app.videos.random.core.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutScroll extends RecyclerView.ItemDecoration {

    private final int verticalSpace;

    public LayoutScroll(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports NO_POSITION, -1, so it gets no gap either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = verticalSpace;
        }
    }
}
