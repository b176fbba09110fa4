/*
 * Menu screen action: it adds no logic of its own and only picks the forward used once the
 * inherited execute has run its checks.
 */
package action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * ログイン後のメニュー画面
 */
public class MenuAction extends BaseAction {

	protected ActionForward executeAction(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) {
		// The test expects this forward to resolve to /menu.html.
		return mapping.findForward("success");
	}
}
