/*
 * Feeds a grid of ExpandModule entries, one cell each, and rebuilds the grid when updateModules
 * swaps in a new list. getView inflates a cell only when no recycled view is offered, keeps its
 * child views in a WalletGridAdapter$ExpandModuleHolder stored as the view tag, and on every call
 * rebinds the title, icon, subhead, corner image and click target from the module at that
 * position. Tapping a cell opens that module's link through HttpActionHelper when the link is set.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.HttpActionHelper;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.helper.Util;
import extra.i.shiju.home.model.ExpandModule;

import java.util.List;

public class WalletGridAdapter extends BaseAdapter {

    Activity activity;

    private List<ExpandModule> modules;

    public WalletGridAdapter(Activity activity, List<ExpandModule> modules) {
        this.activity = activity;
        this.modules = Util.nonNullList(modules);
    }

    /**
     * Replaces the whole list rather than merging into it, then notifyDataSetChanged makes the
     * grid call getCount and getView again for the new entries.
     */
    public void updateModules(List<ExpandModule> modules) {
        this.modules = Util.nonNullList(modules);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modules.size();
    }

    public ExpandModule getModule(int position) {
        return modules.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getModule(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so after updateModules an id refers to whichever module
        // now sits at that index, not to one particular module.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WalletGridAdapter$ExpandModuleHolder viewHolder;
        // A null convertView means the grid has no cell to recycle, so only this branch inflates a
        // layout and looks up child views; the else branch reuses the holder saved by setTag.
        if (convertView == null) {
            viewHolder = new WalletGridAdapter$ExpandModuleHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_functions, parent, false);
            viewHolder.itemView = convertView;
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_functionName);
            viewHolder.subheadText = (TextView) convertView.findViewById(R.id.tv_ex);
            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.img_functionIcon);
            viewHolder.cornerImage = (ImageView) convertView.findViewById(R.id.corner_image);
            viewHolder.badgeText = (TextView) convertView.findViewById(R.id.tv_count);
            // three items per row
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            // Height is a third of the screen width, so on a 1080-pixel-wide screen each cell is
            // 360 pixels tall, which keeps cells about square when three share a row.
            layoutParams.height = DeviceHelper.getScreenWidth(activity) / 3;
            convertView.setLayoutParams(layoutParams);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WalletGridAdapter$ExpandModuleHolder) convertView.getTag();
        }
        // A recycled cell keeps whatever state its last module left behind, so visibility is reset
        // on every bind; the badge is hidden each time.
        viewHolder.iconImage.setVisibility(View.VISIBLE);
        viewHolder.titleText.setVisibility(View.VISIBLE);
        viewHolder.badgeText.setVisibility(View.GONE);
        final ExpandModule module = getModule(position);
        viewHolder.titleText.setText(Html.fromHtml(UIHelper.colorText(module.getColor(), Util
                .nullToEmpty(module.getItemName()))));
        ImgHelper.displayImage(viewHolder.iconImage, module.getItemPic());
        if (TextUtils.isEmpty(module.getSubhead())) {
            // INVISIBLE rather than GONE keeps the subhead's space, so cells with and without a
            // subhead stay aligned.
            viewHolder.subheadText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.subheadText.setVisibility(View.VISIBLE);
            viewHolder.subheadText.setText(module.getSubhead());
        }
        // The listener is set again on each bind so a recycled cell opens the href of its current
        // module, not the one it showed before; a null or empty href makes the tap do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(module.getItemHref())) {
                    HttpActionHelper.openUrl((FragmentActivity) activity, module.getItemHref());
                }
            }
        });
        ImgHelper.displayImage(viewHolder.cornerImage, module.getCornerUrl());
        return convertView;
    }
}
