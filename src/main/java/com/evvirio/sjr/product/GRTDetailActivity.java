/*
 * Loads one product's detail for the "cpdm" intent extra and shows it in a data-bound layout whose
 * state depends on XMZT. Clicks are routed to follow-up screens. loadDetail requests the detail
 * with the session cookie, builds product from several nested JSON fields of the result object,
 * and calls bindProduct. onClick reads product, and the left and right button texts set by
 * bindProduct, to decide where to go. product stays null until a load succeeds, so every handler
 * that checks it does nothing before then.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.GRTProductDetail;
import com.evvirio.sjr.binding.ProductActivityGrtInvestDetailBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.CircleCropTransformation;
import com.evvirio.sjr.view.WebViewActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GRTDetailActivity extends BaseActivity {
	private Activity activity;
	
	private ProductActivityGrtInvestDetailBinding binding;
	
	/**
	 * Filled only by a successful loadDetail, then read by bindProduct and onClick.
	 */
	private GRTProductDetail product;
	
	/**
	 * 标识 - 推荐理由是否展开
	 */
	private boolean expanded;
	
	@Override
	protected void initView() {
		binding.setTitle(new Title("产品详情", this));
		loadDetail();
	}
	
	/**
	 * Does nothing while product is null. It assumes bottomRightList is set, which loadDetail does
	 * whenever product is non-null. Images are loaded with Glide from the site prefix joined to
	 * each relative URI.
	 */
	private void bindProduct() {
		if(product != null) {
			Glide.with(activity)
			     .load("https://www.portal.example" + product.getSytpUri())
			     .centerCrop()
			     .into(binding.zpIcon);
			
			binding.productNameText.setText(product.getXMMC());
			binding.productIntroText.setText(product.getYJHJS());
			
			// 项目发起人
			binding.xmfqrText.setText(product.getKHXM());
			// 发起项目数
			binding.fqxmText.setText(product.getBottomRightList().getXmfqrCount() + "个");
			
			// 项目推荐人
			if(!InputValidator.isEmpty(product.getBottomRightList().getJgjc())) {
				// When jgjc is present, this shows the recommender's name, project count and
				// reason. Otherwise both the recommender and reason layouts are hidden.
				binding.xmtjrText.setText(product.getBottomRightList().getJgjc());
				// 推荐项目数
				binding.tjxmText.setText(product.getBottomRightList().getXmtjrCount() + "个");
				// 推荐理由
				binding.tjrnText.setText(product.getFWJGYJ());
			} else {
				// 项目推荐人 或 推荐理由 不存在
				binding.xmtjLayout.setVisibility(View.GONE);
				binding.tjlyLayout. setVisibility(View.GONE);
			}
			
			// 成长目标
			binding.czmbText.setText(NumberFormatUtil.formatWithThousandsFromString(product.getRZJEXX()));
			
			// The logo and the avatar load only when logo is non-empty or isTX is "true".
			// Otherwise those views keep their layout defaults.
			if(!InputValidator.isEmpty(product.getBottomRightList().getLogo())) {
				Glide.with(activity)
				     .load("https://www.portal.example" + product.getBottomRightList().getLogoUri())
				     .transform(new CircleCropTransformation(activity))
				     .into(binding.tjrIcon);
			}
			
			if("true".equals(product.getBottomRightList().getIsTX())) {
				Glide.with(activity)
			         .load("https://www.portal.example" + product.getBottomRightList().getTxUri())
				     .transform(new CircleCropTransformation(activity))
				     .into(binding.fqrIcon);
			}
			
			// There are three states by XMZT. "1" is reservation: the left button reads 预约认购 and
			// the right button is hidden. Any value other than "1", "2" or "3" is ended, with both
			// buttons disabled. "2" or "3" is open for lead and follow investing. onClick depends
			// on the button texts set here.
			if("1".equals(product.getXMZT())) {
				// 正在预约
				binding.jeText.setText("￥" + NumberFormatUtil.formatWithThousandsFromString(product.getYYRGZJE()));  // 预约总金额
				binding.jesmText.setText("累计预约金额");
				
				// 预约比例
				binding.progressBar.setProgress((int) Double.parseDouble(product.getYYBL()));
				
				// 剩余百分比
				double syProcess = 0.0f;
				// The remainder is 100 minus YYBL_FMT, held at 0 when negative, then passed
				// through roundTwoDecimals. For example, "37.5" gives 62.5 and the label 剩余62.5%,
				// while "120" gives 0.0.
				if(100.0 - Double.parseDouble(product.getYYBL_FMT()) < 0.0) {
					syProcess = 0.0f;
				} else {
					syProcess = 100.0 - Double.parseDouble(product.getYYBL_FMT());
				}
				syProcess = NumberFormatUtil.roundTwoDecimals(syProcess);
		        binding.jdsmText.setText("剩余" + syProcess + "%");
		        
		        // 预约结束时间
		        binding.tianText.setVisibility(View.GONE); 
		        binding.sysjText.setText("尚未开始");
		        
		        // 预约人数
		        binding.renText.setText(product.getYYRGZRS());
		        binding.rsxText.setText("预约人数");
		        binding.leftText.setText("预约认购");
		        binding.rightText.setText("预约推荐");
		        binding.leftText.setBackgroundColor(Color.parseColor("#5eb3f8"));
		        binding.rightText.setBackgroundColor(Color.parseColor("#2c89d7"));
		        binding.leftText.setEnabled(true);
		        binding.rightText.setEnabled(true);
		        // With the right button hidden, only the left 预约认购 button is left, and onClick
		        // routes it to GRTOrderActivity.
		        binding.rightText.setVisibility(View.GONE);
			} else if(!"3".equals(product.getXMZT()) && !"2".equals(product.getXMZT())) {
				// 已结束
				binding.jeText.setText("￥" + NumberFormatUtil.formatWithThousandsFromString(product.getYRZJE()));  // 已筹金额
				binding.jesmText.setText("已筹金额");
				
				// 已筹比例
				binding.progressBar.setProgress((int) Double.parseDouble(product.getRZBL()));

				// 剩余百分比
				double syProcess = 0.0f;
				if(100.0 - Double.parseDouble(product.getRZBL_FMT()) < 0.0) {
					syProcess = 0.0f;
				} else {
					syProcess = 100.0 - Double.parseDouble(product.getRZBL_FMT());
				}
				syProcess = NumberFormatUtil.roundTwoDecimals(syProcess);
		        binding.jdsmText.setText("剩余" + syProcess + "%");
		        
		        // 剩余时间
		        binding.sysjText.setText(product.getSYTS());
		        binding.tianText.setVisibility(View.GONE); 
		        binding.sysjText.setText("已经结束");
		        
		        // 支持人数
		        binding.renText.setText(product.getYMJRS());
		        binding.rsxText.setText("支持人数");
		        binding.leftText.setText("我要领投");
		        binding.rightText.setText("我要跟投");
		        // In the ended state the texts match the open state, but both buttons are
		        // disabled, so onClick is never reached through them.
		        binding.leftText.setEnabled(false);
				binding.rightText.setEnabled(false);
			}  else {
				// 可领投、跟投
				binding.jeText.setText("￥" + NumberFormatUtil.formatWithThousandsFromString(product.getYRZJE()));  // 已筹金额
				binding.jesmText.setText("已筹金额");
				
				// 已筹比例
				binding.progressBar.setProgress((int) Double.parseDouble(product.getRZBL()));

				// 剩余百分比
				double syProcess = 0.0f;
				if(100.0 - Double.parseDouble(product.getRZBL_FMT()) < 0.0) {
					syProcess = 0.0f;
				} else {
					syProcess = 100.0 - Double.parseDouble(product.getRZBL_FMT());
				}
				syProcess = NumberFormatUtil.roundTwoDecimals(syProcess);
		        binding.jdsmText.setText("剩余" + syProcess + "%");
		        
		        // 剩余时间
		        binding.sysjText.setText(product.getSYTS());
		        // tianText is made visible only in the open state, next to the SYTS value.
		        binding.tianText.setVisibility(View.VISIBLE); 
		        
		        // 支持人数
		        binding.renText.setText(product.getYMJRS());
		        binding.rsxText.setText("支持人数");
		        binding.leftText.setBackgroundColor(Color.parseColor("#5eb3f8"));
		        binding.rightText.setBackgroundColor(Color.parseColor("#2c89d7"));
		        binding.leftText.setText("我要领投");
		        binding.rightText.setText("我要跟投");
		        binding.leftText.setEnabled(true);
		        binding.rightText.setEnabled(true);
			}
		}
	}
	
	/**
	 * 加载详情
	 */
	protected void loadDetail() {
		// The session cookie is taken from SessionManager's current user, which must be non-null.
		// Errors, cancellations and failures are all silent here.
		RequestParams params = new RequestParams("https://www.portal.example/service/sjrapp/xmdetail/appDetail");
		params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
		params.addBodyParameter("cpdm", getIntent().getStringExtra("cpdm"));
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String response) {
				Result result = ResultParser.parse(response); 
				if(result.isSuccess()) {
					try {
						// The result object holds xmdetailData as a string containing a JSON
						// array, and its first element becomes product. An empty array throws a
						// JSONException, which is caught, so nothing is bound.
						JSONArray arr = new JSONArray(new JSONObject(result.getObject()).getString("xmdetailData"));
						product = (new Gson()).fromJson(arr.getJSONObject(0).toString(), GRTProductDetail.class);
						
						if(product != null) {
							// bottomRightList is parsed the same way, and only its first element
							// is used.
							arr = new JSONArray(new JSONObject(result.getObject()).getString("bottomRightList"));
							product.setBottomRightList(
							  (new Gson()).fromJson(arr.getJSONObject(0).toString(), GRTProductDetail.BottomRightList.class));
							
							// gltd and xxpl each hold a nested result string. It is parsed again
							// with ResultParser, and its object is read as a JSON list.
							Result tdxxResult = ResultParser.parse(new JSONObject(result.getObject()).getString("gltd"));
							List<GRTProductDetail.TDXX> tdxxs = 
								(new Gson()).fromJson(tdxxResult.getObject(), new TypeToken<List<GRTProductDetail.TDXX>>(){}.getType());
							product.setTdxxs(tdxxs);
							
							Result thglResult = ResultParser.parse(new JSONObject(result.getObject()).getString("xxpl"));
							List<GRTProductDetail.THGL> thgls = 
								(new Gson()).fromJson(thglResult.getObject(), new TypeToken<List<GRTProductDetail.THGL>>(){}.getType());
							product.setThgls(thgls);
						}
						
						// Runs even when product is null, relying on bindProduct's own null check.
						bindProduct();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					ToastUtil.showMessage(activity, result.getMsg());
				}
			}
		});
	}
  	
	/**
	 * Posts cpdm with the session cookie. Both outcomes show the server's message, and network
	 * errors show nothing.
	 */
	protected void addFocus() {
		RequestParams params = new RequestParams("https://www.portal.example/service/sjrapp/focus/addPrj");
		params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
		params.addBodyParameter("cpdm", getIntent().getStringExtra("cpdm"));
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String response) {
				Result result = ResultParser.parse(response);
				if(result.isSuccess()) {
					ToastUtil.showMessage(activity, result.getMsg());
				} else {
					ToastUtil.showMessage(activity, result.getMsg());
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// binding and activity are set before initView, because loadDetail's callbacks use both.
		binding = DataBindingUtil.setContentView(this, R.layout.product_activity_grt_invest_detail);
		activity = this;
		initView();
	}

	/**
	 * 事件处理
	 * @param view 需要点击的控件
	 */
	public void onClick(View view) {
		// Dispatches on the clicked view's id. Most actions require a login, which checkLoggedIn
		// handles. The tjly toggle needs no login, and tdxx and thgl need only a loaded product.
		switch(view.getId()) {
			case R.id.back:     // 返回
				finish();
				break;
			
			case R.id.sc:       // 收藏
				if(AccountUtil.checkLoggedIn(activity)) {
					addFocus();
				}
				break;
				
			case R.id.left:     // 我要领投 预约认购
				if(AccountUtil.checkLoggedIn(activity)) {
					// The left button's target is chosen by its current text, which bindProduct
					// set from XMZT. Any other text does nothing.
					if("我要领投".equals(binding.leftText.getText().toString())) {
						Bundle bundle = new Bundle();
				        bundle.putSerializable("product", product);
				        navigateTo(GRTLeadInvestActivity.class, bundle);
					} else if("预约认购".equals(binding.leftText.getText().toString())) {
						Bundle bundle = new Bundle();
				        bundle.putSerializable("product", product);
						navigateTo(GRTOrderActivity.class, bundle);
					}
				}
				break;
				
			case R.id.right:    // 我要跟投
				if(AccountUtil.checkLoggedIn(activity)) {
					if("我要跟投".equals(binding.rightText.getText().toString())) {
						Bundle bundle = new Bundle();
				        bundle.putSerializable("product", product);
						navigateTo(GRTToInvestActivity.class, bundle);
					}
				}
				break;
				
			case R.id.xmfq:    // 项目发起人
				if(AccountUtil.checkLoggedIn(activity) && product != null) {
					Bundle bundle = new Bundle();
			        bundle.putSerializable("product", product);
			        bundle.putString("type", "fq");
					navigateTo(GRTMessageActivity.class, bundle);
				}
				break;
				
			case R.id.xmtj:    // 项目推荐
				if(AccountUtil.checkLoggedIn(activity) && product != null) {
					Bundle bundle = new Bundle();
			        bundle.putSerializable("product", product);
			        bundle.putString("type", "tj");
					navigateTo(GRTMessageActivity.class, bundle);
				}
				break;
			case R.id.tjly:    // 展开
				if(!expanded) {
					// Switches tjrnText between unlimited lines and two lines, and swaps the arrow
					// icon to match.
					binding.tjrnText.setMaxLines(Integer.MAX_VALUE);
					binding.ztIcon.setImageResource(R.mipmap.filter_arrow_up);
					expanded = true;
				} else {
					binding.tjrnText.setMaxLines(2);
					binding.ztIcon.setImageResource(R.mipmap.filter_arrow_down);
					expanded = false;
				}
				break;
			
			case R.id.xmjj:    // 项目简介
				if(AccountUtil.checkLoggedIn(activity) && product != null) {
					Intent intent = new Intent(activity, WebViewActivity.class);
					intent.putExtra("name", "项目简介");
					// The page address is the site's detail path with the product's CPDM appended
					// as a query value. The 投资亮点 and 融资计划 cases below build it the same way.
					intent.putExtra("URL", "https://www.portal.example/page/sjrapp/xmdetail/xmjj?cpdm=" + product.getCPDM());
					startActivity(intent);
				}
				break;
			
			case R.id.tjld:    // 投资亮点
				if(AccountUtil.checkLoggedIn(activity) && product != null) {
					Intent intent = new Intent(activity, WebViewActivity.class);
					intent.putExtra("name", "投资亮点");
					intent.putExtra("URL", "https://www.portal.example/page/sjrapp/xmdetail/tzld?cpdm=" + product.getCPDM());
					startActivity(intent);
				}
				break;
				
			case R.id.tdxx:    // 团队信息
				if(product != null) {
					Intent intent = new Intent(activity, GRTTeamInfoActivity.class);
					// The list is passed as a Serializable extra. The cast relies on the list Gson
					// built for the List type, and a null list passes as null.
					intent.putExtra("tdxx", (Serializable) product.getTdxxs());
					startActivity(intent);
				}
				break;
				
			case R.id.rzjh:    // 融资计划
				if(AccountUtil.checkLoggedIn(activity) && product != null) {
					Intent intent = new Intent(activity, WebViewActivity.class);
					intent.putExtra("name", "融资计划");
					intent.putExtra("URL", "https://www.portal.example/page/sjrapp/xmdetail/rzjh?cpdm=" + product.getCPDM());
					startActivity(intent);
				}
				break;
				
			case R.id.thgl:    // 投后管理
				if(product != null) {
					Intent intent = new Intent(activity, GRTInvestManageActivity.class);
					intent.putExtra("thgl", (Serializable) product.getThgls());
					startActivity(intent);
				}
				break;
		}
	}
   
}
