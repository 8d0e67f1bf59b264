/*
 * Binds Message items into item_message rows through the shared BaseAdapter, which supplies
 * getItem and a view finder to bindView. The icon is chosen from the message type code and the
 * read status. The subtitle line appears only when a subtitle is present, and the divider is
 * hidden on the last row.
 */
package extra.i.shiju.account.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.UIHelper;
import extra.i.shiju.account.model.Message;

/**
 * 实现消息列表项的Adapter
 */
public class MessageAdapter extends BaseAdapter<Message> {

	public MessageAdapter(Context context) {
		super(context, R.layout.item_message);
	}

	/**
	 * buildings looks up the child views of the row being bound. Every branch sets each view it
	 * touches, so a recycled row carries nothing over from an earlier item.
	 */
	@Override
	public void bindView(BaseAdapter$ViewHolderFactory buildings, int position) {
		Message smsContent = getItem(position);
		ImageView messageImageView = (ImageView) buildings.findView(R.id.message_image);
		TextView messageTitleTextView = (TextView) buildings.findView(R.id.message_title);
		TextView messageContentTitleTextView = (TextView) buildings.findView(R.id.message_content_title);
		TextView messageTimeTextView = (TextView) buildings.findView(R.id.message_time);
		View divide = buildings.findView(R.id.message_divide);
		// Each listed type code selects its own pair of drawables, taking the _unread one when the
		// read status equals "y" and the _read one otherwise. An unlisted code falls to default,
		// which uses the same pair as "001". The read status must be non-null, since equals is
		// called on it.
		switch (smsContent.getType()) {
			case "005":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(R.drawable.msg_order_unread);
				} else {
					messageImageView.setImageResource(R.drawable.msg_order_read);
				}
				break;
			case "001":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(R.drawable.msg_default_unread);
				} else {
					messageImageView.setImageResource(R.drawable.msg_default_read);
				}
				break;
			case "006":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(R.drawable.msg_program_unread);
				} else {
					messageImageView.setImageResource(R.drawable.msg_program_read);
				}
				break;
			case "002":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(R.drawable.msg_pay_unread);
				} else {
					messageImageView.setImageResource(R.drawable.msg_pay_read);
				}
				break;
			case "003":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(R.drawable.msg_system_unread);
				} else {
					messageImageView.setImageResource(R.drawable.msg_system_read);
				}
				break;
			case "004":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(R.drawable.msg_audit_unread);
				} else {
					messageImageView.setImageResource(R.drawable.msg_audit_read);
				}
				break;
			case "000":
				// 有网络图标时优先显示
				if (!TextUtils.isEmpty(smsContent.getIconUrl()) && UIHelper.isHttpUrl(smsContent.getIconUrl())) {
					ImgHelper.displayImage(messageImageView, smsContent.getIconUrl());
				} else {
					if (smsContent.getReadStatus().equals("y")) {
						messageImageView.setImageResource(R.drawable.msg_activity_unread);
					} else {
						messageImageView.setImageResource(R.drawable.msg_activity_read);
					}
				}
				break;
			case "009":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(R.drawable.msg_other_unread);
				} else {
					messageImageView.setImageResource(R.drawable.msg_other_read);
				}
				break;
			default:
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(R.drawable.msg_default_unread);
				} else {
					messageImageView.setImageResource(R.drawable.msg_default_read);
				}
		}
		messageTitleTextView.setText(smsContent.getTitle());
		messageTimeTextView.setText(smsContent.getTime());

		if (!TextUtils.isEmpty(smsContent.getSubtitle())) {
			messageContentTitleTextView.setText(smsContent.getSubtitle());
			messageContentTitleTextView.setVisibility(View.VISIBLE);
		} else {
			// GONE removes the subtitle's space, so the row collapses when there is no subtitle.
			messageContentTitleTextView.setVisibility(View.GONE);
		}
		// INVISIBLE keeps the divider's space on the last row; for example, with 5 messages only
		// position 4 hides it.
		if (position == getCount() - 1){
			divide.setVisibility(View.INVISIBLE);
		} else {
			divide.setVisibility(View.VISIBLE);
		}
	}
}
