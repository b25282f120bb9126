/*
 * Integer ids naming bindable variables; DataBinderMapperImpl maps each id back to its name.
 */
package com.fendenex.kaoshi;

public class BR {
  public static final int _all = 0;

  public static final int articleItem = 1;

  public static final int content = 2;

  public static final int edition = 3;

  public static final int option = 4;

  public static final int section = 5;
}
