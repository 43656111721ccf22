/*
 * Holds one resume's id, name and usability, filled through setters by code that reads the resume
 * list under the static key names. The defaults of -1, false and null stay for any value that no
 * setter reached.
 */
package com.dranetro.gsimobilewslib.model.mobileapply;

/**
 * A resume header: id, name, and whether it can be used for the job (with the reason when not),
 * read from the resume list under the keys below.
 */
public class ApplyEligibility {

  /* Response keys */
  public static String idKey = "ID";
  /**
   * The key names are static fields, so every reader shares one value per key.
   */
  public static String canUseKey = "CanUse";
  public static String nameKey = "Name";
  public static String canNotUseReasonKey = "CanNotUseReason";

  private int id = -1;

  private boolean canUse = false;

  private String name = null;

  private String canNotUseReason = null;

  public ApplyEligibility() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * The default is false, so a header whose CanUse was never set counts as not usable.
   */
  public boolean isCanUse() {
    return canUse;
  }

  public void setCanUse(boolean canUse) {
    this.canUse = canUse;
  }

  /**
   * Returns the value that setName stores.
   */
  public String getName3() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setCanNotUseReason(String canNotUseReason) {
    this.canNotUseReason = canNotUseReason;
  }

  @Override
  public String toString() {
    // Includes the reason, which is null until setCanNotUseReason is called.
    return this.getClass().getName() + "[id=" + id +
        ", canUse=" + canUse +
        ", name=" + name +
        ", canNotUseReason=" + canNotUseReason + "]";
  }
}
