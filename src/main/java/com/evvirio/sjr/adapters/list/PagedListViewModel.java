/*
 * Drives a BGARefreshLayout list by page: pull-to-refresh resets the page to 1, load-more advances
 * it, and each calls the listener's getData, which can read getPage and getPageSize. The
 * refreshing and loadingMore flags block a second request while one is running. Each begin
 * callback stores the layout, so that endRefreshing and endLoadingMore can later stop its
 * animation and clear the flag when the listener's data arrives. Setters notify bound views so the
 * layout stays in step with this state.
 */
package com.evvirio.sjr.adapters.list;

import android.databinding.Observable;
import android.databinding.ObservableList;
import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.evvirio.sjr.R;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class PagedListViewModel extends BaseViewModel implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private boolean refreshing = false;     //标记下拉刷新状态
    private boolean loadingMore = false;    //标记上拉加载状态
    private boolean hasMore = true;         //标记是否有更多数据

    private int page = 1;
    private int pageSize = 10;

    /**
     * Any BaseViewModel can serve here; only its getData is called.
     */
    private BaseViewModel listener;                         //接口回调，用于回调rv数据填充方法
    private ObservableList<Observable> items;                   //rv的数据
    private ItemViewArg itemBinding;  //rv的item绑定
    private BGARefreshLayout refreshLayout;                 //下拉刷新和上拉加载控件
    private BGARefreshViewHolder refreshViewHolder;


    /**
     * Builds the row selector from layoutId; the one-argument constructor leaves items and
     * itemBinding null, so getItems and getItemBinding return null for it.
     */
    public PagedListViewModel(ObservableList<Observable> items, int layoutId, BaseViewModel listener) {
        this.items = items;
        this.listener = listener;

        initItemBinding(layoutId);
    }

    public PagedListViewModel(BaseViewModel listener){
        this.listener = listener;
    }

    private void initItemBinding(final int layoutId){
        itemBinding = ItemViewArg.of(new ItemViewSelector<BaseViewModel>() {
            @Override
            public void select(ItemView itemView, int position, BaseViewModel item) {
                // Rows are chosen by each item's view type; a type other than the two constants
                // sets nothing for that row.
                switch (item.getViewType()) {
                    case BaseViewModel.ITEM_VIEW_NORMAL: {
                        //7为item绑定的变量id
                        itemView.set(7, layoutId);
                        break;
                    }
                    case BaseViewModel.ITEM_VIEW_NO_DATA: {
                        itemView.set(7, R.layout.common_item_no_data);
                        break;
                    }
                }
            }
        });
    }

    public ObservableList<Observable> getItems() {
        return items;
    }

    public void setPage(int page){
        this.page = page;
    }

    public void createRefreshHolder(Context context){
        BGANormalRefreshViewHolder refreshHolder = new BGANormalRefreshViewHolder(context, true);
        refreshHolder.setRefreshingText("正在刷新...");
        refreshHolder.setLoadingMoreText("正在加载...");
        setRefreshViewHolder(refreshHolder);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 下拉刷新和上拉加载控件
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // A pull during a running refresh is ignored, so the page is not reset under a fetch in
        // progress.
        if (!refreshing) {
            setRefreshing(true);

            page = 1;
            listener.getData();
        }
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder){
        this.refreshViewHolder = refreshViewHolder;

        notifyPropertyChanged(12);
    }

    public void setRefreshing(boolean refreshing){
        this.refreshing = refreshing;

        notifyPropertyChanged(13);
    }

    public ItemViewArg getItemBinding(){
        return itemBinding;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;

        notifyPropertyChanged(10);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout 下拉刷新和上拉加载控件
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;

        if (!loadingMore) {
            setLoadingMore(true);
            // Example: after the first page, page goes from 1 to 2 before getData runs, so the
            // listener must read getPage after this call.
            page = page + 1;
            listener.getData();
        }
        // True is returned even when a load was already running and no new request was made.
        return true;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public BGARefreshViewHolder getRefreshViewHolder() {
        return refreshViewHolder;
    }

    public int getPage(){
        return page;
    }

    public int getPageSize(){
        return pageSize;
    }

    public void endRefreshing(){
        // Nothing is cleared until a begin callback has stored the layout; until then the flag
        // keeps its value.
        if (refreshLayout != null){
            refreshLayout.endRefreshing();

            setRefreshing(false);
        }
    }

    public void endLoadingMore(){
        if (refreshLayout != null){
            refreshLayout.endLoadingMore();

            setLoadingMore(false);
        }
    }
}
