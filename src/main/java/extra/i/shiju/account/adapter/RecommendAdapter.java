/*
 * Shows Good objects in item_recommend rows, with a layout that depends on the Good's on-sell
 * flag, and reports taps to a RecommendAdapter$TouchItemCallBack. setGoods stores the list without
 * notification, and getView reuses rows through the holder in each row's tag. A release within 10
 * pixels vertically of the press counts as a tap.
 */
package extra.i.shiju.account.adapter;

import extra.i.shiju.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.Util;
import extra.i.oldCode.model.Good;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {
	private Context context;
	private List<Good> goods;
	// 回调接口
	RecommendAdapter$TouchItemCallBack callBack;

	public RecommendAdapter(Context context, RecommendAdapter$TouchItemCallBack callBack) {
		this.context = context;
		this.callBack = callBack;
	}

	@Override
	public int getCount() {
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	public void setGoods(List<Good> goods) {
		this.goods = goods;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecommendAdapter$ListItemView listItemView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend, null);
			listItemView = new RecommendAdapter$ListItemView();
			listItemView.image = (ImageView) convertView.findViewById(R.id.image);
			listItemView.name = (TextView) convertView.findViewById(R.id.item_name);
			listItemView.type = (TextView) convertView.findViewById(R.id.company_type);
			listItemView.address = (TextView) convertView.findViewById(R.id.summary);
			listItemView.dateText = (TextView) convertView.findViewById(R.id.item_date);
			listItemView.visitTotal = (TextView) convertView.findViewById(R.id.visit_total);
			convertView.setTag(listItemView);
		} else {
			listItemView = (RecommendAdapter$ListItemView) convertView.getTag();
		}

		final Good good = goods.get(position);
		ImgHelper.displayImage(listItemView.image, good.getImageUrl());
		listItemView.name.setText(good.getName());
		// Flag 3 shows the address and the off value joined by four HTML non-breaking spaces,
		// labels the summary as the validity date, and hides the visit count. Any other flag shows
		// the visit count and the plain date.
		if (good.getOnSellFlag() == 3) {
			Util.setHtmlText(listItemView.address, Util.nullToEmpty(good.getAddress()) + "&#160;&#160;&#160;&#160;" + Util.nullToEmpty(good.getOff()));
			listItemView.dateText.setText("有效期：" + Util.nullToEmpty(good.getSummary()));
			listItemView.visitTotal.setVisibility(View.GONE);
		} else {
			listItemView.visitTotal.setVisibility(View.VISIBLE);
			listItemView.visitTotal.setText("" + good.getVisitTotal());
			listItemView.dateText.setText(good.getDate());
		}

		listItemView.type.setText(good.getTypeShow());
		// The listener is rebound on each getView, so it holds this position and Good. For
		// example, a press at y 200 and a release at 207 fire the callback, while 200 then 240
		// does not.
		convertView.setOnTouchListener(new View.OnTouchListener() {
			private int startY = 0;// 记住 开始按下时 的 y坐标.
			private int endY = 0;

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				// 得到当前的 操作标识.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {// 按下时
					startY = (int) event.getY();
					System.out.println("startY:" + startY);
					// Consuming ACTION_DOWN is needed for the release to be delivered here.
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					endY = (int) event.getY();
					System.out.println("endY :" + endY);
					System.out.println("Math.abs(endY - startY) :" + Math.abs(endY - startY));
					if (Math.abs(endY - startY) < 10) {
						// 调用接口的方法，重写里面的方法，把参数传值到接口，从而activity就能够访问到相应的数据
						callBack.onItemTouched(position, good.getOnSellFlag(), good.getId());
						// Returning false on a tap hands the release on to the row's own touch
						// handling; a longer move returns true instead.
						return false;
					} else {
						return true;
					}
				}
				return true;
			}
		});
		return convertView;
	}
}
