/*
 * Holds named int constants for animation resources. The class is final and has a private
 * constructor, so no instance exists and callers read the fields statically. Each field is a
 * compile-time constant, so its value is built into every class that reads it.
 */
package com.ixvadex.geocoderlibrary;

public final class R$anim {
  public static final int cycle_7 = 2130771993;
  public static final int grow_from_bottom = 2130771999;
  public static final int grow_from_bottomleft_to_topright = 2130772000;
  public static final int grow_from_bottomright_to_topleft = 2130772001;
  public static final int grow_from_top = 2130772002;
  public static final int grow_from_topleft_to_bottomright = 2130772003;
  public static final int grow_from_topright_to_bottomleft = 2130772004;
  public static final int rail = 2130772020;
  public static final int shake = 2130772021;
  public static final int shrink_from_bottom = 2130772022;
  public static final int shrink_from_bottomleft_to_topright = 2130772023;
  public static final int shrink_from_bottomright_to_topleft = 2130772024;
  public static final int shrink_from_top = 2130772025;
  public static final int shrink_from_topleft_to_bottomright = 2130772026;
  public static final int shrink_from_topright_to_bottomleft = 2130772027;

  private R$anim() {}
}
