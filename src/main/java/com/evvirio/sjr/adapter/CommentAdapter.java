/*
 * Renders a comment thread. Each top-level Comment row shows the user name, time and content, and
 * its getHflist replies appear in a nested ListView run by the inner SubCommentAdapter. getView
 * builds a new SubCommentAdapter each time a row is bound, so the replies always come from the
 * comment at that position. Reply rows use their own layout and their own ViewHolder type, which
 * the inner class declares separately from the outer one.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.Comment;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

	private Context context;

	private List<Comment> comments;

	public CommentAdapter(Context context, List<Comment> comments) {
		this.context = context;
		this.comments = comments;
	}
	
	public Comment getComment(int pos) {
		return comments.get(pos);
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = View.inflate(context,
					R.layout.layout_comment_item, null);
			holder.userName = (TextView) convertView.findViewById(R.id.tv_username);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.subList = (ListView) convertView.findViewById(R.id.lv_sub);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Comment comment = comments.get(position);
		holder.userName.setText(comment.getUSERNAME());
		holder.time.setText(comment.getPLSJ());
		holder.content.setText(comment.getPLNR());
		
		// A null or empty reply list clears the nested adapter, so a recycled row does not keep
		// showing the replies of the comment it held before.
		List<Comment> subs = comment.getHflist();
		if(subs != null && subs.size() > 0){
			// The new adapter wraps the reply list itself, and this class keeps no other reference
			// to the adapter.
			SubCommentAdapter subCommentAdapter = new SubCommentAdapter(context, subs);
			holder.subList.setAdapter(subCommentAdapter);
		}else{
			holder.subList.setAdapter(null);
		}

		return convertView;
	}

	static class ViewHolder {

		private TextView userName;
		private TextView time;
		private TextView content;
		
		private ListView subList;
	}
	
	public static class SubCommentAdapter extends BaseAdapter{
		
		private Context context;
		private List<Comment> comments;
		
		public SubCommentAdapter(Context context, List<Comment> comments){
			this.context = context;
			this.comments = comments;
		}
		
		public Comment getComment(int pos) {
			return comments.get(pos);
		}

		@Override
		public int getCount() {
			return comments.size();
		}

		@Override
		public Object getItem(int position) {
			return getComment(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = View.inflate(context,
						R.layout.layout_comment_sub_item, null);
				holder.userName = (TextView) convertView.findViewById(R.id.tv_username);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.content = (TextView) convertView.findViewById(R.id.tv_content);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Comment comment = comments.get(position);
			// Reply rows add a colon after the name, so "user" is shown as "user:" ahead of the
			// content.
			holder.userName.setText(comment.getUSERNAME() + ":");
			holder.time.setText(comment.getPLSJ());
			holder.content.setText(comment.getPLNR());

			return convertView;
		}

		/**
		 * Shadows the outer ViewHolder inside this class, so the casts in this getView refer to
		 * this three-field type.
		 */
		static class ViewHolder {

			private TextView userName;
			private TextView time;
			private TextView content;
		}
		
	}
}
