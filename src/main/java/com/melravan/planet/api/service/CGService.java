/*
 * Declares the app server's HTTP calls for Retrofit 1.x, which builds the implementation at run
 * time from these annotations. Every method returns void and takes a CGRetrofitCallback last, so
 * each call returns at once and its decoded response or failure arrives through that callback. The
 * response is typed by the matching Dao's ResponseData class. POST methods marked FormUrlEncoded
 * send each Field argument as a name=value pair in a form body; the GET methods and the one
 * unmarked POST send no arguments. Each path starts with a slash and is joined to the base address
 * carried by the EndPoint annotation on the type.
 */
package com.melravan.planet.api.service;

import com.melravan.planet.api.dao.DoDeviceCheckDao;
import com.melravan.planet.api.dao.DoRegistrationDao;
import com.melravan.planet.api.dao.DoSignInDao;
import com.melravan.planet.api.dao.GetAgalleryDetailDao;
import com.melravan.planet.api.dao.GetAgalleryListDao;
import com.melravan.planet.api.dao.GetAllArtistInfoDao;
import com.melravan.planet.api.dao.GetArtistGalleryDao;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.api.dao.GetArtistInfoDao;
import com.melravan.planet.api.dao.GetArtistSearchDao;
import com.melravan.planet.api.dao.GetMelravanShopInfoDao;
import com.melravan.planet.api.dao.GetDefaultPropertiesDao;
import com.melravan.planet.api.dao.GetFavoriteListDao;
import com.melravan.planet.api.dao.GetGuideBundleDao;
import com.melravan.planet.api.dao.GetGuideDetailDao;
import com.melravan.planet.api.dao.GetGuideListDao;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;
import com.melravan.planet.api.dao.GetHotInfoDao;
import com.melravan.planet.api.dao.GetNewAppDao;
import com.melravan.planet.api.dao.GetNoticeAndFAQSearchDao;
import com.melravan.planet.api.dao.GetNoticeDetailDao;
import com.melravan.planet.api.dao.GetNoticeListDao;
import com.melravan.planet.api.dao.GetServerStatusDao;
import com.melravan.planet.api.dao.GetShortcutIconsDao;
import com.melravan.planet.api.dao.GetStandingCategoryListDao;
import com.melravan.planet.api.dao.GetTermsDao;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.api.dao.GetThemeCategoryListDao;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.api.dao.GetThemePackageDetailDao;
import com.melravan.planet.api.dao.GetThemePackageListDao;
import com.melravan.planet.api.dao.GetThemeSearchDao;
import com.melravan.planet.api.dao.GetVersionInfoDao;
import com.melravan.planet.api.dao.SaveAgalleryCommentDao;
import com.melravan.planet.api.dao.SaveAgalleryLikeDao;
import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.api.dao.SaveDownloadHitCountDao;
import com.melravan.planet.api.dao.SaveGcmRegistrationDao;
import com.melravan.planet.api.dao.SaveInterstitialViewCountDao;
import com.melravan.planet.api.dao.SaveKakaoMusicClickCountDao;
import com.melravan.planet.api.dao.SaveListAdClickCountDao;
import com.melravan.planet.api.dao.SaveShareCountDao;
import com.melravan.planet.common.api.annotation.EndPoint;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

@EndPoint(value = "https://app-server.example/mobile_app")
public interface CGService {
    /**
     * Sends the entry number as form field no. Retrofit 1 URL-encodes names and values, and it
     * leaves out a field whose argument is null rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("/agalleryview.php")
    void get_agallery_detail(
            @Field("no") String no,
            CGRetrofitCallback<GetAgalleryDetailDao.ResponseData> callback);

    /**
     * listType is an int, so it goes on the wire as decimal text, e.g. listType 2 becomes
     * listtype=2; no range is checked on this side.
     */
    @FormUrlEncoded
    @POST("/agallerylist.php")
    void get_agallery_list(
            @Field("listtype") int listType,
            CGRetrofitCallback<GetAgalleryListDao.ResponseData> callback);

    /**
     * Plain GET whose only argument is the callback, so the request carries nothing but the path.
     */
    @GET("/allartist.php")
    void get_all_artist_infos(
            CGRetrofitCallback<GetAllArtistInfoDao.ResponseData> callback);

    /**
     * Form pairs are written in parameter order: designer d, category c, listType 1 and language
     * en give the body designer=d&category=c&listtype=1&language=en.
     */
    @FormUrlEncoded
    @POST("/artistgallerylist.php")
    void get_artist_gallery_detail_info(
            @Field("designer") String designer,
            @Field("category") String category,
            @Field("listtype") int listType,
            @Field("language") String language,
            CGRetrofitCallback<GetArtistGalleryDetailDao.ResponseData> callback);

