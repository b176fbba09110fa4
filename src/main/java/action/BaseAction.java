/*
 * Gate for every Struts action of the application: execute checks the session login, then the
 * static backup flag in DBAccess, then the per-feature access rules, and only then hands over to
 * the subclass's executeAction. Each failed check returns a named forward instead of running the
 * action. The class also gives subclasses small helpers: digit filtering, splitting a yyyyMMdd
 * string, building the reload link for a parent window, array lookup, and counting IDs chosen for
 * deletion.
 */
package action;

import business.db.DBAccess;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import vo.LinkDisplayVO;
import vo.UserVO;
import vo.YearDateVO;

abstract public class BaseAction extends Action {

	/**
	 * 処理実行メソッド
	 * 処理名に応じて該当処理に処理を移す
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) {

		//セッションにログイン情報がない時は、ログイン画面に戻す
		if(!userIsLogin(request)) {
			// Login is checked first, so the later checks can rely on a userVO being in the
			// session.
			return mapping.findForward("timeout");
		}
		
		//バックアップ中の時にはバックアップ中にする
		if(DBAccess.backup) {
			// DBAccess.backup is static, so one flag blocks all actions for every user until it is
			// cleared.
			return mapping.findForward("backupOnGoing");
		}


		//ユーザの利用権限が無い時に ERROR 画面に飛ばす
		if(acceccProhibitted(mapping.getType(), request)) {
			// mapping.getType() is the configured action class name, which acceccProhibitted uses
			// to find the feature.
			return mapping.findForward("accessDenied");
		}

		//権限判定後の本処理実行
		return this.executeAction(mapping, form, request, response);

	}
	
	protected abstract ActionForward executeAction(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response);	

	/**
	 * セッションからUserVOを取得しないとnullを返す、<br>
	 * なかったらログインをもう一度させる
	 * 
	 * @param request
	 * @return true nullでない/false nullである
	 */
	private boolean userIsLogin(HttpServletRequest request){
		// Only the presence of the "userVO" attribute is tested; its contents are not looked at
		// here.
		if(request.getSession().getAttribute("userVO")== null){
			return false;
		}else{
			return true;
		}
	}
	/**
	 * 引数の文字列を数値だけの文字列に変換する <br>
	 * 何もなければ0をかえす　ex 123ab.23<br>
	 * ---> 123.23
	 * 
	 */
	protected String numericCheck(String term){
		// Digits and every '.' are kept in order, so "1.2.3" gives "1.2.3"; a null term throws
		// NullPointerException at term.length().
		StringBuffer digits = new StringBuffer();
		
		for(int i=0;i<term.length();i++){
			char c = term.charAt(i);
			if(Character.isDigit(c)||c=='.'){
				digits.append(c);
			}
		}
		// "0" comes back only when nothing was kept; a term made only of dots returns those dots.
		if(digits.toString().equals("")){
			return "0";
		}
		return digits.toString();
	}
	/**
	 * 日付を画面表示用のVOに変換<br>
	 * yyyyMMdd
	 * @param date<br>
	 * @return 画面表示用のVO
	 * 
	 */
	
