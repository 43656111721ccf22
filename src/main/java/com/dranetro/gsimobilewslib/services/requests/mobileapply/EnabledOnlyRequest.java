/*
 * Request adding only an enabledOnly flag, false by default, which is read back through
 * isEnabledOnly.
 */
package com.dranetro.gsimobilewslib.services.requests.mobileapply;

import com.dranetro.gsimobilewslib.services.requests.BaseRequest;

public class EnabledOnlyRequest extends BaseRequest
{
  /**
   * transient, so Gson leaves the flag out of any JSON body; it stays on the Java object only.
   */
  private transient boolean enabledOnly;


  public EnabledOnlyRequest()
  {
    this.enabledOnly = false;
  }

  public void setEnabledOnly( boolean enabledOnly )
  {
    this.enabledOnly = enabledOnly;
  }

  public boolean isEnabledOnly()
  {
    return enabledOnly;
  }

  @Override
  public String toString()
  {
    return getClass().getName() + "[" +
            "BaseHttpRequest=" + baseHttpRequest + ", " +
            "aN=" + appName + ", " +
            "strDebugData=" + debugData + ", " +
            "strSid=" + sid + ", " +
            "strSiteCode=" + siteCode + ", " +
            "userLocation=" + userLatLng + ", " +
            "enabledOnly=" + enabledOnly +
            "]";
  }

}