    /**
     * Sends the same designer and language fields as the call above, without category or listtype,
     * and gets a different response type.
     */
    @FormUrlEncoded
    @POST("/artistgallery.php")
    void get_artist_gallery_info(
            @Field("designer") String designer,
            @Field("language") String language,
            CGRetrofitCallback<GetArtistGalleryDao.ResponseData> callback);

    @GET("/artist.php")
    void get_artist_infos(
            CGRetrofitCallback<GetArtistInfoDao.ResponseData> callback);

    /**
     * The keyword is form-encoded, so a search for a b is sent as keyword=a+b and decodes back to
     * the original text.
     */
    @FormUrlEncoded
    @POST("/artistsearch.php")
    void get_artist_search_infos(
            @Field("keyword") String keyword,
            CGRetrofitCallback<GetArtistSearchDao.ResponseData> callback);

    @GET("/cogulshop.php")
    void get_cogulshop_infos(
            CGRetrofitCallback<GetMelravanShopInfoDao.ResponseData> callback);

    @GET("/intro.php")
    void get_default_properties(
            CGRetrofitCallback<GetDefaultPropertiesDao.ResponseData> callback);

    /**
     * Despite the get_ prefix, this posts no and category to the download hit path and is typed
     * with SaveDownloadHitCountDao; the field pair matches save_share_count.
     */
    @FormUrlEncoded
    @POST("/downloadhit.php")
    void get_download_hit_count(
            @Field("no") String no,
            @Field("category") String category,
            CGRetrofitCallback<SaveDownloadHitCountDao.ResponseData> callback);

    /**
     * contents is passed as one string field; nothing here splits or joins it, so any list format
     * inside it is up to the caller.
     */
    @FormUrlEncoded
    @POST("/storagethemelist.php")
    void get_favorite_list(
            @Field("category") String category,
            @Field("contents") String contents,
            CGRetrofitCallback<GetFavoriteListDao.ResponseData> callback);

    @GET("/guidebundle.php")
    void get_guide_bundle(
            CGRetrofitCallback<GetGuideBundleDao.ResponseData> callback);

