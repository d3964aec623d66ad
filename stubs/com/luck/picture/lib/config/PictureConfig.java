// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the constants the app passes.
package com.luck.picture.lib.config;

/**
 * The library's values are SINGLE 1 and MULTIPLE 2; here they differ.
 */
public final class PictureConfig {
    public static final int MULTIPLE = 1;
    public static final int SINGLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
