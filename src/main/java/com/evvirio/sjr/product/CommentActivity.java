/*
 * Shows a paged list of comments for the company code passed in the "gqdm" intent extra, and lets
 * a logged-in user post a new comment or reply to a tapped one. onCreate wires the views and then
 * loadData fetches page 1. Pull-to-refresh resets pageNo to 1, and onLoadMore moves to the next
 * page only when the last page came back full. After a new comment is posted, isRefresh is set and
 * the list reloads; a reply is instead added locally to the tapped comment's reply list. The
 * request callbacks share pageNo, lastResult, canLoad and isRefresh.
 */
package com.evvirio.sjr.product;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.CommentAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.gsonbean.Comment;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 评论详情Activity
 */
public class CommentActivity extends BaseActivity implements XListView.XListViewListener {
	/**
	 * 企业编码
	 */
	private String gqdm;
	/**
	 * 主标题
	 */
	private TextView tvTitle;
	/**
	 * 返回按钮
	 */
	private ImageView ivBack;
	/**
	 * 评论列表
	 */
	private XListView mListView;
	/**
	 * 当前页码
	 */
	private int pageNo = 1;
	/**
	 * 每页条数
	 */
	private int pageSize = 10;
	/**
	 * 评论数据结合
	 */
	private List<Comment> comments;
	/**
	 * 评论list适配器
	 */
	private CommentAdapter commentAdapter;
	/**
	 * 发送按钮
	 */
	private Button btnSend;
	/**
	 * 输入评论的框
	 */
	private EditText etContent;
	/**
	 * 回复评论的ID
	 */
	private String replyId;
	/**
	 * 回复对象的前缀
	 */
	private String prefix = "-1";
	/**
	 * 上次取到的结果集
	 */
	private ArrayList<Comment> lastResult;
	/**
	 * 是否发表评论后刷新
	 */
	private boolean isRefresh;
	/**
	 * 请求是否完成标识
	 */
	private boolean canLoad = true;
	/***
	 * 回复对象
	 */
	private Comment replyComment = null;