    /**
     * Shares the int guidetype field with get_guide_list and adds no.
     */
    @FormUrlEncoded
    @POST("/guideview.php")
    void get_guide_detail(
            @Field("guidetype") int guideType,
            @Field("no") String no,
            CGRetrofitCallback<GetGuideDetailDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/guidelist.php")
    void get_guide_list(
            @Field("guidetype") int guideType,
            CGRetrofitCallback<GetGuideListDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/hotlist.php")
    void get_hot_detail_infos(
            @Field("no") String no,
            CGRetrofitCallback<GetHotDetailInfoDao.ResponseData> callback);

    @GET("/hot.php")
    void get_hot_infos(
            CGRetrofitCallback<GetHotInfoDao.ResponseData> callback);

    @GET("/newapp.php")
    void get_new_app(
            CGRetrofitCallback<GetNewAppDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/menusearchresult.php")
    void get_notice_and_faq_search(
            @Field("listtype") int listType,
            @Field("keyword") String keyword,
            CGRetrofitCallback<GetNoticeAndFAQSearchDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/noticeview.php")
    void get_notice_detail(
            @Field("noticetype") int noticeType,
            @Field("no") String no,
            CGRetrofitCallback<GetNoticeDetailDao.ResponseData> callback);

    /**
     * noticetype is sent as decimal text; get_notice_detail takes the same field plus no.
     */
    @FormUrlEncoded
    @POST("/noticelist.php")
    void get_notice_list(
            @Field("noticetype") int noticeType,
            CGRetrofitCallback<GetNoticeListDao.ResponseData> callback);

    /**
     * Marked POST but has no FormUrlEncoded and no Field, so no form fields are built; only the
     * callback is passed.
     */
    @POST("/serverstate.php")
    void get_server_status(
            CGRetrofitCallback<GetServerStatusDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/shortcuticons.php")
    void get_shortcut_icons(
            @Field("no") String no,
            CGRetrofitCallback<GetShortcutIconsDao.ResponseData> callback);

    /**
     * Sends listtype, category and keyword in that order; a null category or keyword is dropped
     * from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/standingcategorylist.php")
    void get_standing_category_list(
            @Field("listtype") int listType,
            @Field("category") String category,
            @Field("keyword") String keyword,
            CGRetrofitCallback<GetStandingCategoryListDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/terms.php")
    void get_terms(
            @Field("termstype") int termsType,
            CGRetrofitCallback<GetTermsDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/themecategorylist.php")
    void get_theme_categorylist(
            @Field("category") String category,
            @Field("language") String language,
            CGRetrofitCallback<GetThemeCategoryListDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/themeview.php")
    void get_theme_detail(
            @Field("no") String no,
            @Field("category") String category,
            CGRetrofitCallback<GetThemeDetailDao.ResponseData> callback);

    /**
     * With listType 0, category c and tag t the body is listtype=0&category=c&tag=t; a null tag
     * leaves the tag pair out entirely.
     */
    @FormUrlEncoded
    @POST("/themelist.php")
    void get_theme_list(
            @Field("listtype") int listType,
            @Field("category") String category,
            @Field("tag") String tag,
            CGRetrofitCallback<GetThemeListDao.ResponseData> callback);

    /**
     * The wire name is package, a Java keyword, which is why the parameter is called packages; the
     * annotation value, not the parameter name, sets what is sent.
     */
    @FormUrlEncoded
    @POST("/packagedetaillist.php")
    void get_theme_package_detail(
            @Field("package") String packages,
            CGRetrofitCallback<GetThemePackageDetailDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/packagelist.php")
    void get_theme_package_list(
            @Field("listtype") int listType,
            @Field("tag") String tag,
            CGRetrofitCallback<GetThemePackageListDao.ResponseData> callback);

    /**
     * Same three fields in the same order as get_standing_category_list, but posted to the search
     * result path with a different response type.
     */
    @FormUrlEncoded
    @POST("/searchresult.php")
    void get_theme_search(
            @Field("listtype") int listType,
            @Field("category") String category,
            @Field("keyword") String keyword,
            CGRetrofitCallback<GetThemeSearchDao.ResponseData> callback);

    /**
     * version is a string field, so the caller's formatting of it reaches the server unchanged
     * apart from URL encoding.
     */
    @FormUrlEncoded
    @POST("/themecategory.php")
    void get_theme_tab_category(
            @Field("category") String category,
            @Field("version") String version,
            @Field("language") String language,
            CGRetrofitCallback<GetThemeCategoryDao.ResponseData> callback);

    @GET("/versioncheck.php")
    void get_version_info(
            CGRetrofitCallback<GetVersionInfoDao.ResponseData> callback);

    /**
     * registration and signin send the same four fields (id, deviceid, version, language) and
     * differ only by path and response type.
     */
    @FormUrlEncoded
    @POST("/registration.php")
    void registration(
            @Field("id") String id,
            @Field("deviceid") String deviceid,
            @Field("version") String version,
            @Field("language") String language,
            CGRetrofitCallback<DoRegistrationDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/listadclickcount.php")
    void save_ad_click_count(
            @Field("no") String no,
            CGRetrofitCallback<SaveListAdClickCountDao.ResponseData> callback);

    /**
     * content is free text; form encoding percent-encodes characters such as & or =, so they
     * cannot split into extra pairs.
     */
    @FormUrlEncoded
    @POST("/commentwrite.php")
    void save_agallery_comment(
            @Field("no") String no,
            @Field("boardname") String boardname,
            @Field("id") String id,
            @Field("content") String content,
            CGRetrofitCallback<SaveAgalleryCommentDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/like.php")
    void save_agallery_like(
            @Field("no") String no,
            @Field("id") String id,
            CGRetrofitCallback<SaveAgalleryLikeDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/bannerclickcount.php")
    void save_banner_click_count(
            @Field("no") String no,
            @Field("type") String type,
            CGRetrofitCallback<SaveBannerClickCountDao.ResponseData> callback);

    /**
     * The Java parameter registration_id is sent under the name registrationid, because the Field
     * value sets the wire name.
     */
    @FormUrlEncoded
    @POST("/deviceinfocheck.php")
    void save_device_check(
            @Field("deviceid") String deviceid,
            @Field("registrationid") String registration_id,
            CGRetrofitCallback<DoDeviceCheckDao.ResponseData> callback);

    /**
     * Uses the same deviceid and registrationid names as save_device_check and adds language.
     */
    @FormUrlEncoded
    @POST("/gcm_registration.php")
    void save_gcm_registration(
            @Field("deviceid") String deviceid,
            @Field("registrationid") String registration_id,
            @Field("language") String language,
            CGRetrofitCallback<SaveGcmRegistrationDao.ResponseData> callback);

    /**
     * Sends only the type field, without the no that the other count calls include.
     */
    @FormUrlEncoded
    @POST("/interstitialviewcount.php")
    void save_interstitialview_count(
            @Field("type") String type,
            CGRetrofitCallback<SaveInterstitialViewCountDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/kakaomusicclickcount.php")
    void save_kakaomusic_click_count(
            @Field("no") String no,
            @Field("category") String category,
            CGRetrofitCallback<SaveKakaoMusicClickCountDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/sharecount.php")
    void save_share_count(
            @Field("no") String no,
            @Field("category") String category,
            CGRetrofitCallback<SaveShareCountDao.ResponseData> callback);

    @FormUrlEncoded
    @POST("/signin.php")
    void signin(
            @Field("id") String id,
            @Field("deviceid") String deviceid,
            @Field("version") String version,
            @Field("language") String language,
            CGRetrofitCallback<DoSignInDao.ResponseData> callback);
}
