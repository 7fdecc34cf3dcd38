/*
 * Lets the user take a photo or pick one from the gallery. The image is then centre-cropped to the
 * aspectX:aspectY ratio and scaled to outWidth by outHeight; with crop off it is only shrunk. The
 * result is shown in the ImageView. Call setImageView, then showDialog, and forward the host
 * activity's onActivityResult here; results with other request codes are ignored.
 */
package com.norrolio.arad.crop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照或从相册选一张图片，按要求的比例从中间裁剪并缩放到要求的大小，放进给出的 ImageView。
 * 宿主界面把 onActivityResult 转给它，它只处理自己的请求码。
 */
public class Crop {

	/**
	 * These request codes tag this class's activity results so onActivityResult can tell them
	 * apart from the host's own.
	 */
	private static final int REQUEST_CAMERA = 0x5301;
	private static final int REQUEST_GALLERY = 0x5302;

	private final Activity activity;
	private final int outWidth, outHeight, aspectX, aspectY;
	private final boolean crop;
	private ImageView imageView;

	public Crop(Activity activity, int outWidth, int outHeight, int aspectX, int aspectY) {
		this(activity, outWidth, outHeight, aspectX, aspectY, true);
	}

	/** crop 为 false 时不裁剪，只按比例缩小到要求的大小以内 */
	public Crop(Activity activity, int outWidth, int outHeight, int aspectX, int aspectY, boolean crop) {
		this.activity = activity;
		this.outWidth = outWidth;
		this.outHeight = outHeight;
		this.aspectX = aspectX;
		this.aspectY = aspectY;
		this.crop = crop;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	/** 选择图片来源：拍照或相册 */
	public void showDialog() {
		new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							// No output file is given, so the camera returns only a thumbnail in
							// the result intent.
							activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
						} else {
							Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
							intent.setType("image/*");
							activity.startActivityForResult(intent, REQUEST_GALLERY);
						}
					}
				}).show();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks, missing data and other request codes all return here without touching
		// the ImageView.
		if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)
				|| resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		Bitmap bitmap;
		if (requestCode == REQUEST_CAMERA) {
			// 相机不带输出文件时把缩略图放在 "data" 里
			bitmap = (Bitmap) data.getParcelableExtra("data");
		} else {
			try {
				InputStream in = activity.getContentResolver().openInputStream(data.getData());
				// A stream that cannot be decoded gives a null bitmap, which the check below
				// skips.
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				return;
			}
		}
		if (bitmap != null) {
			imageView.setImageBitmap(cut(bitmap));
		}
	}

	private Bitmap cut(Bitmap src) {
		int w = src.getWidth(), h = src.getHeight();
		if (!crop) {
			// The scale never exceeds 1, so small images keep their size. For example, 4000x3000
			// into 800x800 takes min(0.2, 0.267) = 0.2, giving 800x600.
			float scale = Math.min(1f, Math.min(outWidth / (float) w, outHeight / (float) h));
			// Math.max(1, ...) keeps each side at least one pixel for extreme aspect ratios.
			return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
		}
		// If either ratio part is zero or negative, cropping is skipped and the whole image is
		// stretched to the output size.
		if (aspectX > 0 && aspectY > 0) {
			// Cross-multiplying compares w/h with aspectX/aspectY without dividing. For example,
			// 4000x3000 at 1:1 is wider, so cw = 3000 and the crop starts at x = 500.
			if (w * aspectY > h * aspectX) {
				int cw = h * aspectX / aspectY;
				src = Bitmap.createBitmap(src, (w - cw) / 2, 0, cw, h);
			} else {
				int ch = w * aspectY / aspectX;
				src = Bitmap.createBitmap(src, 0, (h - ch) / 2, w, ch);
			}
		}
		// The output size is exact, so an aspect ratio that differs from outWidth:outHeight
		// stretches the image.
		return Bitmap.createScaledBitmap(src, outWidth, outHeight, true);
	}
}
