/*
 * Detail screen for one entity, identified by the long id passed under Constants.nidKey.
 * onViewState finds the views, wires the handlers and creates the adapters. onResume starts the
 * detail request when the network is available and nothing has loaded yet; otherwise it switches
 * between the content and the no-network image. The detail task calls bindEntity, which fills the
 * title, author, cover, HTML body, comments and recommendations and sets the screen title by type.
 * The EntityInfoActivity$ handlers and tasks read and write the package-private fields as their
 * shared state.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.Util;
import extra.i.component.ui.widget.ListViewForScrollView;
import extra.i.oldCode.Constants;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnEntityObject;
import extra.i.oldCode.util.HttpUtil;
import extra.i.oldCode.util.StringUtil;
import extra.i.shiju.account.adapter.CommentAdapter;
import extra.i.shiju.account.adapter.RecommendAdapter;
import extra.i.shiju.account.adapter.RecommendAdapter$TouchItemCallBack;

import java.util.ArrayList;

public class EntityInfoActivity extends TempBaseActivity{
    public static final String TAG = EntityInfoActivity.class.getSimpleName();

    /**
     * Stays 0 when the intent carries no id, and onResume then never requests data.
     */
    long entityId;
    /**
     * Null until a successful load; the share handler ignores clicks while it is null.
     */
    ReturnEntityObject entity;

    Context context;
    /**
     * Set to true after a successful detail load so later resumes only show the content; a failed
     * load sets it back to false so the next resume retries.
     */
    boolean loaded;

    /**
     * Shown in place of the content while the network is unavailable.
     */
    ImageView loadingView;
    ImageView errorView;
    ScrollView scrollView;
    private TextView titleView, summaryView, authorView;

    TextView fromView;
    /**
     * The from label opens EntityFromActivity only when this id is positive.
     */
    long fromId;

    FrameLayout linkLayout;
    private ImageView coverImage;
    private ImageView playIcon;

    private LinearLayout bodyLayout;
    private TextView bodyText;
    TextView sourceLink;
    String sourceUrl;

    LinearLayout commentLayout;
    private ListViewForScrollView commentListView;
    CommentAdapter commentAdapter;
    ArrayList<Good> commentList;

    private LinearLayout recommendLayout;
    private ListViewForScrollView recommendListView;
    private ArrayList<Good> recommendList;
    private RecommendAdapter recommendAdapter;

    EditText commentInput;

    private String coverUrl;
    /**
     * Read by the cover click handler, and assigned in bindEntity only when the cover exists and
     * the entity's link is enabled and non-empty.
     */
    String linkUrl;
    /**
     * Value 1 requires a login and value 2 requires a login plus real-name auth before the cover
     * link opens.
     */
    int linkType;
    private int entityType;

    @Override
    public void inject(ActivityComponent component) {
        component.injectEntityInfoActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entity_info;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network is checked on every resume, so the screen follows connectivity changes that
        // happen while it is paused.
        if (HttpUtil.isNetworkAvailable(context)) {
            loadingView.setVisibility(View.GONE);

            // Requests the detail once per instance. After a success, later resumes only reveal
            // the content. With entityId 0, this branch shows the still-empty scroll view instead.
            if (!loaded && entityId > 0) {
                loadData();
            } else {
                scrollView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
            }
        } else {
            scrollView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        // Set first because the adapters, tasks and click handlers all use context.
        context = this;

        loadingView = (ImageView) findViewById(R.id.img_deny);
        errorView = (ImageView) findViewById(R.id.img_error);
        commentInput = (EditText) findViewById(R.id.input_comment);
        scrollView = (ScrollView) findViewById(R.id.mmjScrollView);
        // Content stays hidden until onResume or the detail task decides what to show.
        scrollView.setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.title);
        summaryView = (TextView) findViewById(R.id.summary);
        authorView = (TextView) findViewById(R.id.author);
        fromView = (TextView) findViewById(R.id.from);

        linkLayout = (FrameLayout) findViewById(R.id.img_layout);
        coverImage = (ImageView) findViewById(R.id.img_link);
        playIcon = (ImageView) findViewById(R.id.img_play);

        bodyLayout = (LinearLayout) findViewById(R.id.body_layout);
        bodyText = (TextView) findViewById(R.id.body_text);
         sourceLink = (TextView) findViewById(R.id.source_link);

        commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
        commentListView = (ListViewForScrollView) findViewById(R.id.comment_listview);

        recommendLayout = (LinearLayout) findViewById(R.id.recommend_layout);
        recommendListView = (ListViewForScrollView) findViewById(R.id.recommend_listview);

        // One listener serves all three views and tells them apart by comparing the clicked view
        // with these fields.
        fromView.setOnClickListener(clickListener);
        sourceLink.setOnClickListener(clickListener);
        linkLayout.setOnClickListener(clickListener);

        addHeadBarButton(R.mipmap.ic_action_share, new EntityInfoActivity$1(this));

        findViewById(R.id.comment_more).setOnClickListener(new EntityInfoActivity$2(this));

        findViewById(R.id.submit_comment).setOnClickListener(new EntityInfoActivity$3(this));
    }

    private void initData() {
        // Defaults to 0 when the extra is absent.
        entityId = getIntent().getLongExtra(Constants.nidKey, 0);

        commentAdapter = new CommentAdapter(context);
        // touchCallback is a field initializer, so it is already assigned when this line runs.
        recommendAdapter = new RecommendAdapter(context, touchCallback);

        commentListView.setAdapter(commentAdapter);
        recommendListView.setAdapter(recommendAdapter);
        
    }
    RecommendAdapter$TouchItemCallBack touchCallback = new EntityInfoActivity$5(this);

    private void loadData() {
        // Repeats the network check; with no network it shows the loadingView image instead of
        // sending the request.
        if (!HttpUtil.isNetworkAvailable(context)) {
            scrollView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            requestEntityInfo();
        }
    }

    private void requestEntityInfo() {
        // The activity itself is passed as the ILoading that the task uses.
        TaskHelper.execute("getEntityInfo", new EntityInfoActivity$6(this, this));
    }

    View.OnClickListener clickListener = new EntityInfoActivity$4(this);

    /**
     * Called by the detail task's onSuccess with a response whose code is 0.
     */
    void bindEntity(ReturnEntityObject o) {
        titleView.setText(o.getTitle());
        // With no author, both the author and from labels are hidden, so the from link cannot be
        // clicked.
        if (StringUtil.isEmpty(o.getAuthor())) {
            authorView.setVisibility(View.GONE);
            fromView.setVisibility(View.GONE);
        } else {
            // Author names longer than three characters are cut. For example, a five-character
            // name shows its first three characters followed by "...".
            if(!TextUtils.isEmpty(o.getAuthor())&&o.getAuthor().length()>3){
                authorView.setText("作者：" + o.getAuthor().substring(0,3)+"...");
            }else
                authorView.setText("作者：" + Util.nullToEmpty(o.getAuthor()));
            fromView.setText(Util.nullToEmpty(o.getFromName()));
            authorView.setVisibility(View.VISIBLE);
            fromView.setVisibility(View.VISIBLE);
        }
        summaryView.setText(o.getSummary());

        // These fields are read later by the click handler when the cover or from label is tapped.
        linkType = o.getLinkType();
        fromId = o.getFromId();
        entityType = o.getType();
        coverUrl = o.getImageUrl();
        // Without a cover URL the whole link area is hidden, whatever linkUrl holds.
        if (StringUtil.isNotEmpty(coverUrl)) {
            linkLayout.setVisibility(View.VISIBLE);
            // The default image stays in place until ImgHelper finishes loading the cover.
            coverImage.setImageResource(R.mipmap.ic_default);
            coverImage.setVisibility(View.VISIBLE);
            ImgHelper.displayImage(coverImage,coverUrl);
            if(o.isLinkEnabled() && StringUtil.isNotEmpty(o.getLinkUrl())){
                playIcon.setVisibility(View.VISIBLE);
                linkUrl = o.getLinkUrl();
            }else
                playIcon.setVisibility(View.GONE);
        } else {
            linkLayout.setVisibility(View.GONE);
        }

        // Stored for the source link's click handler.
        sourceUrl =o.getUrl();
        if (StringUtil.isNotEmpty(o.getContent())) {
            bodyLayout.setVisibility(View.VISIBLE);
            // The content goes through StringUtil.toHtml and then Html.fromHtml. Each image tag is
            // resolved by URLImageParser, which later fills its picture into bodyText.
            bodyText.setText(Html.fromHtml(StringUtil.toHtml(o.getContent()), new EntityInfoActivity$URLImageParser(this, bodyText), null));
            sourceLink.setVisibility(View.GONE);// 隐藏阅读全部按钮
        } else
            bodyLayout.setVisibility(View.GONE);

        // Comments bundled with the detail fill the list; loadComments later replaces it after a
        // post.
        if (o.getComments() != null && o.getComments().size() > 0) {
            commentList = new ArrayList<>();
            commentList.addAll(o.getComments());
            commentAdapter.setGoods(commentList);
            commentAdapter.notifyDataSetChanged();

            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }

        if (o.getRecommends() != null && o.getRecommends().size() > 0) {
            recommendList = new ArrayList<>();
            recommendList.addAll(o.getRecommends());
            recommendAdapter.setGoods(recommendList);
            recommendAdapter.notifyDataSetChanged();

            recommendLayout.setVisibility(View.VISIBLE);
        } else {
            recommendLayout.setVisibility(View.GONE);
        }

        // Types 1 to 5 each get a fixed screen title; any other type keeps the current title.
        switch (o.getType()){
            case 1:
                setTitle("资讯");
                break;
            case 2:
                setTitle("视频");
                break;
            case 3:
                setTitle("项目");
                break;
            case 4:
                setTitle("园区");
                break;
            case 5:
                setTitle("作者");
                break;
        }
    }

    /**
     * Posts the given text as a new comment and then reloads the comments.
     */
    void addComment(final String text) {
        // The text goes to the task unchanged; the submit handler has only checked that it is
        // non-empty.
        TaskHelper.execute("addComment", new EntityInfoActivity$7(this, this, text));
    }

    public void loadComments() {
        // The task replaces commentList only when the server returns at least one comment.
        TaskHelper.execute("comment", new EntityInfoActivity$8(this, this));
    }
}
