/*
 * Header row for a forum template. bind shows the page's label as the title and wires the more
 * button to open ProgramAddActivity for logged-in users, or LoginActivity otherwise.
 */
package extra.i.shiju.home.template;

import extra.i.shiju.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import extra.i.component.helper.UserHelper;
import extra.i.component.helper.Util;
import extra.i.shiju.account.activity.LoginActivity;
import extra.i.shiju.account.activity.ProgramAddActivity;
import extra.i.shiju.home.model.ModelPage;

public class TemplateViewHolder$TemplateTopViewHolder extends TemplateViewHolder<Template$ForumTemplate> {
    Context context;

    public TemplateViewHolder$TemplateTopViewHolder(View itemView) {
        super(itemView);
        // Activities are started from the item view's context, so that context must be able to
        // start activities without extra intent flags.
        context = itemView.getContext();
        titleView = (TextView) itemView.findViewById(R.id.template_title);
        moreButton = itemView.findViewById(R.id.button_more);
    }

    TextView titleView;
    View moreButton;

    @Override
    public void bind(Template$ForumTemplate t) {
        ModelPage page = t.page;
        titleView.setText(Util.nullToEmpty(page.getLabel()));

        // A new listener replaces the previous one on each bind. The login check runs at click
        // time, not at bind time, so a login that happens after binding is honored.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.isLoggedIn()) {
                    context.startActivity(new Intent(context, ProgramAddActivity.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void onViewRecycled() {
    }
}
