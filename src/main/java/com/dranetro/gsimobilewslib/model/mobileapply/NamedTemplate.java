/*
 * Holds one cover letter, filled through setters by code that reads the list under the static key
 * names. getName and getName2 return the same field. The body is kept as the HTML text given,
 * neither parsed nor escaped.
 */
package com.dranetro.gsimobilewslib.model.mobileapply;

/**
 * A cover letter: id, name and HTML body, read from the cover-letter list under the keys below.
 */
public class NamedTemplate {

  /* Response keys */
  public static String nameKey = "Name";
  public static String idKey = "ID";
  public static String bodyKey = "Body";

  /**
   * Stays -1 until setId is called.
   */
  private int id = -1;

  private String name = null;

  private String body = null;

  public NamedTemplate() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  /**
   * Same value as getName.
   */
  public String getName2() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  @Override
  public String toString() {
    // Prints the whole body, so a long letter gives a long line.
    return this.getClass().getName() + "[id=" + id + ", name=" + name + ", body=" + body + "]";
  }
}
