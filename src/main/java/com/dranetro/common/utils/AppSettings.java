/*
 * Keeps one shared, in-memory set of app switches, colours and strings for the whole process.
 * Callers reach it through getInstance, which builds the object on its first call and returns that
 * same object after that. Most setters assign one field inside a block synchronized on a private
 * lock and return the object, so calls can be chained. Getters read the fields directly, outside
 * the lock. Many fields have a getter but no setter in this class, so those getters always report
 * the value the field starts with.
 */
package com.dranetro.common.utils;

/**
 * Singleton class.
 */
public class AppSettings
{
    /**
     * Null until the first getInstance call creates the object. After that it holds the one
     * instance every caller shares.
     */
    private static AppSettings instance = null;
    /**
     * Private monitor that the setters synchronize on. Because it is a dedicated object and not
     * the instance itself, outside code that locks the AppSettings object does not contend with
     * the setters.
     */
    private final Object lock = new Object();
    /**
     * No method in this class assigns any field from here through firstRun, so each keeps its
     * initial value for the life of the process. For example, isOnline always returns false and
     * isActive always returns true.
     */
    private boolean online = false;
    private boolean charging = false;
    private boolean connected = false;
    private boolean paid = false;
    private boolean premium = false;
    private boolean trial = false;
    private boolean notified = false;
    private boolean synced = false;
    private boolean locked = false;
    private boolean active = true;
    private boolean enabled = true;
    private boolean visible = false;
    private boolean ready = false;
    private boolean empty = true;
    private boolean loaded = false;
    private boolean dirty = true;
    private boolean valid = true;
    private boolean expired = false;
    private boolean pending = false;
    private boolean firstRun = true;
    /**
     * Both client colours stay 0 until set. No range check is applied, so any int, including a
     * negative one, is stored as given.
     */
    private int clientColor1 = 0;
    private int clientColor2 = 0;
    /**
     * The string settings start as null, and their getters return null until the matching setter
     * runs. Setters store whatever string they get, including null or empty.
     */
    private String baseUrl = null;
    private String apiKey = null;
    private boolean debug = false;
    private boolean jobContacts = false;
    private String userAgent = null;
    private String language = null;
    private boolean secure = false;
    private boolean cacheEnabled = false;
    private boolean showResume = false;
    private String twitterHandle = null;
    private String contactUs = null;
    private boolean logging = false;
    private boolean scanCardOn = false;
    private boolean weeklyCert = false;
    /**
     * Starts true, unlike most other switches, so isStrict reports true until setStrict(false) is
     * called.
     */
    private boolean strict = true;
    private boolean trace = false;
    private boolean paused = false;
    private String scanCardId = null;
    private String feedbackEmailData = null;
    /**
     * Client settings from the configuration reply, and the switches nothing sets yet.
     */
    private String appVersion = null;
    private boolean feedbackEnabled = false;
    private boolean shareEnabled = false;
    private String feedbackCategories = null;
    private boolean privacyPolicyEnabled = false;
    private String newsUrl = null;
    private boolean twitterEnabled = false;
    private boolean customContentEnabled = false;
    private String updatesUrl = null;
    private boolean mocSelectEnabled = false;
    private String websiteUrl = null;
    private String privacyPolicyUrl = null;
    private String supportEmail = null;
    private String supportPhone = null;
    /**
     * gusTest, biometricEnabled, distanceUnit and searchRequestId have no setter here, so
     * isGusTest, isBiometricEnabled, getDistanceUnit and getSearchRequestId keep returning false,
     * false, null and false.
     */
    private boolean gusTest = false;
    /**
     * Starts true, so isRememberMeAvailable reports true until setRememberMeAvailable(false) is
     * called.
     */
    private boolean rememberMeAvailable = true;
    private boolean biometricEnabled = false;
    private String distanceUnit = null;
    private boolean searchRequestId = false;


    /**
     * Private, so getInstance is the only way to obtain an object and every caller sees the same
     * values.
     */
    private AppSettings() {}

    /**
     * Creates the instance when the static field is still null, and otherwise returns the stored
     * one. Values set through one caller's reference are therefore visible to every other caller.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            instance  = new AppSettings();
        }
        return instance;
    }

    /**
     * These getters read fields that nothing in this class changes, so they act as constants.
     * notified, synced, locked, loaded, visible, ready, expired and pending are false. enabled,
     * active, empty, valid and dirty are true.
     */
    public boolean isNotified() {
        return this.notified;
    }

