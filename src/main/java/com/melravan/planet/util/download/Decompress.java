/*
 * Extracts a zip archive into a destination directory, which either constructor creates up front.
 * Entries whose canonical path would land outside that directory are skipped with a warning. With
 * the four-argument constructor, renaming enabled and a non-null prefix, unzip then renames each
 * extracted entry to prefix_NN.ext, numbered by its position in the archive. All failures are
 * caught and logged inside unzip, so callers get neither an exception nor a result.
 */
package com.melravan.planet.util.download;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class Decompress
{

	public static int	TYPE_DEFAULT			= 0;
	public static int	TYPE_RENAME_DIRECTORY	= 1;
	public static int	TYPE_RENAME_FILENAME	= 2;

	private String		zipPath;
	private String		destDir;
	private String		renamePrefix;
	private boolean		renameEnabled;

	/**
	 * Defalut type로 압축해제
	 * 
	 * @param zipPath
	 * @param destPath
	 */
	public Decompress(String zipPath, String destPath)
	{
		this.zipPath = zipPath;
		this.destDir = destPath;
		this.ensureDirectory("");
	}

	/**
	 * Rename type으로 압축 해제
	 * 
	 * @param zipPath
	 * @param destPath
	 * @param renamePrefix
	 * @param renameEnabled
	 */
	public Decompress(String zipPath, String destPath, String renamePrefix, final boolean renameEnabled)
	{
		this.zipPath = zipPath;
		this.destDir = destPath;
		this.renamePrefix = renamePrefix;
		this.renameEnabled = renameEnabled;
		this.ensureDirectory("");
	}

	/**
	 * 대상 디렉토리가 없으면 생성한다.
	 * 
	 * @param _location
	 */
	private void ensureDirectory(String _location)
	{
		// The location is appended with no separator, so an empty string targets destDir itself.
		File f = new File(this.destDir + _location);
		if (!f.isDirectory())
			f.mkdirs();
	}

	/**
	 * 압축 항목 경로가 대상 디렉토리 안에 있는지 확인한다.
	 * 
	 * @param fileName
	 */
	private boolean isInsideDestDir(String fileName) throws IOException
	{
		File base = new File(this.destDir).getCanonicalFile();
		String basePath = base.getPath();
		String path = new File(base, fileName).getCanonicalPath();
		// Adding the separator before the prefix check stops a sibling such as /data/out2 from
		// passing for base /data/out. The equals case accepts an entry that resolves to the base
		// itself.
		return path.equals(basePath) || path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

	/**
	 * 압축 파일을 대상 디렉토리에 풀고, rename 설정 시 파일명을 번호순으로 바꾼다.
	 */
	@SuppressWarnings("unchecked")
	public void unzip()
	{
		try
		{
			ZipFile zipFile = new ZipFile(this.zipPath);
			List<FileHeader> headers = zipFile.getFileHeaders();

			for (FileHeader header : headers)
			{
				if (this.isInsideDestDir(header.getFileName()))
					zipFile.extractFile(header, this.destDir);
				else
					Log.w("Decompress", "skip entry outside destination: " + header.getFileName());
			}

			if (this.renameEnabled && this.renamePrefix != null)
			{

				if (headers.size() > 0)
				{
					// number of digits of the file count, at least 2
					int replaceNumberDigits = (int) Math.floor(Math.log(Math.abs(headers.size())) / Math.log(10)) + 1;

					if (replaceNumberDigits < 2)
						replaceNumberDigits = 2;

					for (int i = 0; i < headers.size(); i++)
					{
						String fileName = headers.get(i).getFileName();

						// Skipped entries still advance i, so their numbers are left unused.
						if (!this.isInsideDestDir(fileName))
							continue;

						String target = this.destDir + fileName;
						String ext = DownloadStorageUtil.getExtension(fileName);

						// With prefix "bg", index 0 and 2 digits, "a/x.png" becomes destDir +
						// "bg_01.png"; an entry with no extension ends in a bare dot.
						String dest = String.format("%s%s_%0" + replaceNumberDigits + "d%s", this.destDir, this.renamePrefix, i + 1, "." + ext);

						File targetFile = new File(target);
						File destFile = new File(dest);

						try
						{
							targetFile.renameTo(destFile);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}

		}
		catch (Exception e)
		{
			Log.e("Decompress", "unzip", e);
		}
	}

}
