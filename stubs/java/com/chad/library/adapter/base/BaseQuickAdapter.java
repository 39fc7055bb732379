/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry
 * serves: a RecyclerView adapter over a list with one row layout, row and child click listeners,
 * first-show row animations and a load-more callback near the end of the list. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int ALPHAIN = 1;
    public static final int SCALEIN = 2;
    public static final int SLIDEIN_BOTTOM = 3;
    public static final int SLIDEIN_LEFT = 4;
    public static final int SLIDEIN_RIGHT = 5;

    private static final long ANIM_DURATION = 300;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;

    private OnItemClickListener onItemClickListener;
    // Read by BaseViewHolder.addOnClickListener.
    OnItemChildClickListener onItemChildClickListener;

    private int animationType;
    private int lastAnimatedPosition = -1;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnabled;
    private boolean loadMoreRequested;
    private int preLoadNumber = 1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
        // Any data change allows the next load-more request.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loadMoreRequested = false;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loadMoreRequested = false;
            }
        });
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /**
     * Throws for a position out of range. The library returns null instead.
     */
    public T getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Only the data rows are counted. The library also counts a loading footer row while
        // load-more is on.
        return mData.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        // Always builds a plain BaseViewHolder. The library builds the K subclass.
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
        if (loadMoreEnabled && loadMoreListener != null && !loadMoreRequested
                && position >= mData.size() - preLoadNumber) {
            loadMoreRequested = true;
            // Not during the layout pass that binds the row: the listener may change the data.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        int position = holder.getLayoutPosition();
        if (animationType != 0 && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            animate(holder.itemView);
        }
    }

    private void animate(View view) {
        View root = view.getRootView();
        switch (animationType) {
            case SCALEIN:
                view.setScaleX(0.5f);
                view.setScaleY(0.5f);
                view.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_DURATION).start();
                break;
            case SLIDEIN_BOTTOM:
                view.setTranslationY(root.getHeight() / 4f);
                view.animate().translationY(0f).setDuration(ANIM_DURATION).start();
                break;
            case SLIDEIN_LEFT:
                view.setTranslationX(-root.getWidth());
                view.animate().translationX(0f).setDuration(ANIM_DURATION).start();
                break;
            case SLIDEIN_RIGHT:
                view.setTranslationX(root.getWidth());
                view.animate().translationX(0f).setDuration(ANIM_DURATION).start();
                break;
            default:
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(ANIM_DURATION).start();
                break;
        }
    }

    /** Turns row animations on: the type chosen before, else ALPHAIN. */
    public void openLoadAnimation() {
        if (animationType == 0) {
            animationType = ALPHAIN;
        }
    }

    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnabled = true;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        this.preLoadNumber = preLoadNumber;
    }

    /** Turns load-more off, and back on once laid out if the rows overflow the RecyclerView. */
    public void disableLoadMoreIfNotFullPage() {
        setEnableLoadMore(false);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!recyclerView.isLayoutRequested()) {
                    checkFullPage();
                    return;
                }
                // A layout is still pending (e.g. right after setAdapter): check after it.
                recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        recyclerView.removeOnLayoutChangeListener(this);
                        checkFullPage();
                    }
                });
            }
        });
    }

    private void checkFullPage() {
        setEnableLoadMore(recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1));
    }
}