	protected YearDateVO forDisplay(String date){
		YearDateVO yearDate = new YearDateVO();
		StringBuffer yearBuf = new StringBuffer();
		StringBuffer monthBuf = new StringBuffer();
		StringBuffer dayBuf = new StringBuffer();
		// Characters are split by position: 0 to 3 go to year, 4 and 5 to month, the rest to day,
		// so "12345678" gives "1234", "56" and "78". Shorter input leaves the later parts empty;
		// longer input adds the extra characters to day.
		for(int i=0;i<date.length();i++){
			if(i<4){
				yearBuf.append(date.charAt(i));
			}else if(i>=4&i<6){
				monthBuf.append(date.charAt(i));
			}else{
				dayBuf.append(date.charAt(i));
			}
			
		}
		yearDate.setDate(dayBuf.toString());
		yearDate.setMonth(monthBuf.toString());
		yearDate.setYear(yearBuf.toString());
		
		return yearDate;
	}
	/**
	 * リンクで飛んできた画面でデータの変更を行って、呼び出し元に戻るときに、呼び出し元のWebpageをリロードする際に、そのリンクのデータの対象の子テーブルのIDや主キー、リクエスト先のActionを特定するために<br>
	 *  必要なデータ( value_type の値によって決まる ) を設定して返す<br>
	 * <br>
	 * @param  parameter value 値
	 * @param  parameter value_type ( 1 - 14 までの種類あり(storage,antibody 等))
	 * @return  画面用VO
	 */
	protected LinkDisplayVO reloadParentWindow(int value , int value_type){
		LinkDisplayVO link = new LinkDisplayVO();
		
		// For value_type 7 the URL carries code=st and the parameter is "reagent_stock_id=". A
		// value_type outside 1 to 14 matches no case, so URL and parameter are never set, though
		// the id still is.
		switch(value_type){
		case 1://STORAGE
			link.setUrl("storageSearch.do?action=modify");
			link.setUrlParam("storage_id=");
			break;
		case 2://ANTIBODY
			link.setUrl("antibodySearch.do?action=modify");
			link.setUrlParam("antibody_id=");		
			break;
		case 3://LIBRARY
			link.setUrl("librarySearch.do?action=modify");
			link.setUrlParam("library_id=");		
			break;
		case 4://EXPERIMENT
			link.setUrl("experimentSearch.do?action=modify");
			link.setUrlParam("exp_id=");
			break;
		case 5://JOURNAL
			link.setUrl("pubmedSearch.do?action=modify");
			link.setUrlParam("journal_id=");
			break;
		case 6://PRIMER
			link.setUrl("primerSearch.do?action=modify");
			link.setUrlParam("primer_id=");
			break;
		case 7://REAGENT_STOCK
			link.setUrl("reagentSearch.do?action=modify&code=st");
			link.setUrlParam("reagent_stock_id=");
			break;
		case 8://REAGENT_HISTORY
			link.setUrl("reagentHistorySearch.do?action=modify");
			link.setUrlParam("reagent_history_id=");
			break;
		case 9://WHITE_BOARD
			link.setUrl("whiteboardSearch.do?action=modify");
			link.setUrlParam("message_id=");
			break;
		case 10://FREE1
			link.setUrl("freeSearch.do?action=modify");
			link.setUrlParam("free_id=");
			break;
		case 11://FREE2
			link.setUrl("free2ndSearch.do?action=modify");
			link.setUrlParam("free2nd_id=");
			break;
		case 12://FREE3
			link.setUrl("free3rdSearch.do?action=modify");
			link.setUrlParam("free3rd_id=");
			break;
		case 13://FREE4
			link.setUrl("free4thSearch.do?action=modify");
			link.setUrlParam("free4th_id=");
			break;
		case 14://FREE5
			link.setUrl("free5thSearch.do?action=modify");
			link.setUrlParam("free5th_id=");
			break;

		}
		link.setId(value);
		
		return link;
	}
	/**
	 * 引数の数値の配列に引数の数値が含まれているかを調べる
	 * @param ids 数値の配列 [1,3,5,6,7]
	 * @param value ex 3
	 * @return ids に value が含まれる -> true
	 */
	
