/*
 * Reads pic/<name>.png from the app assets, undoes a per-byte XOR, and decodes the bytes into a
 * Bitmap. It returns null if the asset cannot be opened or read, or if BitmapFactory cannot decode
 * the result.
 */
package com.calvera.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class AssetBitmapLoader {

	static String picDir = "pic/";

	public static Bitmap loadPicture(String picName, Context context) {
		Bitmap image = null;
		System.out.println(picName);
		InputStream in;
		String fileName = picDir + picName + ".png";
		List<Byte> lb = new ArrayList<Byte>();
		try {
			in = context.getAssets().open(fileName);
			int c;
			// asset images are stored XOR-encoded byte by byte
			while ((c = in.read()) >= 0) {
				// The XOR works on the int that read returns, and the byte cast keeps only the low
				// eight bits of the result; read returns -1 at end of stream, which ends the loop.
				lb.add(Byte.valueOf((byte) (c ^ 0x1988)));
			}
			in.close();
			byte buff[] = new byte[lb.size()];
			int index = 0;
			for(Byte b:lb){
				buff[index++]=b;
			}
			image = BitmapFactory.decodeByteArray(buff, 0, lb.size());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
}
