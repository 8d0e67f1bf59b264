/*
 * Shows Good objects in item_entity_double rows whose image frame is a quarter of the screen
 * height. A badge is shown or hidden according to the type given at construction. getView binds
 * each row and attaches a touch listener. The listener reports a release close to the press point
 * to the TouchItemCallBack, passing the row position, the type and the Good id. setGoods supplies
 * the list and clear empties it.
 */
package extra.i.shiju.account.adapter;

import extra.i.shiju.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.ImgHelper;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.util.StringUtil;

import java.util.List;

public class EntityDoubleAdapter extends BaseAdapter {
	private Context context;
	private List<Good> goods;
	// 为0时隐藏角标
	int type;
	// 回调接口
	EntityDoubleAdapter$TouchItemCallBack callBack;

	public EntityDoubleAdapter(Context context, int type, EntityDoubleAdapter$TouchItemCallBack callBack) {
		this.context = context;
		this.type = type;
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

	/**
	 * 清空列表
	 */
	public void clear() {
		// Empties the same list object that was passed to setGoods, so the caller's list is
		// emptied too; no notifyDataSetChanged is issued here.
		if (goods != null) {
			goods.clear();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EntityDoubleAdapter$ListItemView listItemView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_entity_double, null);
			listItemView = new EntityDoubleAdapter$ListItemView();
			listItemView.image = (ImageView) convertView.findViewById(R.id.entity_image);
			FrameLayout rl_layout2 = (FrameLayout) convertView.findViewById(R.id.rl_layout2);
			// The frame is sized only when a row is first inflated, and the cast below requires
			// context to be an Activity; for example, a 1920-pixel-high screen gives a 480-pixel
			// frame.
			ViewGroup.LayoutParams params2 = rl_layout2.getLayoutParams();
			// 高度是屏幕除以4
			params2.height = DeviceHelper.getScreenHeight((Activity) context) / 4;
			rl_layout2.setLayoutParams(params2);
			listItemView.name = (TextView) convertView.findViewById(R.id.entity_name);
			listItemView.date = (TextView) convertView.findViewById(R.id.entity_date);
			listItemView.summary = (TextView) convertView.findViewById(R.id.entity_summary);
			listItemView.badge = (ImageView) convertView.findViewById(R.id.badge);

			convertView.setTag(listItemView);
		} else {
			listItemView = (EntityDoubleAdapter$ListItemView) convertView.getTag();
		}
		final Good good = goods.get(position);
		// Resetting to the default drawable first keeps a recycled row from showing the previous
		// item's image when this item has no URL.
		listItemView.image.setImageResource(R.drawable.ic_entity_default);
		String imageUrl = good.getImageUrl();
		if (StringUtil.isNotEmpty(imageUrl)) {
			ImgHelper.displayImage(listItemView.image, imageUrl);
		}
		if (type == 0) {
			listItemView.badge.setVisibility(View.GONE);
		} else {
			listItemView.badge.setVisibility(View.VISIBLE);
		}
		listItemView.name.setText(good.getName());
		listItemView.date.setText(good.getDate());
		listItemView.summary.setText("" + good.getVisitTotal());
		// A new listener is set on every bind, so it captures this call's position and Good and
		// replaces the one from the row's earlier item.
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
					// Returning true claims the gesture, so the later ACTION_UP reaches this
					// listener.
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					endY = (int) event.getY();
					System.out.println("endY :" + endY);
					System.out.println("Math.abs(endY - startY) :" + Math.abs(endY - startY));
					// A tap is an ACTION_UP within 10 pixels of the ACTION_DOWN y. For example,
					// down at 100 and up at 106 gives 6 and fires the callback, while up at 130
					// gives 30 and does not.
					if (Math.abs(endY - startY) < 10) {
						// 调用接口的方法，重写里面的方法，把参数传值到接口，从而activity就能够访问到相应的数据
						callBack.onItemTouched(position, type, good.getId());
						return false;
					} else {
						return true;
					}
				}
				// Other actions, such as moves, are consumed without effect.
				return true;
			}
		});
		return convertView;
	}
}
