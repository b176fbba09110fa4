/*
 * Exercises BaseAction's inherited request gate and helper methods through MenuAction. Before each
 * test the real struts-config.xml is parsed with Struts' own rule set, and the /menu mapping is
 * taken from the result. Tests then change that mapping's type so the gate sees a different
 * action. run builds a mock session, optionally stores a UserVO under userVO, calls execute and
 * returns the forward path. DBAccess.backup is a shared static, so the backup case resets it in
 * finally.
 */
package action;

import static org.junit.Assert.*;

import business.db.DBAccess;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.digester.Digester;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.ConfigRuleSet;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.apache.struts.mock.MockHttpServletRequest;
import org.apache.struts.mock.MockHttpSession;
import org.junit.Before;
import org.junit.Test;

import vo.LinkDisplayVO;
import vo.UserVO;
import vo.YearDateVO;

public class BaseActionTest {

	private ActionMapping mapping;
	private final MenuAction action = new MenuAction();

	/** struts-config.xml を Struts 自身の規則で読み、/menu のマッピングを得る */
	@Before
	public void readConfig() throws Exception {
		Digester digester = new Digester();
		// Resolves the config's DTD from the copy on the classpath inside the Struts jar instead
		// of its declared location.
		digester.register("-//Apache Software Foundation//DTD Struts Configuration 1.3//EN",
				getClass().getResource("/org/apache/struts/resources/struts-config_1_3.dtd").toString());
		digester.addRuleSet(new ConfigRuleSet());
		ModuleConfigImpl config = new ModuleConfigImpl("");
		// The config must be on the stack before parsing, because the rule set adds the parsed
		// elements to the object on top.
		digester.push(config);
		// The path is relative to the working directory, so tests must run from the project root.
		digester.parse(new File("src/main/webapp/WEB-INF/struts-config.xml"));
		mapping = (ActionMapping) config.findActionConfig("/menu");
	}

	/** 与えたユーザ（null ならログインなし）で execute を実行し、飛び先のパスを返す */
	private String run(UserVO user) {
		MockHttpSession session = new MockHttpSession();
		if(user != null){
			session.setAttribute("userVO", user);
		}
		// Each call uses a fresh session; only DBAccess.backup and the mapping type carry over
		// between runs.
		return action.execute(mapping, null, new MockHttpServletRequest(session), null).getPath();
	}

	private UserVO user(boolean antibody, boolean free, boolean free2nd, boolean reagent) {
		UserVO user = new UserVO();
		user.setAntibody(antibody);
		user.setFree(free);
		user.setFree2nd(free2nd);
		user.setReagent(reagent);
		return user;
	}

	@Test
	public void gateSendsToLoginBackupOrMenu() {
		assertEquals("/login.jsp", run(null));
		DBAccess.backup = true;
		try {
			// A logged-in user still gets the backup page while the flag is set.
			assertEquals("/backup.html", run(new UserVO()));
		} finally {
			DBAccess.backup = false;
		}
		assertEquals("/menu.html", run(new UserVO()));
	}

	@Test
	public void rightsFollowTheUsersFlags() {
		// Changing the shared mapping is allowed here because @Before rebuilds it for every test.
		mapping.setType("action.AntibodySearchAction");
		assertEquals("/accessDenied.html", run(user(true, false, false, false)));
		assertEquals("/menu.html", run(user(false, true, true, true)));
		mapping.setType("action.Free2ndSearchAction");
		assertEquals("/menu.html", run(user(false, true, false, false)));
		assertEquals("/accessDenied.html", run(user(false, false, true, false)));
		mapping.setType("action.Link2ReagentAction");
		assertEquals("/accessDenied.html", run(user(false, false, false, true)));
		mapping.setType("action.ReagentHistorySearchAction");
		assertEquals("/menu.html", run(user(false, false, false, true)));
		mapping.setType("action.Link2ReagentHistoryAction");
		assertEquals("/menu.html", run(user(false, false, false, true)));
		// The same class name in another package passes, even with every flag set.
		mapping.setType("other.AntibodySearchAction");
		assertEquals("/menu.html", run(user(true, true, true, true)));
	}

	@Test
	public void helpers() {
		// Characters other than digits and '.' are dropped, so 123ab.23 gives 123.23; with no
		// digits left the result is "0".
		assertEquals("123.23", action.numericCheck("123ab.23"));
		assertEquals("0", action.numericCheck("abc"));

		YearDateVO date = action.forDisplay("20261217");
		assertEquals(Arrays.asList("2026", "12", "17"), Arrays.asList(date.getYear(), date.getMonth(), date.getDate()));
		// A six-character input leaves the day as an empty string rather than null.
		assertEquals("", action.forDisplay("202612").getDate());

		// The first argument comes back as id; with (8, 99) no URL is set, so callers must handle
		// a null url.
		LinkDisplayVO link = action.reloadParentWindow(5, 7);
		assertEquals("reagentSearch.do?action=modify&code=st", link.getUrl());
		assertEquals("reagent_stock_id=", link.getUrlParam());
		assertEquals(5, link.getId());
		link = action.reloadParentWindow(8, 99);
		assertNull(link.getUrl());
		assertEquals(8, link.getId());

		assertTrue(action.chechArray(new int[] {1, 3, 5}, 3));
		assertFalse(action.chechArray(new int[] {1, 3, 5}, 4));
		// An empty array returns false, even when looking for 0.
		assertFalse(action.chechArray(new int[0], 0));

		Hashtable<String, Vector<Integer>> ids = new Hashtable<String, Vector<Integer>>();
		ids.put("antibody", new Vector<Integer>(Arrays.asList(new Integer[60])));
		ids.put("cell", new Vector<Integer>(Arrays.asList(new Integer[40])));
		// Vector sizes are summed across all keys, and null entries count: 60 + 40 = 100 is not
		// over, while adding one more to cell makes 101.
		assertFalse(action.isDeleteDataCountOver100(ids));
		ids.get("cell").add(1);
		assertTrue(action.isDeleteDataCountOver100(ids));
	}
}
