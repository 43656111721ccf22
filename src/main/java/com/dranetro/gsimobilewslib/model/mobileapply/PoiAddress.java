/*
 * Declares no fields, so Gson can map any address object onto it but ignores every key, and no
 * value of the address survives the mapping.
 */
package com.dranetro.gsimobilewslib.model.mobileapply;

import java.io.Serializable;

/**
 * An address object of the application detail ("ApplyInPersonAddress", "EmployerAddress",
 * "OneStopAddress"). Nothing reads its contents, so no key is mapped.
 */
public class PoiAddress implements Serializable {

  private static final long serialVersionUID = 2722402246119571771L;

}
