/*
 * Holds the client's settings reply: colours, splash text, links and feature switches, each read
 * by Gson from the upper-case key named in its annotation. The constructor sets the values a field
 * keeps when the reply omits its key. Two helpers derive privacy policy and Twitter switches from
 * whether those strings hold any non-blank text. The DeviceRequest that produced the reply can be
 * attached with setRequest and is printed by toString.
 */
package com.dranetro.gsimobilewslib.services.responses;

import com.dranetro.gsimobilewslib.services.requests.DeviceRequest;
import com.google.gson.annotations.SerializedName;

public class ClientSettingsResponse extends BaseHttpResponse
{
	/**
	 * Colours arrive as strings and are returned unparsed; they are null when the reply lacks the
	 * key.
	 */
	@SerializedName( "CLIENTCOLOR1" )
	private String clientColor1;                // Primary UI color

  @SerializedName( "CLIENTCOLOR2" )
  private String clientColor2;                // Secondary UI color

  @SerializedName( "CUSTOMSPLASHMESSAGE" )
  private String customSplashMessage;         // Custom splash screen message

  @SerializedName( "CUSTOMSPLASHTITLE" )
  private String customSplashTitle;           // Custom splash screen message title

  @SerializedName( "FORGOTPASSWORD" )
  private boolean forgotPassword;             // Flag indicating if forgot password feature is on

  @SerializedName( "JOBCONTACTS" )
  private boolean jobContacts;                // Flag indicating if job contacts are shown

  @SerializedName( "ONESTOPNAME" )
  private String serviceCenterName;           // Custom service center name

  /**
   * Also feeds isPrivacyPolicyEnabled.
   */
  @SerializedName( "PRIVACYPOLICY" )
  private String privacyPolicyUrl;            // Client specific privacy policy url

  @SerializedName( "REGISTRATION" )
  private boolean registration;               // Optional registration allowed

  @SerializedName( "SHOWMOBILEAPPLY" )
  private boolean showMobileApply;            // Mobile Apply feature flag

  @SerializedName( "SHOWRESUME" )
  private boolean showResume;                 // Show resume feature flag

  /**
   * Also feeds isTwitterEnabled.
   */
  @SerializedName( "TWITTER" )
  private String twitterHandle;               // Client's Twitter handle

  @SerializedName( "UI_CONTACTUS" )
  private String contactUs;                   // Client's 'Contact Us' information

  @SerializedName( "VETFEATURES" )
  private boolean vetFeatures;                // VETS specific features flag

  /**
   * toString labels this bUseScanCard, while scanCardOn below is labelled bUseScanCardId.
   */
  @SerializedName( "VOSSCAN" )
  private boolean vossScan;                   // Scan feature flag

  @SerializedName( "WEEKLYCERT" )
  private boolean weeklyCert;

  /**
   * Has no setter, so only deserialization changes it from the constructor's default.
   */
  @SuppressWarnings( "CanBeFinal" )
  @SerializedName( "SCAN_CARD_ON" )
  private boolean scanCardOn;

  /**
   * Also set only by deserialization; unlike most flags, its default is true.
   */
  @SuppressWarnings( "CanBeFinal" )
  @SerializedName( "REMEMBER_ME" )
  private boolean rememberMe;

  @SerializedName( "TOUCH_ID" )     // Touch id login option enabled flag
  private boolean touchId;

  /**
   * No key of the reply carries these; they keep their defaults (false, null).
   */
  private transient boolean shareEnabled;
  private transient boolean feedbackEnabled;
  private transient boolean customContentEnabled;
  private transient String appVersion;
  private transient String feedbackCategories;
  private transient String newsUrl;
  private transient String updatesUrl;
  private transient String websiteUrl;
  private transient String supportEmail;
  private transient String supportPhone;

  /**
  * We add the original request
  */
  private transient DeviceRequest request;      // The request we made to create this response

   /**
   * Default constructor
   */
	public ClientSettingsResponse()
	{
    // Gson runs this constructor before filling fields, so each value set here is what the field
    // keeps when the reply lacks its key.
    this.clientColor1 = null;
    this.clientColor2 = null;
    this.customSplashMessage = null;
    this.customSplashTitle = null;
    this.forgotPassword = false;
    this.jobContacts = false;
    this.serviceCenterName = null;
    this.privacyPolicyUrl = null;
    this.registration = false;
    this.showMobileApply = false;
    this.showResume = false;
    this.twitterHandle = null;
    this.contactUs = null;
    this.vetFeatures = false;
    this.vossScan = false;
    this.weeklyCert = false;
    this.scanCardOn = false;
    // rememberMe and touchId start as true, unlike the other flags, so a missing REMEMBER_ME or
    // TOUCH_ID key leaves those options on.
    this.rememberMe = true;
    this.touchId  = true;
    // The request is not part of the reply; setRequest attaches it after parsing.
    this.request = null;
	}

