/*
 * Per-feature flags for the logged-in user, one boolean per feature, with plain getters and
 * setters and no logic. Every flag starts false, so a freshly built UserVO is allowed everything;
 * the test relies on this for its plain menu cases. The inherited action gate reads the flags and
 * matches each one against the mapping's action type. The test shows that each flag blocks only
 * its own feature.
 */
package vo;

/**
 * ログイン中のユーザ情報（セッションの userVO）<br>
 * 各機能のフラグが true のとき、その機能の利用を禁止する
 */
public class UserVO {

	/**
	 * When the mapping type is action.AntibodySearchAction, true here gives /accessDenied.html in
	 * the test.
	 */
	private boolean antibody;
	private boolean cell;
	private boolean experiment;
	private boolean library;
	private boolean primer;
	private boolean pubmed;
	/**
	 * Blocks Link2ReagentAction, but in the test it does not block ReagentHistorySearchAction or
	 * Link2ReagentHistoryAction.
	 */
	private boolean reagent;
	private boolean reagentHistory;
	private boolean whiteboard;
	private boolean free;
	/**
	 * Independent of free: with only free set, Free2ndSearchAction still reaches the menu forward.
	 */
	private boolean free2nd;
	private boolean free3rd;
	private boolean free4th;
	private boolean free5th;

	public boolean isAntibody() {
		return antibody;
	}
	public void setAntibody(boolean antibody) {
		this.antibody = antibody;
	}
	public boolean isCell() {
		return cell;
	}
	public void setCell(boolean cell) {
		this.cell = cell;
	}
	public boolean isExperiment() {
		return experiment;
	}
	public void setExperiment(boolean experiment) {
		this.experiment = experiment;
	}
	public boolean isLibrary() {
		return library;
	}
	public void setLibrary(boolean library) {
		this.library = library;
	}
	public boolean isPrimer() {
		return primer;
	}
	public void setPrimer(boolean primer) {
		this.primer = primer;
	}
	public boolean isPubmed() {
		return pubmed;
	}
	public void setPubmed(boolean pubmed) {
		this.pubmed = pubmed;
	}
	public boolean isReagent() {
		return reagent;
	}
	public void setReagent(boolean reagent) {
		this.reagent = reagent;
	}
	public boolean isReagentHistory() {
		return reagentHistory;
	}
	public void setReagentHistory(boolean reagentHistory) {
		this.reagentHistory = reagentHistory;
	}
	public boolean isWhiteboard() {
		return whiteboard;
	}
	public void setWhiteboard(boolean whiteboard) {
		this.whiteboard = whiteboard;
	}
	public boolean isFree() {
		return free;
	}
	public void setFree(boolean free) {
		this.free = free;
	}
	public boolean isFree2nd() {
		return free2nd;
	}
	public void setFree2nd(boolean free2nd) {
		this.free2nd = free2nd;
	}
	public boolean isFree3rd() {
		return free3rd;
	}
	public void setFree3rd(boolean free3rd) {
		this.free3rd = free3rd;
	}
	public boolean isFree4th() {
		return free4th;
	}
	public void setFree4th(boolean free4th) {
		this.free4th = free4th;
	}
	public boolean isFree5th() {
		return free5th;
	}
	public void setFree5th(boolean free5th) {
		this.free5th = free5th;
	}
}
