package extra.i.shiju.account.adapter;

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

	/**
	 * Message list built on the shared BaseAdapter, which supplies the items and the view holders.
	 */
	public MessageAdapter(Context context) {
		super(context, 2130968866);
	}

	@Override
	public void bindView(BaseAdapter$ViewHolderFactory buildings, int position) {
		Message smsContent = getItem(position);
		ImageView messageImageView = (ImageView) buildings.findView(2131756080);
		TextView messageTitleTextView = (TextView) buildings.findView(2131756081);
		TextView messageContentTitleTextView = (TextView) buildings.findView(2131756082);
		TextView messageTimeTextView = (TextView) buildings.findView(2131756083);
		View divide = buildings.findView(2131756084);
		// Every type code has its own pair of icons, read and unread; unknown codes fall back to
		// the pair used by "001".
		switch (smsContent.getType()) {
			case "005":
				// Only the exact value "y" counts as read, and a null read flag throws here.
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(2130837856);
				} else {
					messageImageView.setImageResource(2130837855);
				}
				break;
			case "001":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(2130837868);
				} else {
					messageImageView.setImageResource(2130837867);
				}
				break;
			case "006":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(2130837862);
				} else {
					messageImageView.setImageResource(2130837861);
				}
				break;
			case "002":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(2130837858);
				} else {
					messageImageView.setImageResource(2130837857);
				}
				break;
			case "003":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(2130837854);
				} else {
					messageImageView.setImageResource(2130837853);
				}
				break;
			case "004":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(2130837866);
				} else {
					messageImageView.setImageResource(2130837865);
				}
				break;
			case "000":
				// 有网络图标时优先显示
				if (!TextUtils.isEmpty(smsContent.getIconUrl()) && UIHelper.isHttpUrl(smsContent.getIconUrl())) {
					ImgHelper.displayImage(messageImageView, smsContent.getIconUrl());
				} else {
					if (smsContent.getReadStatus().equals("y")) {
						messageImageView.setImageResource(2130837864);
					} else {
						messageImageView.setImageResource(2130837863);
					}
				}
				break;
			case "009":
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(2130837860);
				} else {
					messageImageView.setImageResource(2130837859);
				}
				break;
			default:
				if (smsContent.getReadStatus().equals("y")) {
					messageImageView.setImageResource(2130837868);
				} else {
					messageImageView.setImageResource(2130837867);
				}
		}
		messageTitleTextView.setText(smsContent.getTitle());
		messageTimeTextView.setText(smsContent.getTime());

		// The subtitle row is hidden when empty so it takes no space, and shown again on reuse.
		if (!TextUtils.isEmpty(smsContent.getSubtitle())) {
			messageContentTitleTextView.setText(smsContent.getSubtitle());
			messageContentTitleTextView.setVisibility(View.VISIBLE);
		} else {
			messageContentTitleTextView.setVisibility(View.GONE);
		}
		// INVISIBLE rather than GONE hides the last row's divider while keeping its height.
		if (position == getCount() - 1){
			divide.setVisibility(View.INVISIBLE);
		} else {
			divide.setVisibility(View.VISIBLE);
		}
	}
}
