/*
 * Holds one shared boxed true value, the same instance as Boolean.TRUE.
 */
package com.prilania.mooda;

public final class BooleanConstants {
  public static final Boolean trueValue = Boolean.TRUE;
}