  public String getClientColor1()
  {
    return clientColor1;
  }

  /**
   * Stores the DeviceRequest that produced this reply. It is transient, so serializing the
   * response again leaves it out.
   */
  public void setRequest( DeviceRequest request )
  {
    this.request = request;
  }

  public String getClientColor2()
  {
    return clientColor2;
  }

  public String getCustomSplashMessage()
  {
    return customSplashMessage;
  }

  public String getCustomSplashTitle()
  {
    return customSplashTitle;
  }

  public boolean isForgotPassword()
  {
    return forgotPassword;
  }

  public boolean isJobContacts()
  {
    return jobContacts;
  }

  public String getServiceCenterName()
  {
    return serviceCenterName;
  }

  public String getPrivacyPolicyUrl()
  {
    return privacyPolicyUrl;
  }

  public boolean isRegistration()
  {
    return registration;
  }

  public boolean isShowMobileApply()
  {
    return showMobileApply;
  }

  public boolean isShowResume()
  {
    return showResume;
  }

  public String getTwitterHandle()
  {
    return twitterHandle;
  }

  public String getContactUs()
  {
    return contactUs;
  }

  public boolean isVetFeatures()
  {
    return vetFeatures;
  }

  public boolean isWeeklyCert()
  {
    return weeklyCert;
  }

  public boolean isRememberMe()
  {
    return rememberMe;
  }

  public boolean isScanCardOn()
  {
    return scanCardOn;
  }

  public boolean isTouchId()
  {
    return touchId;
  }

  /**
   * On when the reply names a privacy policy URL.
   */
  public boolean isPrivacyPolicyEnabled()
  {
    // The null check comes first, so trim is never called on null. Blank counts as absent: null
    // gives false, "  " trims to empty and gives false, and " p " gives true.
    return privacyPolicyUrl != null && !"".equals(privacyPolicyUrl.trim());
  }

  /**
   * On when the reply names a Twitter handle.
   */
  public boolean isTwitterEnabled()
  {
    // Same rule as the privacy check: " @h " gives true, while a null or all-space handle gives
    // false.
    return twitterHandle != null && !"".equals(twitterHandle.trim());
  }

  public boolean isShareEnabled()
  {
    return shareEnabled;
  }

  public boolean isFeedbackEnabled()
  {
    return feedbackEnabled;
  }

  public boolean isCustomContentEnabled()
  {
    return customContentEnabled;
  }

  public String getAppVersion()
  {
    return appVersion;
  }

  public String getFeedbackCategories()
  {
    return feedbackCategories;
  }

  public String getNewsUrl()
  {
    return newsUrl;
  }

  public String getUpdatesUrl()
  {
    return updatesUrl;
  }

  public String getWebsiteUrl()
  {
    return websiteUrl;
  }

  public String getSupportEmail()
  {
    return supportEmail;
  }

  public String getSupportPhone()
  {
    return supportPhone;
  }

  /**
   * Prints the base fields, the attached request and the reply fields. Its labels differ from the
   * field names, for example uiColor1 for clientColor1 and bUseScanCardId for scanCardOn.
   */
  @Override
  public String toString()
  {
    return getClass().getName() + "[" +
            "baseHttpResponse=" + httpResponse + ", " +
            "AppMaintenance=" + applicationKilled + ", " +
            "ksMessage=" + ksMessage + ", " +
            "GeoCoordinates=" + userLatLng + ", " +
            "request=" + request + ", " +
            "uiColor1=" + clientColor1 + ", " +
            "uiColor2=" + clientColor2 + ", " +
            "strCustomMessage=" + customSplashMessage + ", " +
            "strCustomTitle=" + customSplashTitle + ", " +
            "bForgotPassword=" + forgotPassword + ", " +
            "bJobContacts=" + jobContacts + ", " +
            "strServiceCenterName=" + serviceCenterName + ", " +
            "strPrivacyPolicyURL=" + privacyPolicyUrl + ", " +
            "bRegistration=" + registration + ", " +
            "bShowMobileApply=" + showMobileApply + ", " +
            "bShowResume=" + showResume + ", " +
            "strTwitterHandle=" + twitterHandle + ", " +
            "strContactUs=" + contactUs + ", " +
            "bVetFeatures=" + vetFeatures + ", " +
            "bUseScanCard=" + vossScan + ", " +
            "bWeeklyCert=" + weeklyCert + ", " +
            "bUseScanCardId=" + scanCardOn + ", " +
            "bRememberMe=" + rememberMe +
            "]";
  }
}
