<%-- ログインの代用品（スタブ）: 本来のログインは本体プログラムのもの。
     user パラメタがあればリクエストのパラメタから UserVO を作り（antibody=true ならその機能を禁止）、
     セッションの userVO に入れて menu.do に飛ばす。 --%>
<%@ page trimDirectiveWhitespaces="true" contentType="text/html; charset=UTF-8" import="vo.UserVO,org.apache.commons.beanutils.BeanUtils" %>
<%
	if(request.getParameter("user") != null){
		UserVO user = new UserVO();
		BeanUtils.populate(user, request.getParameterMap());
		session.setAttribute("userVO", user);
		response.sendRedirect("menu.do");
		return;
	}
%>
<!DOCTYPE html>
<form action="login.jsp">ユーザ <input name="user"> <input type="submit" value="ログイン"></form>
