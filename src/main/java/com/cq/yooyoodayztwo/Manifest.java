/*
 * Permission name constants, grouped in a nested class and namespaced under the app package.
 */
package com.cq.yooyoodayztwo;

public  final class Manifest {
  public  static final class permission {
    public static final String C2D_MESSAGE = "com.cq.yooyoodayztwo.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.cq.yooyoodayztwo.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.cq.yooyoodayztwo.permission.MIPUSH_RECEIVE";
  }
}
