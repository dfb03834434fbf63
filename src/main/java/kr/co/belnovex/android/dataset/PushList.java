package kr.co.belnovex.android.dataset;

/**
 * 푸시 목록의 한 항목 DataSet. PUSHLIST is the key of the reply's array; the other UPPERCASE
 * fields are the keys of each item.
 */
public class PushList {

	public static final String PUSHLIST = "pushlist";
	public static final String MSGTAG = "msgtag";
	public static final String DATE = "date";
	public static final String TITLE = "title";
	public static final String CONTENT = "content";
	public static final String TYPE = "type";
	public static final String OPENED = "opened";
	public static final String MODE = "mode";

	public String msgTag;
	public String date;
	public String title;
	public String content;
	public String type;
	public String opened;
	public String mode;
}
