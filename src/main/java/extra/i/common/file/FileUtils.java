/*
 * Prepares photos for upload and manages cache files; every method is static and shares no state.
 * An image is first decoded downsampled to RGB_565, then rotated by its EXIF orientation. It is
 * then either written losslessly as PNG to a new path, or re-encoded as JPEG at falling quality
 * until it fits under 300 KB. Other helpers build cache directories, preferring external cache
 * over internal, delete paths and make timestamped names.
 */
package extra.i.common.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import extra.i.component.constants.Logs;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class FileUtils {

	/**
	 * 返回压缩图片的文件
	 */
	public static File saveCompressedImage(String filePath, String newPath) {
		// Returns null for empty paths, a missing source file, or an image that cannot be decoded.
		if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(newPath)) {
			return null;
		}
		File file = new File(filePath);
		if (file.exists()) {
			Bitmap old = null;
			Bitmap newbitmap = null;

			old = FileUtils.decodeSampledBitmap(filePath);

			if (old != null) {
				newbitmap = FileUtils.rotateByExif(filePath, old);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// PNG is lossless, so the quality argument has no effect here.
				newbitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
				byte[] bytes = baos.toByteArray();
				try {
					return FileUtils.writeBytesToFile(bytes, newPath);

				} catch (Exception e) {
					e.printStackTrace();

					return null;
				} finally {
					// createBitmap may hand back the source itself when no rotation is needed, so
					// the isRecycled checks keep the same bitmap from being recycled twice.
					if (newbitmap != null && !newbitmap.isRecycled())
						newbitmap.recycle();
					if (old != null && !old.isRecycled())
						old.recycle();
				}

			}
		} else {

			return null;
		}
		return null;
	}

	public static byte[] compressImageBytes(String filePath) {

		if (TextUtils.isEmpty(filePath)) {
			return null;
		}
		File file = new File(filePath);
		if (file.exists()) {
			Bitmap old = null;
			Bitmap newbitmap = null;
			old = FileUtils.decodeSampledBitmap(filePath);

			if (old != null) {
				newbitmap = FileUtils.rotateByExif(filePath, old);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				newbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				int options = 100;
				// 循环判断如果压缩后图片是否大于300kb,大于继续压缩
				while (bos.toByteArray().length > 300 * 1024) {
					bos.reset();
					options -= 5;
					newbitmap.compress(Bitmap.CompressFormat.JPEG, options,
							bos);
				}
				byte[] bytes = null;
				bytes = bos.toByteArray();
				if (old != null && !old.isRecycled()) {
					old.recycle();
				}
				return bytes;

			}
		} else {
			return null;
		}
		return null;
	}

	public static Bitmap decodeBitmap(byte[] bytes) {
		Bitmap bitmap = null;
		// An empty array yields null without calling the decoder, which also returns null for
		// bytes it cannot decode.
		if (bytes.length != 0) {
			bitmap = BitmapFactory
					.decodeByteArray(bytes, 0, bytes.length);
		}
		return bitmap;
	}

	/* 按EXIF中的旋转角度旋转图片 */
	private static Bitmap rotateByExif(String fileName, Bitmap bitmap) {
		int rotation = getExifRotation(fileName);
		return rotateBitmap(rotation, bitmap);
	}

	public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(rotation);
		System.out.println("angle2=" + rotation);
		Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return rotatedBitmap;
	}

	/**
	 * Only the three pure rotation tags map to degrees. Flipped orientations, missing tags and
	 * unreadable files all give 0.
	 */
	public static int getExifRotation(String fileName) {
		int rotation = 0;
		ExifInterface exif;
		try {
			exif = new ExifInterface(fileName);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotation;
	}

	/*
	 * 
	 * 将字节数组写入到文件
	 */
	public static File writeBytesToFile(byte[] bytes, String filePath) {
		// Exceptions are printed rather than rethrown, so the result is null only if creating the
		// File failed. An existing file at the path is overwritten.
		BufferedOutputStream bos = null;
		File file = null;

		try {
			file = new File(filePath);
			FileOutputStream fos = new FileOutputStream(file);

			bos = new BufferedOutputStream(fos);
			bos.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}

		}
		return file;
	}

	public static Bitmap decodeSampledBitmap(String filePath) {
		BitmapFactory.Options options = null;
		if (!TextUtils.isEmpty(filePath)) {
			Bitmap old = null;

			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The first pass reads only the bounds, so no pixels are allocated while the sample
			// size is chosen.
			old = BitmapFactory.decodeFile(filePath, options);
			// Bounds of -1 mean the decoder could not read the header, so the size is taken from
			// EXIF instead.
			if (options.outHeight == -1 || options.outWidth == -1) {
				ExifInterface exif;
				try {
					exif = new ExifInterface(filePath);
					// TAG_IMAGE_LENGTH is the EXIF height. Despite the crossed local names,
					// outHeight gets the length and outWidth the width, and absent tags default to
					// 1.
					int w = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
					int h = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
					options.outWidth = h;
					options.outHeight = w;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			options.inSampleSize = calculateInSampleSize(options);
			options.inJustDecodeBounds = false;
			// RGB_565 uses 2 bytes per pixel and drops alpha, halving memory compared with
			// ARGB_8888.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			old = BitmapFactory.decodeFile(filePath, options);
			return old;
		}
		return null;
	}

	private static int calculateInSampleSize(BitmapFactory.Options options) {

		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		int reqHeight = 1250, reqWidth = 1250;
		// Images within 1250 pixels on both sides keep inSampleSize 1.
		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and
			// keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				// Doubles only while both halves still exceed 1250. A 4000×3000 photo gives halves
				// 2000×1500, so the size becomes 2 and stops, since 1000 is not above 1250.
				inSampleSize *= 2;
			}

			// This offers some additional logic in case the image has a strange
			// aspect ratio. For example, a panorama may have a much larger
			// width than height. In these cases the total pixels might still
			// end up being too large to fit into memory. So we should be more
			// aggressive with sample down the image (=larger inSampleSize).

			long totalPixels = width * height / inSampleSize;

			// Anything more than 2x the requested pixels we'll sample down
			// further
			final long totalReqPixelsCap = reqWidth * reqHeight * 2;

			// Caps the pixel count at 3,125,000. The 4000×3000 case gives 6,000,000, which becomes
			// 4 and 3,000,000. An 8000×1000 panorama skips the first loop, so 8,000,000 passes
			// through 2 to reach 4.
			while (totalPixels > totalReqPixelsCap) {
				inSampleSize *= 2;
				totalPixels /= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * 如果没有该目录则创建
	 */
	public static void ensureDirectory(String directoryName) {
		File directory = new File(directoryName);
		if (!directory.exists()) {
			// mkdirs also creates missing parents, and its result is not checked.
			directory.mkdirs();
			Logs.commonScheduler.log("file", "目录不存在  创建目录    ");
		} else {
			Logs.commonScheduler.log("file", "目录存在" + directoryName);
		}
	}

	// 删除文件夹或文件
	public static void deletePath(String path) {
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file != null && file.exists()) {
				// File.delete removes only files or empty directories, so a non-empty folder stays
				// in place.
				file.delete();
			}
		}
	}

	// 删除文件
	public static void deleteFile(File file) {
		if (file != null && file.exists()) {
			file.delete();
		}
	}

	/**
	 * 获得上传图片的目录
	 */
	public static String getUploadImageDir(Context context) {

		String path = null;

		// getExternalCacheDir returns null when shared storage is unavailable, which selects the
		// internal cache instead.
		File externalCacheDir = context.getExternalCacheDir();// 检测sd卡是否可用

		if (externalCacheDir != null) {// sd卡存在

			// The trailing slash lets callers append a file name directly.
			path = externalCacheDir.getAbsolutePath() + "/uploadImg/";

			ensureDirectory(path);
		} else {
			path = context.getCacheDir().getAbsolutePath() + "/uploadImg/";
			ensureDirectory(path);
		}
		return path;

	}

	// 获得缓存下指定名称的目录
	public static String getUploadDir(Context context, String ifFront) {

		String path = null;

		File externalCacheDir = context.getExternalCacheDir();// 检测sd卡是否可用

		if (externalCacheDir != null) {// sd卡存在

			path = externalCacheDir.getAbsolutePath() + "/" + ifFront + "/";

			ensureDirectory(path);
		} else {
			path = context.getCacheDir().getAbsolutePath() + "/" + ifFront
					+ "/";
			ensureDirectory(path);
		}
		return path;

	}

	public static String timestampName(String ifFront) {
		Date date = new Date();
		// Prefixes the suffix with milliseconds since the epoch. Two calls within the same
		// millisecond with the same suffix produce the same name.
		String imgName = date.getTime() + ifFront;
		return imgName;

	}
}
