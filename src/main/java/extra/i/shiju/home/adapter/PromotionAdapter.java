/*
 * Shows promotion subjects in a RecyclerView, one SubjectHolder per row, and lets a logged-in user
 * like or unlike each one. Binding sets image, title, description, like count, a type-and-time
 * label and two click handlers: a row tap opens the subject's url in WebViewActivity, and a tap on
 * the like count sends a request through the presenter. On success the row's icon, colour and
 * count change and the Subject is updated, but only while isStillBound shows the holder still
 * displays that same subject.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import extra.i.common.http.IResult;
import extra.i.common.util.DateUtil;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.helper.Util;
import extra.i.component.http.HttpCallBack;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.home.model.Subject;
import extra.i.shiju.home.presenter.PromotionPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and as the source of the intent and startActivity call when a row is
     * tapped.
     */
    Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createSubjectHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindSubjectHolder((PromotionAdapter$SubjectHolder) holder, position);
    }

    /**
     * Replaced as a whole by setSubjects; updateLikeState also changes like state and count of its
     * entries in place.
     */
    private List<Subject> subjects;
    private PromotionPresenter presenter;

    public PromotionAdapter(Activity activity, List<Subject> subjects, PromotionPresenter presenter) {
        this.activity = activity;
        this.subjects = Util.nonNullList(subjects);
        this.presenter = presenter;
    }

    public PromotionAdapter$SubjectHolder createSubjectHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.activity_promotion_item, parent, false);
        return new PromotionAdapter$SubjectHolder(this, view);
    }

    public void bindSubjectHolder(final PromotionAdapter$SubjectHolder holder, final int position) {
        if (subjects == null) {
            return;
        }
        if (subjects.get(position) != null) {
            final Subject subject = subjects.get(position);
            // Login state is read at bind time, so a change shows only after the row is bound
            // again.
            if (UserHelper.isLoggedIn()) {
                holder.likeCount.setVisibility(View.VISIBLE);
            } else {
                holder.likeCount.setVisibility(View.GONE);
            }
            final Drawable praise_16 = UIHelper.getDrawable2(R.drawable.praise_16);
            final Drawable praise_28 = UIHelper.getDrawable2(R.drawable.praise_28);
            if (!TextUtils.isEmpty(subject.getLikeState() + "")) {
                // Like state 0 means not liked; any positive state counts as liked, so 2 shows the
                // liked icon like 1. A negative state matches neither branch and leaves icon and
                // colour as they were.
                if (subject.getLikeState() == 0) {
                    holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(praise_16, null, null, null);
                    holder.likeCount.setTextColor(UIHelper.getColor2(R.color.text_6));
                } else if (subject.getLikeState() >= 0) {
                    holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(praise_28, null, null, null);
                    holder.likeCount.setTextColor(UIHelper.getColor2(R.color.like_count_liked));
                }
            }
            ImgHelper.displayImage(holder.image, subject.getImageUrl());
            holder.title.setText(subject.getTitle());
            holder.description.setText(subject.getDescription());
            // Written as bare digits because updateLikeState reads this text back with
            // Integer.parseInt to compute the new count.
            holder.likeCount.setText(String.format("%s", subject.getLikeCount()));

            // An unparsable date leaves dateState empty, so the label is the type word and a
            // trailing space.
            Date subj= DateUtil.parseDateTime(subject.getDateTime());
            String dateState = "";
            if (subj != null) {
                dateState = DateUtil.format(subj, new SimpleDateFormat("MM-dd HH:mm"));
            }
            holder.timeLabel.setText(String.format("%s %s", typeLabel(subject.getType()), dateState));

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null url makes the tap do nothing.
                    if (!TextUtils.isEmpty(subject.getUrl())) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", subject.getUrl());
                        activity.startActivity(intent);
                    }
                }
            });

            // The state is read at tap time, not bind time, so a state stored on this Subject
            // after a successful like makes the next tap unlike. A negative state or an empty id
            // sends nothing.
            holder.likeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String subjectId = subject.getId();
                    if (TextUtils.isEmpty(subjectId)) {
                        return;
                    }
                    int state = subject.getLikeState();
                    if (state == 0) {
                        like(subjectId, holder, position);
                    } else if (state >= 0) {
                        unlike(subjectId, holder, position);
                    }
                }
            });
        }


    }


    /**
     * "hot" and "activity" each have their own label; any other type, null included, gets the
     * third, since equals is called on the literal.
     */
    private String typeLabel(final String type) {
        return "hot".equals(type) ? "热门" : "activity".equals(type) ? "活动" : "精选";
    }

    @Override
    public int getItemCount() {
        return subjects != null ? subjects.size() : 0;
    }

    /**
     * Redraws every row; pending like replies are then checked against the new list by
     * isStillBound.
     */
    public void setSubjects(List<Subject> subjects) {
        this.subjects = Util.nonNullList(subjects);
        notifyDataSetChanged();
    }

    /**
     * Only a successful reply changes anything; holder, position and id are captured so the reply
     * can be matched to its row.
     */
    private void like(final String subjectId, final PromotionAdapter$SubjectHolder holder, final int position) {
        presenter.addPraise(subjectId, new HttpCallBack<IResult<Object>>() {
            @Override
            public void onSuccess(IResult<Object> result) {
                if (isStillBound(holder, position, subjectId)) {
                    updateLikeState(true, holder, position);
                }
            }
        });
    }

    final void unlike(final String subjectId, final PromotionAdapter$SubjectHolder holder, final int position) {
        presenter.cancelPraise(subjectId, new HttpCallBack<IResult<Object>>() {
            @Override
            public void onSuccess(IResult<Object> result) {
                if (isStillBound(holder, position, subjectId)) {
                    updateLikeState(false, holder, position);
                }
            }
        });
    }

    /**
     * Example: a reply for subject "a" at position 3 is dropped if the holder has moved to
     * position 5, if the list now has 3 or fewer entries, or if entry 3 is null or has another id.
     */
    private boolean isStillBound(PromotionAdapter$SubjectHolder holder, int position, String subjectId) {
        return holder.getAdapterPosition() == position && position < subjects.size()
                && subjects.get(position) != null && subjectId.equals(subjects.get(position).getId());
    }

    private void updateLikeState(boolean isLike, PromotionAdapter$SubjectHolder holder, int position) {
        // The holder and position were captured when the row was bound. The callbacks only call
        // this while the holder still shows the same subject at that position.
        int likeCount = Integer.parseInt(holder.likeCount.getText().toString());
        Drawable praise_28 = UIHelper.getDrawable2(R.drawable.praise_28);
        Drawable praise_16 = UIHelper.getDrawable2(R.drawable.praise_16);
        if (isLike) {
            likeCount++;
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(praise_28, null, null, null);
            holder.likeCount.setTextColor(UIHelper.getColor2(R.color.like_count_liked));
            holder.likeCount.setText(String.format("%s", likeCount));
            // Liking adds 1 to the stored state, so 0 becomes 1 and the row counts as liked;
            // unliking always sets 0. Example: displayed 12 becomes 13 on like, 11 on unlike.
            subjects.get(position).setLikeState(subjects.get(position).getLikeState() + 1);
        } else {
            likeCount--;
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(praise_16, null, null, null);
            holder.likeCount.setTextColor(UIHelper.getColor2(R.color.text_6));
            holder.likeCount.setText(String.format("%s", likeCount));
            subjects.get(position).setLikeState(0);
        }
        // Kept in the Subject too, so a rebound row shows the new count.
        subjects.get(position).setLikeCount(likeCount);
    }

}
