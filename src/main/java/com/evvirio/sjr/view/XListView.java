/*
 * A ListView with a pull-to-refresh header and a load-more footer, both plain TextViews shown or
 * hidden by changing their layout height. Touch moves at the top of the list grow the header by
 * half the finger travel. Releasing it past refreshHeight sets refreshing and calls onRefresh; the
 * caller ends that state with stopRefresh. Loading more starts from a footer tap or from the
 * scroll coming to rest at the bottom. It needs pullLoadEnable, is blocked while loadingMore is
 * set, and ends with stopLoadMore.
 */
package com.evvirio.sjr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表
 */
public class XListView extends ListView {
    private TextView headerView;//下拉刷新/刷新时间
    private TextView footerView;//加载更多
    /**
     * May be null; both callbacks are guarded, so the view works without one.
     */
    private XListViewListener listener;
    /**
     * False keeps the footer at height 0 and makes startLoadMore do nothing.
     */
    private boolean pullLoadEnable;
    /**
     * Set on a release past the threshold and cleared only by stopRefresh; while set, further
     * pulls are ignored.
     */
    private boolean refreshing;
    /**
     * Set by startLoadMore and cleared only by stopLoadMore, so at most one onLoadMore is
     * outstanding.
     */
    private boolean loadingMore;
    private String refreshTime;
    /**
     * -1 means no previous Y for the current gesture.
     */
    private float lastY = -1;
    /**
     * In pixels; 0 means the header is hidden.
     */
    private int pullHeight;//头部拉出的高度
    private int refreshHeight;//松开即刷新的高度

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels: at density 2 this is 120 px, and the footer padding below becomes 30 px
        // top and bottom.
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Height 0 keeps the header hidden until it is pulled.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerView, null, false);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        footerView.setText("加载更多");
        // Height 0 hides the footer until setPullLoadEnable(true).
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footerView, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滑到底部时加载更多(不满一屏时点"加载更多")
                if (scrollState == SCROLL_STATE_IDLE && getFirstVisiblePosition() > 0 && getLastVisiblePosition() == getCount() - 1) {
                    // getCount includes header and footer, so this runs once the footer is the
                    // last visible row; startLoadMore drops repeats.
                    startLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // WRAP_CONTENT sizes the footer to its text plus the padding set in the constructor.
        setHeight(footerView, enable ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
        // Redraws the header at its current height so the new time shows at once.
        showHeader(pullHeight);
    }

    public void stopRefresh() {
        refreshing = false;
        // refreshing is cleared first so the header text no longer reads as refreshing.
        showHeader(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footerView.setText("加载更多");
    }

    private void startLoadMore() {
        if (pullLoadEnable && !loadingMore) {
            loadingMore = true;
            footerView.setText("正在加载...");
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    /**
     * Keeps pullHeight and the header's real height equal. With refreshHeight 120: height 130
     * shows the release text, 80 the pull text, and any height shows the refreshing text while
     * refreshing.
     */
    private void showHeader(int height) {
        pullHeight = height;
        String text = refreshing ? "正在刷新..." : height >= refreshHeight ? "松开刷新" : "下拉刷新";
        headerView.setText(refreshTime == null ? text : text + "\n最后更新：" + refreshTime);
        setHeight(headerView, height);
    }

    /**
     * Changes the view's existing params and sets them again so the list lays out anew; the view
     * must already have params.
     */
    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when a gesture begins without ACTION_DOWN reaching this view, so the first
        // move does not jump.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // 在顶部下拉时拉出头部
                if (!refreshing && getFirstVisiblePosition() == 0 && (pullHeight > 0 || dy > 0)) {
                    // A 40 px drag down adds 20 px; dragging back up stops at 0. setSelection(0)
                    // keeps the list pinned at the top while the header grows.
                    showHeader(Math.max(0, pullHeight + (int) (dy / 2)));
                    setSelection(0);
                }
                break;
            default:
                // Every action other than DOWN and MOVE, including CANCEL, ends the gesture here.
                lastY = -1;
                if (pullHeight > 0 && !refreshing) {
                    // Only ACTION_UP starts a refresh; CANCEL past the threshold just collapses
                    // the header.
                    if (pullHeight >= refreshHeight && ev.getAction() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        // While refreshing, the header stays at exactly the threshold height.
                        showHeader(refreshHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        showHeader(0);
                    }
                }
                break;
        }
        // The list still gets every event, so normal scrolling works during a pull.
        return super.onTouchEvent(ev);
    }

    /**
     * Each callback must be answered with stopRefresh or stopLoadMore, or no further callback of
     * that kind fires.
     */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Adds no methods; any implementation can be passed to setXListViewListener.
     */
    public interface IXListViewListener extends XListViewListener {
    }
}