	/**
	 * 重置ListView状态
	 */
	private void resetListView() {
		// Called from the onFinished of every request, so the list leaves its refreshing or
		// loading state whether the request succeeded or failed. It also turns on pull-up loading,
		// which setUpView turns off at start.
		mListView.setPullLoadEnable(true);
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(DateUtil.getCurrentDateTime());
	};

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Going back to page 1 makes loadData's success path clear comments before adding the
		// fresh page, so nothing is duplicated.
		pageNo = 1;
		loadData();
	}

	/**
	 * 初始化视图
	 */
	protected void findViews() {
		ivBack = (ImageView) findViewById(R.id.back);
		tvTitle = (TextView) findViewById(R.id.title_old);
		mListView = (XListView) findViewById(R.id.lv_comment);
		etContent = (EditText) findViewById(R.id.et_content);
		btnSend = (Button) findViewById(R.id.btn_send);
	}

	/**
	 * 设置视图
	 */
	protected void setUpView() {
		// 获取企业编码
		gqdm = getIntent().getStringExtra("gqdm");
		tvTitle.setText("评论详情"); // 设置标题
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		comments = new ArrayList<Comment>();
		// 设置list禁止上拉加载
		mListView.setPullLoadEnable(false);
		// 初始化list适配器
		commentAdapter = new CommentAdapter(this, comments);
		mListView.setAdapter(commentAdapter);
		// 设置X自定义ListView监听事件
		mListView.setXListViewListener(this);
		// Tapping a row starts reply mode. It records the comment's ID and an "@name:" prefix,
		// puts that prefix in the input with the cursor at the end, and keeps the comment so a
		// successful reply can be attached to it.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Comment comment = (Comment) parent.getAdapter().getItem(position);
				replyId = comment.getID();
				prefix = "@" + comment.getUSERNAME() + ":";
				etContent.setText(prefix);
				etContent.setSelection(etContent.length());
				replyComment = comment;
			}
		});
		btnSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AccountUtil.checkLoggedIn(CommentActivity.this)) {
					String content = etContent.getText().toString().trim();
					// Blank input only shows a toast. Text that still starts with prefix while
					// replyId is set is sent as a reply; anything else is sent as a new comment.
					// Until a row is tapped, replyId is null, so every send is a new comment.
					if (InputValidator.isBlank(etContent))
						ToastUtil.showMessage(CommentActivity.this, "发送内容不能为空");
					else if (content.startsWith(prefix) && replyId != null)
						replyComment();
					else
						addComment();
				}
			}
		});
	}

	/**
	 * 添加评论
	 */
	protected void addComment() {
		RequestParams param = new RequestParams("https://www.portal.example/service/website/plzq/fqpl");
		AccountUtil.setSessionCookie(param);
		param.addBodyParameter("qydm", gqdm);
		try {
			// The trimmed text is URL-encoded as UTF-8. If the encoding throws, the catch only
			// logs it and plnr is not added to the request.
			param.addBodyParameter("plnr", "" + URLEncoder.encode(etContent.getText().toString().trim(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		x.http().post(param, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.showMessage(CommentActivity.this, "请求失败,请检查网络是否可用");
			}

			@Override
			public void onFinished() {
				resetListView();
			}

			@Override
			public void onSuccess(String response) {
				Result result = ResultParser.parse(response);
				if (!result.isSuccess()) {
					ToastUtil.showMessage(CommentActivity.this, result.getMsg());
				} else {
					ToastUtil.showMessage(CommentActivity.this, "评论成功");
					etContent.setText("");
					// This flag tells loadData's success path that the reload follows a post, so a
					// partial last page gets replaced rather than appended twice.
					isRefresh = true;
					loadData();
				}
			}
		});
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// There is nothing to page from until a load has stored lastResult, or while canLoad is
		// false. canLoad is false while a load-more request is out; loadData sets it back when
		// the request finishes, whether it succeeded or failed.
		if (!canLoad || lastResult == null) {
			return;
		}
		// On page 1 this always loads. On later pages it loads only if the last page held at least
		// pageSize items. pageNo advances only on an exact full page: with pageSize 10, a 10-item
		// page 1 moves pageNo to 2, while a 7-item page 1 simply reloads page 1.
		if (pageNo == 1 || lastResult == null || lastResult.size() >= pageSize && lastResult.size() != 0) {
			canLoad = false;
			if (lastResult.size() == pageSize)
				pageNo++;
			loadData();
		}
	}

	/**
	 * 加载数据
	 */
	protected void loadData() {
		// Sends qydm, pageSize and pageNo without a session cookie. The result object is expected
		// to be a JSON list of Comment.
		RequestParams param = new RequestParams("https://www.portal.example/service/website/plzq/plzqList");
		param.addBodyParameter("qydm", gqdm);
		param.addBodyParameter("pageSize", "" + pageSize);
		param.addBodyParameter("pageNo", "" + pageNo);
		x.http().post(param, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.showMessage(CommentActivity.this, "请求失败,请检查网络是否可用");
			}

			@Override
			public void onFinished() {
				canLoad = true;
				resetListView();
			}

			@Override
			public void onSuccess(String response) {
				Result result = ResultParser.parse(response);
				if (!result.isSuccess()) {
					ToastUtil.showMessage(CommentActivity.this, result.getMsg());
				} else if (InputValidator.isBlankOrBracket(result.getObject()) && lastResult != null) {
					lastResult.clear();
				} else {
					try {
						// Page 1 replaces the whole list; any later page is appended to it.
						if (pageNo == 1) {
							comments.clear();
						}
						if (isRefresh) {
							isRefresh = false;
							// After a post on a later page: if the last page was full, this
							// returns with no change, and onFinished still runs. Otherwise the
							// previous partial page is removed so the re-fetched page replaces it.
							// Example with pageSize 10: 4 items from page 2 are removed, then page
							// 2 is added again.
							if (pageNo != 1) {
								if (lastResult.size() >= pageSize) {
									return;
								}
								comments.removeAll(lastResult);
							}
						}
						// If parsing throws, the catch still notifies the adapter so a cleared
						// page 1 is redrawn.
						lastResult = new Gson().fromJson(result.getObject(), new TypeToken<List<Comment>>() {
						}.getType());
						comments.addAll(lastResult);
						commentAdapter.notifyDataSetChanged();
					} catch (Exception e) {
						commentAdapter.notifyDataSetChanged();
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * 回复评论
	 */
	protected void replyComment() {
		RequestParams param = new RequestParams("https://www.portal.example/service/website/plzq/hfpl");
		AccountUtil.setSessionCookie(param);
		try {
			// Every occurrence of prefix is removed before encoding, so only the typed message is
			// sent. glplid carries the tapped comment's ID.
			param.addBodyParameter("plnr", URLEncoder.encode(etContent.getText().toString().trim().replace(prefix, ""), "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		param.addBodyParameter("glplid", "" + replyId);
		param.addBodyParameter("qydm", gqdm);
		x.http().post(param, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.showMessage(CommentActivity.this, "请求失败,请检查网络是否可用");
			}

			@Override
			public void onFinished() {
				resetListView();
			}

			@Override
			public void onSuccess(String response) {
				Result result = ResultParser.parse(response);
				if (!result.isSuccess()) {
					ToastUtil.showMessage(CommentActivity.this, result.getMsg());
				} else {
					ToastUtil.showMessage(CommentActivity.this, "评论成功");
					// The reply is built from the input text before the input is cleared below. It
					// is added to the hflist of each comment equal to replyComment, using the
					// session user's name and the current time.
					for (Comment comment : comments) {
						if (comment.equals(replyComment)) {
							Comment c = new Comment();
							c.setUSERNAME(SessionManager.getInstance().getUser().getUsername());
							c.setPLNR(etContent.getText().toString().trim().replace(prefix, ""));
							c.setPLSJ(DateUtil.getCurrentDateTime());
							comment.getHflist().add(c);
						}
					}
					etContent.setText("");
					commentAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViews. setUpView then needs the found views, and it
		// fills gqdm and comments, which loadData reads.
		setContentView(R.layout.layout_activity_comment);
		findViews();
		setUpView();
		loadData();
	}

}
