package kr.co.belnovex.android.dataset;

/**
 * 푸시 컨텐츠 DataSet. The UPPERCASE fields are the keys of the reply's "push" object.
 */
public class PushContent {

	public static final String MSGTAG = "msgtag";
	public static final String DATE = "date";
	public static final String TITLE = "title";
	public static final String CONTENT = "content";
	public static final String TYPE = "type";
	public static final String IMGURL = "imgurl";
	public static final String LINK = "link";
	public static final String MODE = "mode";
	public static final String LNGT = "lngt";

	public String msgTag;
	public String date;
	public String title;
	public String content;
	public String type;
	public String imgUrl;
	public String link;
	public String mode;
	public String lngt_message;
}