	protected boolean chechArray(int [] ids, int value){
		boolean flag = false;
		// The scan stops at the first match; an empty array gives false.
		for(int i=0;i<ids.length;i++){
			if(ids[i]==value){
				flag = true;
				break;
			}
		}
		
		return flag;
	}
	/**
	 * 囲みのチェックボックスから消す項目を選択してもらったときに、<br>
	 * 削除対象の件数が100個を超えるかを判定する<br>

	 * @param id_hashtable <DB表,[ 各品目のID　]>
	 * @return 100個を超えると true
	 */
	protected boolean isDeleteDataCountOver100(Hashtable id_hashtable){
		boolean flag = false;
		Iterator it = id_hashtable.keySet().iterator();
		int size = 0;
		// Each key must be a String and each value a Vector, or the casts throw; a null value
		// throws at size().
		while(it.hasNext()) {
			String key = (String) it.next();
			Vector id_list = (Vector) id_hashtable.get(key);
			size = size + id_list.size();
		}

		// The limit is strict: 100 IDs in total gives false, 101 gives true.
		if(size>100){
			flag = true;
		}
		return flag;
		
	}
	/**
	 * セッションに登録されているユーザ情報から、<br>
	 * 機能に対する利用権限があるかを判定する
	 * @param action_name アクションのクラス名<br>
	 * @param request 
	 * @return 権限がない true
	 */
	private boolean acceccProhibitted(String action_name,HttpServletRequest request){
		
		// Type names that do not start with "action", and null ones, are never blocked.
		if(action_name==null || action_name.startsWith("action") == false){
			return false;
		}
		if(request.getSession().getAttribute("userVO")== null){
			return false;
		}
		
		UserVO user = (UserVO)request.getSession().getAttribute("userVO");
		
		// Adding 7 skips "action" plus one more character, so "action.Link2CellAction" gives
		// "Link2CellAction".
		String type = action_name.substring(action_name.indexOf("action") + 7);
		// A set permission flag on the user means the feature is denied, so true from a UserVO
		// getter blocks access. Each plain prefix and its "Link2" form share one flag.
		if(type.startsWith("Antibody") && user.isAntibody()){
			return true;
		}else if(type.startsWith("Link2Antibody") && user.isAntibody()){
			return true;
		}else if(type.startsWith("Cell") && user.isCell()){
			return true;
		}else if(type.startsWith("Link2Cell") && user.isCell()){
			return true;
		}else if(type.startsWith("Experiment") && user.isExperiment()){
			return true;
		}else if(type.startsWith("Link2Experiment") && user.isExperiment()){
			return true;
		}else if(type.startsWith("Library") && user.isLibrary()){
			return true;
		}else if(type.startsWith("Link2Library") && user.isLibrary()){
			return true;
		}else if(type.startsWith("Primer") && user.isPrimer()){
			return true;
		}else if(type.startsWith("Link2Primer") && user.isPrimer()){
			return true;
		}else if(type.startsWith("Pubmed") && user.isPubmed()){
			return true;
		}else if(type.startsWith("Link2Pubmed") && user.isPubmed()){
			return true;
		}else if(type.startsWith("Reagent") && !type.startsWith("ReagentHistory") && user.isReagent()){
			return true;
		}else if(type.startsWith("Link2Reagent") && !type.startsWith("Link2ReagentHistory") && user.isReagent()){
			return true;
		}else if(type.startsWith("ReagentHistory") && user.isReagentHistory()){
			return true;
		}else if(type.startsWith("Link2ReagentHistory") && user.isReagentHistory()){
			return true;
		}else if(type.startsWith("WhiteBoard") && user.isWhiteboard()){
			return true;
		}else if(type.startsWith("Link2WhiteBoard") && user.isWhiteboard()){
			return true;	
		}else if(type.startsWith("Free2nd")){
			if(user.isFree2nd()){return true;}
		}else if(type.startsWith("Link2Free2nd")){
			if(user.isFree2nd()){return true;}
		}else if(type.startsWith("Free3rd")){
			if(user.isFree3rd()){return true;}
		}else if(type.startsWith("Link2Free3rd")){
			if(user.isFree3rd()){return true;}	
		}else if(type.startsWith("Free4th")){
			if(user.isFree4th()){return true;}
		}else if(type.startsWith("Link2Free4th")){
			if(user.isFree4th()){return true;}	
		}else if(type.startsWith("Free5th")){
			if(user.isFree5th()){return true;}
		}else if(type.startsWith("Link2Free5th")){
			if(user.isFree5th()){return true;}	
		}else if(type.startsWith("Free")){
			if(user.isFree()){return true;}
		}else if(type.startsWith("Link2Free")){
			if(user.isFree()){return true;}
		}
		
		
		// Names that match no prefix, or whose flag is not set, are allowed.
		return false;
	}

}
