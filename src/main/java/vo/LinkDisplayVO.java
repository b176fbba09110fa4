/*
 * Plain bean for the link that reloads the calling screen; the test expects url to stay null, with
 * only id set, when the second argument is not recognised.
 */
package vo;

/**
 * 呼び出し元の画面をリロードするためのリンク情報
 */
public class LinkDisplayVO {

	private String url;
	private String urlParam;
	private int id;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUrlParam() {
		return urlParam;
	}
	public void setUrlParam(String urlParam) {
		this.urlParam = urlParam;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
