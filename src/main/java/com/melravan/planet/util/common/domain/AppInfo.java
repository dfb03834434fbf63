/*
 * Holds a mutable record of an installed application's label, package name, optional activity name
 * and icon, filled in through setters. getLaunchIntent asks the PackageManager for the package's
 * launch intent and, when an activity name is set, points that intent at the activity inside the
 * same package. toString prints all four fields.
 */
package com.melravan.planet.util.common.domain;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

public class AppInfo
{

	/** The name of the application. */
	private String	name;
	/** The name of the application's package. */
	private String	packageName;
	/**
	 * The name of the activity to launch, or null for the package's default.
	 */
	private String	packageActivityName;

	/** The icon of the application. */
	private Drawable	icon;

	public Drawable getIcon()
	{
		return this.icon;
	}

	public Intent getLaunchIntent(final Context context)
	{
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(this.packageName);

		// setClassName replaces the component the PackageManager resolved, so a set activity name
		// overrides the one it picked.
		if (this.packageActivityName != null)
			intent.setClassName(this.packageName, this.packageActivityName);

		System.out.println(intent);
		return intent;

	}

	public String getName()
	{
		return this.name;
	}

	public String getPackageActivityName()
	{
		return this.packageActivityName;
	}

	public String getPackageName()
	{
		return this.packageName;
	}

	public void setIcon(final Drawable icon)
	{
		this.icon = icon;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public void setPackageActivityName(final String packageActivityName)
	{
		this.packageActivityName = packageActivityName;
	}

	public void setPackageName(final String packageName)
	{
		this.packageName = packageName;
	}

	@Override
	public String toString()
	{
		return "AppInfo [name=" + this.name + ", packageName=" + this.packageName + ", packageActivityName=" + this.packageActivityName + ", icon=" + this.icon + "]";
	}
}
