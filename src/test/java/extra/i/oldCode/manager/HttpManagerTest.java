/*
 * Exercises HttpManager's calls against the backend the tests run with: a password login, a
 * refused login and a filtered, sorted project page. In the first test the order matters. The
 * login fills the session fields in Constants. The two cart calls then depend on those fields.
 * Clearing them afterwards makes the last call anonymous.
 */
package extra.i.oldCode.manager;

import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.home.model.ModelPageParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest extends JobKit {

	@Test
	public void passwordLoginStoresSessionThatTheNextCallCarries() {
		ReturnListObject login = HttpManager.loginWithPassword("13800000000", "123456");
		assertEquals(0, login.getCode());
		assertEquals(7, login.getUser().getId());
		assertEquals("演示用户", login.getUser().getNickName());
		// Both values must be non-empty after login, because the later cart calls carry them.
		assertFalse(Constants.LOGIN_SESSION_ID.isEmpty());
		assertFalse(Constants.LOGIN_TOKEN.isEmpty());

		// adding to the cart needs the session and its CSRF token
		assertEquals(0, HttpManager.addToCart(102).getCode());
		// The same project id sent a second time is refused with code 1, which shows the first add
		// was stored.
		ReturnObject again = HttpManager.addToCart(102);
		assertEquals(1, again.getCode());
		assertEquals("该项目已在购物车中", again.getMessage());

		// All three session fields are emptied, so the next call goes out with no session and gets
		// the login-required refusal.
		Constants.LOGIN_SESSION_ID = "";
		Constants.LOGIN_SESSION_NAME = "";
		Constants.LOGIN_TOKEN = "";
		ReturnObject anonymous = HttpManager.addToCart(103);
		assertEquals(1, anonymous.getCode());
		assertEquals("请先登录", anonymous.getMessage());
	}

	@Test
	public void wrongPasswordHandsOnTheServerMessage() {
		ReturnListObject login = HttpManager.loginWithPassword("13800000000", "wrong");
		assertEquals(1, login.getCode());
		assertEquals("用户名或密码错误", login.getMessage());
	}

	@Test
	public void projectPageIsFilteredAndSorted() {
		ModelPageParam par = new ModelPageParam();
		par.setSortKey("33"); // 浙江
		par.setScopeKey("price");
		par.setDirection(1); // DESC
		// Sort key "33", scope "price" and direction 1 give two projects on a single page, with
		// 104 (price "300") ahead of 101.
		ReturnListObject page = HttpManager.getProjects(par);
		assertEquals(0, page.getCode());
		assertEquals(2, page.getList().size());
		assertEquals(1, page.getTotalPage());
		Good first = page.getList().get(0);
		assertEquals(104, first.getId());
		assertEquals("浙江", first.getAddress());
		assertEquals("300", first.getOff());
		assertEquals(101, page.getList().get(1).getId());

		// Only the direction changes on the same parameters, and 101 moves to the front, so the
		// direction reverses the order.
		par.setDirection(0); // ASC
		assertEquals(101, HttpManager.getProjects(par).getList().get(0).getId());
	}
}
