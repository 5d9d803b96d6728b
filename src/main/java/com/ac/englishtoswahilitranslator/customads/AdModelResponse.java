/*
 * Holds a JSON reply as plain Java objects: Gson matches each JSON key named in a @SerializedName
 * annotation to its field and writes the field directly. The top level carries a message, a status
 * text and one Data object. Data holds a flat set of app and ad settings plus a list of
 * CustomAdsAppItem entries, and AppListAdapter reads those entries to fill its rows. A key missing
 * from the JSON leaves its field at the Java default, so strings and the list come back null, ints
 * 0 and booleans false. The types hold no logic beyond getters, setters and toString.
 */
package com.ac.englishtoswahilitranslator.customads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level wrapper whose three keys, data, message and status, are read at the outermost level of
 * the JSON object; Gson ignores any other top-level key by default.
 */
public class AdModelResponse{

	/**
	 * Nested object under the data key. It is null when the reply has no data key or sets it to
	 * JSON null, so callers must check it before calling its getters.
	 */
	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	/**
	 * Kept as text here, while Data has its own boolean status field under the same key name one
	 * level deeper; the two are separate values and need not agree.
	 */
	@SerializedName("status")
	private String status;

	public Data getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Gson writes fields by reflection and does not call these setters, so they only matter to
	 * code that builds or edits a reply by hand.
	 */
	public void setData(Data data){
		this.data = data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(String status){
		this.status = status;
	}

	@Override
	public String toString(){
		// The leading label is a fixed string literal, not the class name, so log searches must
		// use that literal; the nested data object is printed through Data.toString.
		return 
			"init_AdModelResponce{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}



	/**
	 * One entry of the app list. Unlike Data it is an inner class, not a static one, so code that
	 * creates one by hand needs an enclosing AdModelResponse instance, as in response.new
	 * CustomAdsAppItem().
	 */
	public class CustomAdsAppItem
	{

		@SerializedName("app_banner")
		private String appBanner;

		@SerializedName("app_data")
		private String appData;

		@SerializedName("app_description")
		private String appDescription;

		@SerializedName("app_fcm")
		private String appFcm;

		/**
		 * Used as a suffix: AppListAdapter prepends ApiClient.BASEURLADS before loading it, so a
		 * value of icons/a.png is loaded from BASEURLADS followed by icons/a.png.
		 */
		@SerializedName("app_icon")
		private String appIcon;

		/**
		 * AppListAdapter turns this into text with + "" and sends it as request_id when a row is
		 * tapped, so 42 is sent as "42". A JSON value Gson cannot read as an int makes the whole
		 * parse fail, and a missing key gives 0.
		 */
		@SerializedName("app_id")
		private int appId;

		@SerializedName("app_is_features")
		private boolean appIsFeatures;

		@SerializedName("app_is_live")
		private boolean appIsLive;

		/**
		 * Passed to Uri.parse for an ACTION_VIEW intent when the package is not installed, so it
		 * must be a URI that some activity on the device can open.
		 */
		@SerializedName("app_link")
		private String appLink;

		@SerializedName("app_name")
		private String appName;

		/**
		 * Package name that is checked against the installed apps and used to get a launch intent;
		 * it decides whether tapping the row opens the app instead of the link.
		 */
		@SerializedName("app_package")
		private String appPackage;

		@SerializedName("app_privacy_policy")
		private String appPrivacyPolicy;

		/**
		 * Unlike its neighbours, this field keeps the underscore form of the JSON key, and so do
		 * its getter and setter. AppListAdapter lower-cases it and compares it with web, so WEB
		 * and Web both take the web label and any other value takes the other label.
		 */
		@SerializedName("app_type")
		private String app_type;

		@SerializedName("app_status")
		private boolean appStatus;

		@SerializedName("app_web_view")
		private boolean appWebView;

		public String getAppBanner(){
			return appBanner;
		}

		public String getAppData(){
			return appData;
		}

		public String getAppDescription(){
			return appDescription;
		}

		public String getAppFcm(){
			return appFcm;
		}

		public String getAppIcon(){
			return appIcon;
		}

		public int getAppId(){
			return appId;
		}

		public String getAppLink(){
			return appLink;
		}

		public String getAppName(){
			return appName;
		}

		public String getAppPackage(){
			return appPackage;
		}

		public String getAppPrivacyPolicy(){
			return appPrivacyPolicy;
		}

		public String getApp_type() {
			return app_type;
		}

		public boolean isAppIsFeatures(){
			return appIsFeatures;
		}

		public boolean isAppIsLive(){
			return appIsLive;
		}

		public boolean isAppStatus(){
			return appStatus;
		}

		public boolean isAppWebView(){
			return appWebView;
		}

		public void setAppBanner(String appBanner){
			this.appBanner = appBanner;
		}

		public void setAppData(String appData){
			this.appData = appData;
		}

		public void setAppDescription(String appDescription){
			this.appDescription = appDescription;
		}

		public void setAppFcm(String appFcm){
			this.appFcm = appFcm;
		}

		public void setAppIcon(String appIcon){
			this.appIcon = appIcon;
		}

		public void setAppId(int appId){
			this.appId = appId;
		}

		public void setAppIsFeatures(boolean appIsFeatures){
			this.appIsFeatures = appIsFeatures;
		}

		public void setAppIsLive(boolean appIsLive){
			this.appIsLive = appIsLive;
		}

		public void setAppLink(String appLink){
			this.appLink = appLink;
		}

		public void setAppName(String appName){
			this.appName = appName;
		}

		public void setAppPackage(String appPackage){
			this.appPackage = appPackage;
		}

		public void setAppPrivacyPolicy(String appPrivacyPolicy){
			this.appPrivacyPolicy = appPrivacyPolicy;
		}

		public void setApp_type(String app_type) {
			this.app_type = app_type;
		}

		public void setAppStatus(boolean appStatus){
			this.appStatus = appStatus;
		}

		public void setAppWebView(boolean appWebView){
			this.appWebView = appWebView;
		}

		/**
		 * The label says CustomAdsAppListItem, a fixed literal rather than this class's name;
		 * booleans and the int id print as true/false and plain numbers inside the quotes.
		 */
		@Override
		public String toString(){
			return
					"CustomAdsAppListItem{" +
							"app_fcm = '" + appFcm + '\'' +
							",app_link = '" + appLink + '\'' +
							",app_icon = '" + appIcon + '\'' +
							",app_is_live = '" + appIsLive + '\'' +
							",app_package = '" + appPackage + '\'' +
							",app_name = '" + appName + '\'' +
							",app_is_features = '" + appIsFeatures + '\'' +
							",app_privacy_policy = '" + appPrivacyPolicy + '\'' +
							",app_status = '" + appStatus + '\'' +
							",app_banner = '" + appBanner + '\'' +
							",app_web_view = '" + appWebView + '\'' +
							",app_data = '" + appData + '\'' +
							",app_id = '" + appId + '\'' +
							",app_description = '" + appDescription + '\'' +
							"}";
		}
	}

	/**
	 * Static nested class, so Gson and hand-written code can create it without an outer instance.
	 * Its fields hold app details that repeat those in CustomAdsAppItem, string values grouped by
	 * the FB, GAN and MO key prefixes, boolean flags such as FB_ADS, and the list of app entries.
	 */
	public static class Data{

		@SerializedName("app_fcm")
		private String appFcm;

		@SerializedName("app_link")
		private String appLink;

		@SerializedName("app_icon")
		private String appIcon;

		@SerializedName("GAN_banner_ads")
		private String gANBannerAds;

		@SerializedName("app_more_apps")
		private String appMoreApps;

		/**
		 * Keys are matched case-sensitively and character for character, so FB_ADS and fb_ads are
		 * different keys; a key that differs in any character leaves its field null or false.
		 */
		@SerializedName("FB_banner_ads")
		private String fBBannerAds;

		@SerializedName("app_package")
		private String appPackage;

		@SerializedName("FB_id")
		private String fBId;

		@SerializedName("GAN_native_banner")
		private String gANNativeBanner;

		/**
		 * A reply missing this key, or any of the MO_ADS and GAN_ADS keys, reads as false, the
		 * same as an explicit false.
		 */
		@SerializedName("FB_ADS")
		private boolean fBADS;

		/**
		 * Read under mapp_id, separate from the app_id key further down; both are ints and default
		 * to 0 when the key is missing.
		 */
		@SerializedName("mapp_id")
		private int mappId;

		/**
		 * Stored as a String while the other numbers here are ints, so any numeric comparison
		 * needs an explicit parse first, and Integer.parseInt throws on non-numeric text.
		 */
		@SerializedName("app_version_code")
		private String appVersionCode;

		@SerializedName("FB_interstitial_ads")
		private String fBInterstitialAds;

		@SerializedName("MO_ADS")
		private boolean mOADS;

		@SerializedName("FB_rewareded_ads")
		private String fBRewarededAds;

		@SerializedName("MO_rewareded_ads")
		private String mORewarededAds;

		@SerializedName("app_data")
		private String appData;

		@SerializedName("app_web_view")
		private boolean appWebView;

		@SerializedName("app_id")
		private int appId;

		@SerializedName("GAN_rewareded_ads")
		private String gANRewarededAds;

		@SerializedName("MO_native_banner")
		private String mONativeBanner;

		@SerializedName("app_is_live")
		private boolean appIsLive;

		@SerializedName("MO_native_ads")
		private String mONativeAds;

		@SerializedName("FB_native_ads")
		private String fBNativeAds;

		@SerializedName("GAN_native_ads")
		private String gANNativeAds;

		@SerializedName("GAN_id")
		private String gANId;

		@SerializedName("FB_native_banner")
		private String fBNativeBanner;

		/**
		 * Null when the key is absent and empty for []. AppListAdapter.getItemCount calls size()
		 * on the list it is given, so a null list must be replaced before it reaches the adapter.
		 */
		@SerializedName("custom_ads_app_list")
		private List<CustomAdsAppItem> customAdsAppList;

		@SerializedName("app_name")
		private String appName;

		@SerializedName("GAN_interstitial_ads")
		private String gANInterstitialAds;

		@SerializedName("app_privacy_policy")
		private String appPrivacyPolicy;

		@SerializedName("app_banner")
		private String appBanner;

		@SerializedName("GAN_ADS")
		private boolean gANADS;

		@SerializedName("MO_id")
		private String mOId;

		@SerializedName("MO_banner_ads")
		private String mOBannerAds;

		@SerializedName("app_exit_status")
		private boolean appExitStatus;

		@SerializedName("MO_interstitial_ads")
		private String mOInterstitialAds;

		@SerializedName("app_description")
		private String appDescription;

		/**
		 * A missing key gives false, the same as an explicit false, so the two cases cannot be
		 * told apart here.
		 */
		@SerializedName("status")
		private boolean status;

		public String getAppBanner(){
			return appBanner;
		}

		public String getAppData(){
			return appData;
		}

		public String getAppDescription(){
			return appDescription;
		}

		public String getAppFcm(){
			return appFcm;
		}

		public String getAppIcon(){
			return appIcon;
		}

		public int getAppId(){
			return appId;
		}

		public String getAppLink(){
			return appLink;
		}

		public String getAppMoreApps(){
			return appMoreApps;
		}

		public String getAppName(){
			return appName;
		}

		public String getAppPackage(){
			return appPackage;
		}

		public String getAppPrivacyPolicy(){
			return appPrivacyPolicy;
		}

		public String getAppVersionCode(){
			return appVersionCode;
		}

		/**
		 * Returns the stored list itself, not a copy, and AppListAdapter keeps the reference it is
		 * given, so changes made through either are seen by both.
		 */
		public List<CustomAdsAppItem> getCustomAdsAppList(){
			return customAdsAppList;
		}

		public String getFBBannerAds(){
			return fBBannerAds;
		}

		public String getFBId(){
			return fBId;
		}

		public String getFBInterstitialAds(){
			return fBInterstitialAds;
		}

		public String getFBNativeAds(){
			return fBNativeAds;
		}

		public String getFBNativeBanner(){
			return fBNativeBanner;
		}

		public String getFBRewarededAds(){
			return fBRewarededAds;
		}

		public String getGANBannerAds(){
			return gANBannerAds;
		}

		public String getGANId(){
			return gANId;
		}

		public String getGANInterstitialAds(){
			return gANInterstitialAds;
		}

		public String getGANNativeAds(){
			return gANNativeAds;
		}

		public String getGANNativeBanner(){
			return gANNativeBanner;
		}

		public String getGANRewarededAds(){
			return gANRewarededAds;
		}

		public String getMOBannerAds(){
			return mOBannerAds;
		}

		public String getMOId(){
			return mOId;
		}

		public String getMOInterstitialAds(){
			return mOInterstitialAds;
		}

		public String getMONativeAds(){
			return mONativeAds;
		}

		public String getMONativeBanner(){
			return mONativeBanner;
		}

		public String getMORewarededAds(){
			return mORewarededAds;
		}

		public int getMappId(){
			return mappId;
		}

		public boolean isAppExitStatus(){
			return appExitStatus;
		}

		public boolean isAppIsLive(){
			return appIsLive;
		}

		public boolean isAppWebView(){
			return appWebView;
		}

		public boolean isFBADS(){
			return fBADS;
		}

		public boolean isGANADS(){
			return gANADS;
		}

		public boolean isMOADS(){
			return mOADS;
		}

		public boolean isStatus(){
			return status;
		}

		public void setAppBanner(String appBanner){
			this.appBanner = appBanner;
		}

		public void setAppData(String appData){
			this.appData = appData;
		}

		public void setAppDescription(String appDescription){
			this.appDescription = appDescription;
		}

		public void setAppExitStatus(boolean appExitStatus){
			this.appExitStatus = appExitStatus;
		}

		public void setAppFcm(String appFcm){
			this.appFcm = appFcm;
		}

		public void setAppIcon(String appIcon){
			this.appIcon = appIcon;
		}

		public void setAppId(int appId){
			this.appId = appId;
		}

		public void setAppIsLive(boolean appIsLive){
			this.appIsLive = appIsLive;
		}

		public void setAppLink(String appLink){
			this.appLink = appLink;
		}

		public void setAppMoreApps(String appMoreApps){
			this.appMoreApps = appMoreApps;
		}

		public void setAppName(String appName){
			this.appName = appName;
		}

		public void setAppPackage(String appPackage){
			this.appPackage = appPackage;
		}

		public void setAppPrivacyPolicy(String appPrivacyPolicy){
			this.appPrivacyPolicy = appPrivacyPolicy;
		}

		public void setAppVersionCode(String appVersionCode){
			this.appVersionCode = appVersionCode;
		}

		public void setAppWebView(boolean appWebView){
			this.appWebView = appWebView;
		}

		public void setCustomAdsAppList(List<CustomAdsAppItem> customAdsAppList){
			this.customAdsAppList = customAdsAppList;
		}

		public void setFBADS(boolean fBADS){
			this.fBADS = fBADS;
		}

		public void setFBBannerAds(String fBBannerAds){
			this.fBBannerAds = fBBannerAds;
		}

		public void setFBId(String fBId){
			this.fBId = fBId;
		}

		public void setFBInterstitialAds(String fBInterstitialAds){
			this.fBInterstitialAds = fBInterstitialAds;
		}

		public void setFBNativeAds(String fBNativeAds){
			this.fBNativeAds = fBNativeAds;
		}

		public void setFBNativeBanner(String fBNativeBanner){
			this.fBNativeBanner = fBNativeBanner;
		}

		public void setFBRewarededAds(String fBRewarededAds){
			this.fBRewarededAds = fBRewarededAds;
		}

		public void setGANADS(boolean gANADS){
			this.gANADS = gANADS;
		}

		public void setGANBannerAds(String gANBannerAds){
			this.gANBannerAds = gANBannerAds;
		}

		public void setGANId(String gANId){
			this.gANId = gANId;
		}

		public void setGANInterstitialAds(String gANInterstitialAds){
			this.gANInterstitialAds = gANInterstitialAds;
		}

		public void setGANNativeAds(String gANNativeAds){
			this.gANNativeAds = gANNativeAds;
		}

		public void setGANNativeBanner(String gANNativeBanner){
			this.gANNativeBanner = gANNativeBanner;
		}

		public void setGANRewarededAds(String gANRewarededAds){
			this.gANRewarededAds = gANRewarededAds;
		}

		public void setMOADS(boolean mOADS){
			this.mOADS = mOADS;
		}

		public void setMOBannerAds(String mOBannerAds){
			this.mOBannerAds = mOBannerAds;
		}

		public void setMOId(String mOId){
			this.mOId = mOId;
		}

		public void setMOInterstitialAds(String mOInterstitialAds){
			this.mOInterstitialAds = mOInterstitialAds;
		}

		public void setMONativeAds(String mONativeAds){
			this.mONativeAds = mONativeAds;
		}

		public void setMONativeBanner(String mONativeBanner){
			this.mONativeBanner = mONativeBanner;
		}

		public void setMORewarededAds(String mORewarededAds){
			this.mORewarededAds = mORewarededAds;
		}

		public void setMappId(int mappId){
			this.mappId = mappId;
		}

		public void setStatus(boolean status){
			this.status = status;
		}

		/**
		 * Prints every field, including the whole app list through each CustomAdsAppItem.toString,
		 * so the output grows with the length of the list.
		 */
		@Override
		public String toString(){
			return 
					"Data{" +
							"app_fcm = '" + appFcm + '\'' + 
							",app_link = '" + appLink + '\'' + 
							",app_icon = '" + appIcon + '\'' + 
							",gAN_banner_ads = '" + gANBannerAds + '\'' + 
							",app_more_apps = '" + appMoreApps + '\'' + 
							",fB_banner_ads = '" + fBBannerAds + '\'' + 
							",app_package = '" + appPackage + '\'' + 
							",fB_id = '" + fBId + '\'' + 
							",gAN_native_banner = '" + gANNativeBanner + '\'' + 
							",fB_ADS = '" + fBADS + '\'' + 
							",mapp_id = '" + mappId + '\'' + 
							",app_version_code = '" + appVersionCode + '\'' + 
							",fB_interstitial_ads = '" + fBInterstitialAds + '\'' + 
							",mO_ADS = '" + mOADS + '\'' + 
							",fB_rewareded_ads = '" + fBRewarededAds + '\'' + 
							",mO_rewareded_ads = '" + mORewarededAds + '\'' + 
							",app_data = '" + appData + '\'' + 
							",app_web_view = '" + appWebView + '\'' + 
							",app_id = '" + appId + '\'' + 
							",gAN_rewareded_ads = '" + gANRewarededAds + '\'' + 
							",mO_native_banner = '" + mONativeBanner + '\'' + 
							",app_is_live = '" + appIsLive + '\'' + 
							",mO_native_ads = '" + mONativeAds + '\'' + 
							",fB_native_ads = '" + fBNativeAds + '\'' + 
							",gAN_native_ads = '" + gANNativeAds + '\'' + 
							",gAN_id = '" + gANId + '\'' + 
							",fB_native_banner = '" + fBNativeBanner + '\'' + 
							",custom_ads_app_list = '" + customAdsAppList + '\'' + 
							",app_name = '" + appName + '\'' + 
							",gAN_interstitial_ads = '" + gANInterstitialAds + '\'' + 
							",app_privacy_policy = '" + appPrivacyPolicy + '\'' + 
							",app_banner = '" + appBanner + '\'' + 
							",gAN_ADS = '" + gANADS + '\'' + 
							",mO_id = '" + mOId + '\'' + 
							",mO_banner_ads = '" + mOBannerAds + '\'' + 
							",app_exit_status = '" + appExitStatus + '\'' + 
							",mO_interstitial_ads = '" + mOInterstitialAds + '\'' + 
							",app_description = '" + appDescription + '\'' + 
							",status = '" + status + '\'' + 
							"}";
		}
	}
}
