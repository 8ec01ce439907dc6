/*
 * Names three touch modes; the constants carry no fields or behavior.
 */
package ad.banner;

public enum TouchMode {
  TOUCHDOWN,
  TAP,
  TAP_AND_FLICK,
}
