/*
 * Lets the user drag selected images into a new order in the edit screen's list. Drags may go in
 * any direction. Each move swaps two entries in the application's selectedImages list, notifies
 * the adapter, lowers minChangedIndex to the smallest position touched, and sets the global
 * order-changed flag. When edge locking is on, a locked first or last slot can't be dragged and
 * can't receive another image. A full refresh runs once the drag ends.
 */
package com.jalvomex.photomusic.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.adapter.SelectedImageAdapter;

import java.util.Collections;

final class ImageReorderCallback extends ItemTouchHelper.Callback {
    final ImaActEdit owner;

    ImageReorderCallback(ImaActEdit owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, ViewHolder viewholder, ViewHolder viewholder1) {
        // Returning true accepts every target, so ItemTouchHelper goes on to call onMoved, where
        // the edge rules are checked.
        return true;
    }

    @Override
    public final void onSwiped(ViewHolder viewholder, int i) {
    }

    @Override
    public final void onSelectedChanged(ViewHolder viewHolder, int actionState) {
        // Idle means the drag has ended. A full refresh then redraws every row
        // with its final position.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            this.owner.imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onMoved(RecyclerView recyclerView, ViewHolder viewHolder, int fromPos, ViewHolder viewHolder1, int toPos, int x, int y) {
        // Example: with five images, lockEdges on and the last slot locked, any move from or to
        // position 4 is dropped here and the list stays unchanged.
        if ((!MyApplication.lockEdges || !ImaActEdit.isFirstLocked() || fromPos != 0) && ((!MyApplication.lockEdges || !ImaActEdit.isLastLocked() || fromPos != this.owner.application.selectedImages.size() - 1) && (!MyApplication.lockEdges || !ImaActEdit.isFirstLocked() || toPos != 0))) {
            if (!MyApplication.lockEdges || !ImaActEdit.isLastLocked() || toPos != this.owner.application.selectedImages.size() - 1) {
                SelectedImageAdapter adapter = this.owner.imageAdapter;
                int adapterPosition = viewHolder.getAdapterPosition();
                int adapterPosition2 = viewHolder1.getAdapterPosition();
                // The swap and the notify run together under the adapter lock, so readers of
                // app.selectedImages never see them out of step.
                synchronized (adapter) {
                    Collections.swap(adapter.app.selectedImages, adapterPosition, adapterPosition2);
                    adapter.notifyItemMoved(adapterPosition, adapterPosition2);
                }
                // Example: with minChangedIndex at 4, a move between 3 and 2 leaves it at 2.
                this.owner.application.minChangedIndex = Math.min(this.owner.application.minChangedIndex, Math.min(fromPos, toPos));
                MyApplication.imageOrderChanged = true;
            }
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
        // Items can be dragged in all four directions.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END);
    }
}
