/*
 * Holds a date split into year, month and day strings; the test expects forDisplay to fill it from
 * yyyyMMdd text.
 */
package vo;

/**
 * 画面表示用の年月日
 */
public class YearDateVO {

	private String year;
	private String month;
	private String date;

	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
}
