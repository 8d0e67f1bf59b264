/*
 * Drives MessageActivity. loadPage fetches one page of messages in the background and passes it to
 * the given PageCallback. checkVersion and deleteMessage run API tasks that reload the view on
 * success. Every request goes through the injected MessageManager.
 */
package extra.i.shiju.account.presenter;


import javax.inject.Inject;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.http.PagedList;
import extra.i.component.thread.ApiTask;
import extra.i.component.thread.BackgroudTask;
import extra.i.component.thread.PageCallback;
import extra.i.shiju.account.activity.MessageActivity;
import extra.i.shiju.account.model.Message;
import extra.i.shiju.account.model.manager.MessageManager;

public class MessageListPresenter extends BasePresenter<MessageActivity> {

    @Inject
    MessageManager manager;

    @Inject
    public MessageListPresenter(IView v) {
        super(v);
    }

    /**
     * The page argument is passed unchanged as the start value of getMessageList.
     * runBackgroundTask delivers the result to callback rather than to the view.
     */
    public void loadPage(final int page, PageCallback<Message> callback) {
        runBackgroundTask(new BackgroudTask<PagedList<Message>>() {

            @Override
            public IResult doWork() {
                return manager.getMessageList(page);
            }
        }, callback);
    }

    public void checkVersion() {
        // Shows the loading indicator from getLoading(). Only success triggers a reload; failure
        // is left to ApiTask's default handling.
        executeApiTask(new ApiTask<String>(getLoading()) {
            @Override
            public IResult<String> compute() {
                return manager.getLatestVersion();
            }

            @Override
            public void onSuccess(IResult<String> result) {
                super.onSuccess(result);
                getView().reload();
            }
        });
    }

    public void deleteMessage(final String messageId) {
        // This task has no loading argument. On success the list is reloaded after deletion.
        executeApiTask(new ApiTask<String>() {
            @Override
            public IResult<String> compute() {
                return manager.deleteMessage(messageId);
            }

            @Override
            public void onSuccess(IResult<String> result) {
                super.onSuccess(result);
                getView().reload();
            }
        });
    }
}
