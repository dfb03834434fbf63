/*
 * Maps content categories to folders on external storage, builds file paths inside them, and
 * offers helpers for copying files, deleting the APK folder and requesting a media scan. The
 * storage root and the app folder beneath it are cached in static fields on the first call to
 * getDirPath or removeApkDirs and reused afterwards. getFilePath and getTempFile build on
 * getDirPath and create the folder when it is missing, showing a toast if that fails.
 * getPrivateFile does the same for an app-private directory obtained from the Context.
 */
package com.melravan.planet.util.download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import com.melravan.planet.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class DownloadStorageUtil
{

	private static String				appDir;
	private static String				storageRoot;
	static MediaScannerConnection	mediaScanner;

	/**
	 * Deletes depth first, because File.delete only removes empty directories. Returns whether the
	 * top directory itself was removed, and false when it did not exist.
	 */
	private static boolean deleteRecursively(final File directory)
	{
		boolean removed = false;
		if (directory.exists())
		{
			final File[] files = directory.listFiles();

			for (final File file : files)
			{
				if (file.isDirectory())
					deleteRecursively(file);
				else
					file.delete();
			}

			removed = directory.delete();
		}

		return removed;
	}

	/**
	 * 설정된 디렉토리 경로를 리턴함
	 * 
	 * @param type
	 *            - background,icon,ringtone,notification
	 * @return String
	 */
	public static String getDirPath(String type)
	{
		// Filled on the first call and reused, so a root of /storage/emulated/0 gives appDir
		// /storage/emulated/0/melravan.
		if (storageRoot == null)
		{
			storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
			appDir = String.format("%s/%s", storageRoot, "melravan");
		}

		// Checks run top to bottom and stop at the first match, ignoring case. Some results end in
		// a slash and some do not: "icon" gives appDir/icon but "sticker" gives appDir/sticker/.
		// Unknown types fall back to appDir itself.
		if (type.equalsIgnoreCase("background") || type.equalsIgnoreCase("starbackground"))
			return String.format("%s/%s/", appDir, "wallpaper");
		else if (type.equalsIgnoreCase("gifbackground"))
			return String.format("%s/%s/", appDir, "gifwallpaper");
		else if (type.equalsIgnoreCase("sticker"))
			return String.format("%s/%s/", appDir, "sticker");
		else if (type.equalsIgnoreCase("icon"))
			return String.format("%s/%s", appDir, "icon");
		else if (type.equalsIgnoreCase("kakaotalkprofile"))
			return String.format("%s/%s", appDir, "kakaotalkprofile");
		else if (type.equalsIgnoreCase("keyboard"))
			return String.format("%s/%s", storageRoot, "skins");
		else if (type.equalsIgnoreCase("dodolkeyboard"))
			return String.format("%s/%s", storageRoot, "skins");
		else if (type.equalsIgnoreCase("ringtone"))
			return String.format("%s/%s/", storageRoot, "Ringtones");
		else if (type.equalsIgnoreCase("notification"))
			return String.format("%s/%s/", storageRoot, "notification");
		else if (type.equalsIgnoreCase("keukey"))
			return String.format("%s/%s/%s/", storageRoot, "Keukey", "themes");
		else if (type.equalsIgnoreCase("temp"))
			return String.format("%s/%s/", appDir, "temp");
		else if (type.equalsIgnoreCase("kakaotalk") || type.equalsIgnoreCase("lock") || type.equalsIgnoreCase("kakaohome") || type.equalsIgnoreCase("go")
			|| type.equalsIgnoreCase("buzz") || type.equalsIgnoreCase("gosms") || type.equalsIgnoreCase("battery") || type.equalsIgnoreCase("dayweekbar")
			|| type.equalsIgnoreCase("killer") || type.equalsIgnoreCase("kakaostory") || type.equalsIgnoreCase("dodolkeyboard"))
			return String.format("%s/%s/", appDir, "apk");
		else
			return appDir;
	}

	/**
	 * 파일 명으로 부터 확장자 추출
	 * 
	 * @param fileName
	 *            - melravan.png
	 * @return String - png
	 */
	public static String getExtension(String fileName)
	{
		// split drops trailing empty strings, so "a.tar.gz" gives "gz", ".hidden" gives "hidden",
		// and "noext" or "name." gives an empty string.
		String[] parts = fileName.split("\\.");
		if (parts.length > 1)
			return parts[parts.length - 1];
		else
			return "";
	}

	/**
	 * 설정된 저장경로 + 파일 명
	 * 
	 * @param type
	 *            - background, icon, ringtone, notification
	 * @param fileName
	 *            - melravan.zip
	 * @return String
	 */
	public static String getFilePath(Context context, String type, String fileName)
	{
		// Only this first getDirPath result is checked for existence. If mkdirs fails, only a
		// toast is shown and the path is still returned.
		File tempFile = new File(getDirPath(type));

		if (!tempFile.exists())
		{
			if (!tempFile.mkdirs())
			{
				Toast.makeText(context, context.getString(R.string.message_required_sdcard), Toast.LENGTH_SHORT).show();
			}
		}

		// Joins with "/". For example, ("background", "a.png") gives
		// <root>/melravan/wallpaper//a.png.
		return String.format("%s/%s", getDirPath(type), fileName);
	}

	public static String getGalleryDir()
	{
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
	}

	public static String getGalleryFilePath(String fileName)
	{
		return String.format("%s/%s", getGalleryDir(), fileName);
	}

	/**
	 * 내부디렉토리 사용
	 * 
	 * @param context
	 * @param type
	 * @param fileName
	 * @return
	 */
	public static File getPrivateFile(Context context, String type, String fileName)
	{
		// Context.getDir already creates the directory when needed, so the mkdirs branch below
		// runs only if that did not happen.
		File file = context.getDir(type, Context.MODE_PRIVATE);

		if (!file.exists())
		{
			if (!file.mkdirs())
			{
				Toast.makeText(context, context.getString(R.string.message_required_sdcard), Toast.LENGTH_SHORT).show();
			}
		}

		return new File(file, fileName);
	}

	/**
	 * 임시파일 경로 생성
	 * 
	 * @param context
	 * @param type
	 * @param fileName
	 * @return File
	 */
	public static File getTempFile(Context context, String type, String fileName)
	{
		// Creates the full file path as a directory and returns a child of the same name inside
		// it. For example, ("temp", "a.zip") yields .../melravan/temp//a.zip/a.zip.
		File file = new File(getFilePath(context, type, fileName));

		if (!file.exists())
		{
			if (!file.mkdirs())
			{
				Toast.makeText(context, context.getString(R.string.message_required_sdcard), Toast.LENGTH_SHORT).show();
			}
		}

		return new File(file, fileName);
	}

	/**
	 * 파일 이동
	 * 
	 * @param inputPath
	 * @param outputPath
	 */
	public static boolean moveFile(String inputPath, String outputPath)
	{
		boolean isSuccess = true;
		try
		{
			FileInputStream fis = new FileInputStream(inputPath);
			FileOutputStream fos = new FileOutputStream(outputPath);

			FileChannel fcin = fis.getChannel();
			FileChannel fcout = fos.getChannel();

			try
			{
				// Copies the whole source in a single transferTo call, closes all four handles,
				// then deletes the source. If a stream cannot be opened, FileNotFoundException
				// leads to a false result before anything is deleted.
				long size = fcin.size();
				fcin.transferTo(0, size, fcout);

				fcout.close();
				fcin.close();

				fos.close();
				fis.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				isSuccess = false;
			}

			File file = new File(inputPath);
			if (file.delete())
				isSuccess = true;

		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			isSuccess = false;
		}

		return isSuccess;
	}

	/**
	 * APK 디렉토리 초기화
	 */
	public static void removeApkDirs()
	{
		// Same lazy setup as getDirPath. The deleted folder is appDir/apk, which getDirPath
		// returns for the APK-type categories.
		if (storageRoot == null)
		{
			storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
			appDir = String.format("%s/%s", storageRoot, "melravan");
		}

		deleteRecursively(new File(String.format("%s/%s/%s/", storageRoot, "melravan", "apk")));
	}

	public static void scanGallery(Context context, final String filePath)
	{
		MediaScanListener client = new MediaScanListener(filePath);
		mediaScanner = new MediaScannerConnection(context, client);
		mediaScanner.connect();
		mediaScanner.connect();
	}
}
