/*
 * Decodes image files and reads the rotation stored in a file's EXIF orientation tag, returning 0,
 * 90, 180 or 270.
 */
package com.cq.yooyoodayztwo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUitl {


	public static Bitmap loadBitmap(String imgpath) {
		return BitmapFactory.decodeFile(imgpath);

	}

	// 读取图片的旋转角度（0、90、180、270）
	public static int loadBitmap(Bitmap bm, String imgpath,
			boolean adjustOritation) {
		ExifInterface exif = null;
		if (!adjustOritation) {

			return 0;

		}

		try {

			// The result never depends on this decode: the rotation comes from EXIF alone, and
			// whatever bm holds at the end is recycled.
			bm = loadBitmap(imgpath);

		} catch (Exception e) {

			e.printStackTrace();

		}

		int digree = 0;

		try {

			exif = new ExifInterface(imgpath);

		} catch (IOException e) {

			e.printStackTrace();
			exif = null;

		}

		if (exif != null) {

			// 读取图片中相机方向信息

			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,

					ExifInterface.ORIENTATION_UNDEFINED);

			// Any other orientation value, including undefined or normal, leaves the result at 0,
			// as does a file whose EXIF cannot be read.
			switch (ori) {

			case ExifInterface.ORIENTATION_ROTATE_90:

				digree = 90;

				break;

			case ExifInterface.ORIENTATION_ROTATE_180:

				digree = 180;

				break;

			case ExifInterface.ORIENTATION_ROTATE_270:

				digree = 270;

				break;

			}

		}

		if (bm != null) {
			bm.recycle();
		}
		return digree;
	}

}
