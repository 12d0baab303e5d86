/*
 * Shows a picture list numbered from 1 and lets the user reorder it by long-press drag or delete a
 * picture by dragging it near the bottom. attachToRecyclerView wires an ItemTouchHelper and a tap
 * and long-press listener. A long press starts the drag, onMove swaps entries in images, and
 * onChildDraw checks each frame whether the dragged view is in the delete zone. The up flag marks
 * release, and initData resets it and reports idle states through DragListener.
 */
package xiaoming.picter.edit.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;

import xiaoming.picter.edit.R;
import xiaoming.picter.edit.entity.PictureSortModel;
import xiaoming.picter.edit.util.OnRecyclerItemClickListener;

public class PictureSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The caller's list held by reference; drags and deletions change it in place, so getImages
     * gives the current order.
     */
    private final ArrayList<PictureSortModel> images;
    private final ItemTouchHelper itemTouchHelper;

    public PictureSortAdapter(Context context, ArrayList<PictureSortModel> images) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.images = images;
        // Stays inactive until attachToRecyclerView binds it to a list.
        itemTouchHelper = new ItemTouchHelper(new MyCallBack());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((PictureSortHolder) holder).bindHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the item's root are not applied
        // against the list.
        return new PictureSortHolder(mInflater.inflate(R.layout.item_picture_sort, null));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Receives delete-zone, drag-state and tap events; every use checks it for null.
     */
    private DragListener mListener;

    public void setListener(DragListener listener) {
        mListener = listener;
    }

    public void putImages(ArrayList<PictureSortModel> newImages) {
        // New items go at the end, so the inserted range starts at the old size: 3 existing plus 2
        // new notifies positions 3 and 4.
        int start = images.size();
        images.addAll(newImages);
        notifyItemRangeInserted(start, newImages.size());
    }

    public ArrayList<PictureSortModel> getImages() {
        return images;
    }

    private class PictureSortHolder extends RecyclerView.ViewHolder {

        private final QMUIFrameLayout frameLayout;
        private final ImageView imageView;
        private final TextView textView;

        public PictureSortHolder(View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.qfl_item);
            imageView = itemView.findViewById(R.id.iv_item);
            textView = itemView.findViewById(R.id.tv_item);
        }

        public void bindHolder() {
            int pos = getLayoutPosition();
            Glide.with(mContext).load(images.get(pos).getPath()).into(imageView);
            // Evaluates left to right, so pos 0 gives 1 + "" = "1", not "01".
            textView.setText(pos + 1 + "");
            frameLayout.setRadius(QMUIDisplayHelper.dp2px(mContext, 5));
        }

    }

    private class MyCallBack extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Swipe flags are 0, so swiping never fires and onSwiped stays empty.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                //网格布局可以向四个方向拖动
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP
                        | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
            } else {
                //其他布局只能上下拖动
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            //长按拖动由 onItemLongClick 中的 startDrag 触发
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves the dragged entry by adjacent swaps, keeping the others in order: from 1 to 3
            // swaps (1,2) then (2,3), so [A,B,C,D] becomes [A,C,D,B].
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(images, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(images, i, i - 1);
                }
            }
            // Rows are not rebound here, so their numbers stay stale until clearView refreshes the
            // whole list.
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only a drag's start is reported here; its end is reported through initData.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                if (mListener != null) {
                    mListener.dragState(true);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float
                dY, int actionState, boolean isCurrentlyActive) {
            // Without a listener the method returns before the default drawing, so neither
            // deletion nor the drag offset is drawn.
            if (mListener == null) return;
            // The zone is reached when the downward offset covers the gap from the item's bottom
            // to the list's bottom, less 60dp: with a 1000px list, an item ending at 400px and
            // 60dp as 180px, dragging 420px or more qualifies.
            if (dY >= recyclerView.getHeight() - viewHolder.itemView.getBottom() - QMUIDisplayHelper.dp2px(mContext, 60)) {
                mListener.deleteState(true);
                // Before release this only reports the zone; after release the view is hidden, the
                // entry removed, states reset, and the default drawing skipped.
                if (up) {  //如果是松开状态
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    int index = viewHolder.getLayoutPosition();
                    images.remove(index);
                    notifyItemRemoved(index);
                    initData();
                    return;
                }
            } else {
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    //如果是隐藏状态
                    mListener.dragState(false);
                }
                mListener.deleteState(false);
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when the drag settles: states are reset and the whole list is rebound so each
            // number matches its position, posted so it runs after this call returns.
            super.clearView(recyclerView, viewHolder);
            initData();
            new Handler().post(PictureSortAdapter.this::notifyDataSetChanged);
        }

        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // ItemTouchHelper asks for this duration when a released view starts animating back,
            // so it serves as the release signal for onChildDraw.
            up = true;
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }
    }

    //是否松开了
    private boolean up;

    /**
     * Taps hand the listener the live images list; the drag itself starts from the long-press
     * handler.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (mListener != null) mListener.onItemClick(vh, images);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }
        });
    }

    /**
     * Reports no delete zone and no drag, and clears up so the next drag starts unreleased.
     */
    private void initData() {
        if (mListener != null) {
            mListener.deleteState(false);
            mListener.dragState(false);
        }
        up = false;
    }

    /**
     * Callbacks for the hosting screen: delete-zone entry and exit, drag start and end, and taps.
     */
    public interface DragListener {
        void deleteState(boolean isDelete);

        void dragState(boolean isStart);

        void onItemClick(RecyclerView.ViewHolder vh, ArrayList<PictureSortModel> images);
    }

}
