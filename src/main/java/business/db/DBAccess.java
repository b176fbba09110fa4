package business.db;

/**
 * データベースアクセス<br>
 * バックアップ中は backup が true になり、BaseAction が待ち画面に飛ばす
 */
public class DBAccess {

	/** データベースのバックアップ中 -> true */
	public static boolean backup = false;

}