    public boolean isSynced() {
        return this.synced;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isEmpty() {
        return this.empty;
    }

    public boolean isValid() {
        return this.valid;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public boolean isExpired() {
        return this.expired;
    }

    public boolean isPending() {
        return this.pending;
    }

    /**
     * Setters write under the lock and return this so calls can be chained, e.g.
     * getInstance().setClientColor1(color1).setClientColor2(color2).
     */
    public AppSettings setClientColor1(int val) {
        synchronized(this.lock) {
            this.clientColor1 = val;
            return this;
        }
    }

    /**
     * Stores the URL as given, with no trimming or validation. getBaseUrl returns exactly this
     * value, or null before the first call.
     */
    public AppSettings setBaseUrl(String theUrl) {
        synchronized(this.lock) {
            this.baseUrl = theUrl;
            return this;
        }
    }

    public AppSettings setDebug(boolean val) {
        synchronized(this.lock) {
            this.debug = val;
            return this;
        }
    }

    /**
     * Returns 0 until setClientColor1 is called, and otherwise exactly the value last passed to
     * it.
     */
    public int getClientColor1() {
        return clientColor1;
    }

    public AppSettings setClientColor2(int val) {
        synchronized(this.lock) {
            this.clientColor2 = val;
            return this;
        }
    }

    public AppSettings setApiKey(String val) {
        synchronized(this.lock) {
            this.apiKey = val;
            return this;
        }
    }

    public AppSettings setJobContacts(boolean val) {
        synchronized(this.lock) {
            this.jobContacts = val;
            return this;
        }
    }

    /**
     * Like getClientColor1, returns 0 until setClientColor2 is called, and after that the value
     * last set.
     */
    public int getClientColor2() {
        return clientColor2;
    }

    public AppSettings setUserAgent(String val) {
        synchronized(this.lock) {
            this.userAgent = val;
            return this;
        }
    }

    public AppSettings setSecure(boolean val) {
        synchronized(this.lock) {
            this.secure = val;
            return this;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public AppSettings setLanguage(String val) {
        synchronized(this.lock) {
            this.language = val;
            return this;
        }
    }

    public AppSettings setCacheEnabled(boolean val) {
        synchronized(this.lock) {
            this.cacheEnabled = val;
            return this;
        }
    }

    /**
     * Null until setApiKey runs. After that it returns the last value passed in, which may itself
     * be null.
     */
    public String getApiKey() {
        return apiKey;
    }

    public AppSettings setTwitterHandle(String val) {
        synchronized(this.lock) {
            this.twitterHandle = val;
            return this;
        }
    }

    public AppSettings setShowResume(boolean val) {
        synchronized(this.lock) {
            this.showResume = val;
            return this;
        }
    }

    public boolean isDebug() {
        return debug;
    }

    public AppSettings setContactUs(String val) {
        synchronized(this.lock) {
            this.contactUs = val;
            return this;
        }
    }

    public AppSettings setLogging(boolean val) {
        synchronized(this.lock) {
            this.logging = val;
            return this;
        }
    }

    /**
     * Reports the logging field written by setLogging. The getter's name differs from the field's,
     * but the value is the same.
     */
    public boolean isLoggingEnabled() {
        return logging;
    }

    public boolean isJobContacts() {
        return jobContacts;
    }

    public AppSettings setFeedbackEmailData(String val) {
        synchronized(this.lock) {
            this.feedbackEmailData = val;
            return this;
        }
    }

    public AppSettings setWeeklyCert(boolean val) {
        synchronized(this.lock) {
            this.weeklyCert = val;
            return this;
        }
    }

    public String getUserAgent() {
        return userAgent;
    }

    public AppSettings setScanCardId(String val) {
        synchronized(this.lock) {
            this.scanCardId = val;
            return this;
        }
    }

    public AppSettings setStrict(boolean val) {
        synchronized(this.lock) {
            this.strict = val;
            return this;
        }
    }

    public String getLanguage() {
        return language;
    }

    public AppSettings setScanCardOn(boolean val) {
        synchronized(this.lock) {
            this.scanCardOn = val;
            return this;
        }
    }

    public AppSettings setTrace(boolean val) {
        this.trace = val;
        return this;
    }

    public boolean isSecure() {
        return secure;
    }

    /**
     * Writes under the lock, then returns the static instance field rather than this. Since
     * getInstance is the only way to build the object, both refer to the same object.
     */
    public AppSettings setPaused(boolean val) {
        synchronized(this.lock) {
            this.paused = val;
        }
        return AppSettings.instance;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isShowResume() {
        return showResume;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public String getContactUs() {
        return contactUs;
    }

    public boolean isWeeklyCert() {
        return weeklyCert;
    }

    public boolean isStrict() {
        return strict;
    }

    public boolean isScanCardOn() {
        return scanCardOn;
    }

    public String getFeedbackEmailData() {
        return feedbackEmailData;
    }

    public String getScanCardId() {
        return scanCardId;
    }

    public boolean isTrace() {
        return trace;
    }

    /**
     * isTrial, isPremium, isPaid, isCharging, isOnline and isConnected read fields that have no
     * setter here, so each always returns false.
     */
    public boolean isTrial() {
        return trial;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isCharging() {
        return charging;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The setters from here through setSupportPhone each assign one field under the lock and
     * return this, so they can be chained after getInstance.
     */
    public AppSettings setAppVersion(String val) {
        synchronized(this.lock) {
            this.appVersion = val;
            return this;
        }
    }

    public AppSettings setFeedbackEnabled(boolean val) {
        synchronized(this.lock) {
            this.feedbackEnabled = val;
            return this;
        }
    }

    public AppSettings setShareEnabled(boolean val) {
        synchronized(this.lock) {
            this.shareEnabled = val;
            return this;
        }
    }

    public AppSettings setFeedbackCategories(String val) {
        synchronized(this.lock) {
            this.feedbackCategories = val;
            return this;
        }
    }

    public AppSettings setPrivacyPolicyEnabled(boolean val) {
        synchronized(this.lock) {
            this.privacyPolicyEnabled = val;
            return this;
        }
    }

    public AppSettings setNewsUrl(String val) {
        synchronized(this.lock) {
            this.newsUrl = val;
            return this;
        }
    }

    public AppSettings setTwitterEnabled(boolean val) {
        synchronized(this.lock) {
            this.twitterEnabled = val;
            return this;
        }
    }

    public AppSettings setCustomContentEnabled(boolean val) {
        synchronized(this.lock) {
            this.customContentEnabled = val;
            return this;
        }
    }

    public AppSettings setUpdatesUrl(String val) {
        synchronized(this.lock) {
            this.updatesUrl = val;
            return this;
        }
    }

    public AppSettings setMocSelectEnabled(boolean val) {
        synchronized(this.lock) {
            this.mocSelectEnabled = val;
            return this;
        }
    }

    public AppSettings setWebsiteUrl(String val) {
        synchronized(this.lock) {
            this.websiteUrl = val;
            return this;
        }
    }

    public AppSettings setPrivacyPolicyUrl(String val) {
        synchronized(this.lock) {
            this.privacyPolicyUrl = val;
            return this;
        }
    }

    public AppSettings setSupportEmail(String val) {
        synchronized(this.lock) {
            this.supportEmail = val;
            return this;
        }
    }

    public AppSettings setSupportPhone(String val) {
        synchronized(this.lock) {
            this.supportPhone = val;
            return this;
        }
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public boolean isGusTest() {
        return gusTest;
    }

    public boolean isFeedbackEnabled() {
        // False until setFeedbackEnabled(true) runs. It returns to false only through another call
        // with false.
        return feedbackEnabled;
    }

    public boolean isTwitterEnabled() {
        return twitterEnabled;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public AppSettings setRememberMeAvailable(boolean val) {
        synchronized(this.lock) {
            this.rememberMeAvailable = val;
            return this;
        }
    }

    public boolean isRememberMeAvailable() {
        return rememberMeAvailable;
    }

    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    /**
     * Whether login requests carry the device tags (SRM.createVosLoginRequest's addTags).
     */
    public boolean getSearchRequestId() {
        return searchRequestId;
    }
}
