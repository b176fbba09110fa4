<%-- データベースバックアップの代用品（スタブ）: 本来のバックアップ処理は本体プログラムのもの。
     ?on=true / ?on=false で、バックアップ処理の前後と同じく DBAccess.backup を切り替え、その値を表示する。 --%>
<%@ page trimDirectiveWhitespaces="true" contentType="text/plain; charset=UTF-8" %>
<%
	if(request.getParameter("on") != null){
		business.db.DBAccess.backup = Boolean.parseBoolean(request.getParameter("on"));
	}
%>backup=<%= business.db.DBAccess.backup %>
