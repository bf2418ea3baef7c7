/*
 * Keeps one named int constant for a menu resource.
 */
package com.ixvadex.geocoderlibrary;

public final class R$menu {
  public static final int main = 2131623936;

  private R$menu() {}
}
