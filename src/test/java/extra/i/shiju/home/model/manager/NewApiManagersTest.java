/*
 * Calls the managers directly, with no screen, and checks how their answers map to models. A
 * discovery page becomes a PagedList, the user centre becomes a User, and a refused call becomes
 * an IResult that carries a code and a message. The user-centre call runs after a user with id 7
 * is saved; the refused call runs after the user is cleared.
 */
package extra.i.shiju.home.model.manager;

import extra.i.common.http.IResult;
import extra.i.component.http.PagedList;
import extra.i.oldCode.JobKit;
import extra.i.shiju.account.model.User;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.home.model.Discovery;
import extra.i.shiju.home.model.Subject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The newer API through the managers: the ret envelope into the models, pages into PagedList.
 */
@RunWith(RobolectricTestRunner.class)
public class NewApiManagersTest extends JobKit {

    @Test
    public void discoveryPageParsesIntoPagedList() {
        IResult<PagedList<Discovery>> result = new HomeManager().loadDiscoveries(0);
        assertTrue(result.isSuccess());
        PagedList<Discovery> page = result.getData();
        assertEquals(3, page.getList().size());
        assertEquals("本周热门项目", page.getList().get(0).getTitle());
        assertEquals("#FF6600", page.getList().get(0).getTitleColor());
        // isEnd is expected to be true for this three-item first page.
        assertTrue(page.isEnd());
    }

    @Test
    public void userCenterParsesIntoUser() {
        UserManager userManager = new UserManager();
        User stored = new User();
        stored.setUserId("7");
        // fetchUserInfo runs after this user, with id 7, has been saved.
        userManager.saveUser(stored);

        IResult<User> result = userManager.fetchUserInfo();
        assertTrue(result.isSuccess());
        User user = result.getData();
        assertEquals("演示用户", user.getNickName());
        // Credit money comes back as a whole number, 500000 here.
        assertEquals(500000, user.getCreditMoney());
        assertEquals("y", user.getAvaliable());
        assertFalse(user.getItems().isEmpty());
    }

    @Test
    public void userCallWithoutUserHandsOnServerMessage() {
        new UserManager().clearUser();
        IResult<PagedList<Subject>> result = new PromotionManager().loadSubjects(0);
        assertFalse(result.isSuccess());
        // getMessage gives the server's code, 1102, and getErrorMessage gives its text.
        assertEquals("1102", result.getMessage());
        assertEquals("请先登录", result.getErrorMessage());
    }
}
