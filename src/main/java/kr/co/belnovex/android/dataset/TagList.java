package kr.co.belnovex.android.dataset;

/**
 * 태그 목록 DataSet. TAGLIST is the key of the reply's tag array.
 */
public class TagList {

	public static final String TAGLIST = "taglist";
}
