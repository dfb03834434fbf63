/*
 * Holds one row of an app-choice list. A row is either a fixed entry shown by appName
 * (TYPE_SAVE_GALLERY) or an installed app described by an Android ResolveInfo (TYPE_SELECT_APP).
 * Each constructor fills only one of the two, and the other stays null until a setter fills it.
 */
package com.melravan.planet.widget.dialog.background.domain;

import android.content.pm.ResolveInfo;

public class AppResolveInfo {
	/**
	 * The list adapter compares only against TYPE_SAVE_GALLERY, so any other value is treated as
	 * an app entry.
	 */
	public final static int TYPE_SAVE_GALLERY = 1;
	public final static int TYPE_SELECT_APP = 2;
	
	private int resolveType;
	private String appName;
	private ResolveInfo resolveInfo;
	
	public AppResolveInfo(int type, String name){
		this.resolveType = type;
		this.appName = name;
	}
	
	public AppResolveInfo(int type, ResolveInfo resolveInfo){
		this.resolveType = type;
		this.resolveInfo = resolveInfo;
	}
	
	public String getAppName(){
		return this.appName;
	}
	public ResolveInfo getResolveInfo(){
		return this.resolveInfo;
	}
	public int getResolveType(){
		return this.resolveType;
	}
	
	public void setAppName(String name){
		this.appName = name;
	}
	public void setResolveInfo(ResolveInfo resolveInfo){
		this.resolveInfo = resolveInfo;
	}
	public void setResolveType(int type){
		this.resolveType = type;
	}
	
	@Override
	public String toString(){
		return "AppResolveInfo ["+"resolveType="+this.resolveType+", "+"appName="+appName+", resolveInfo="+resolveInfo+"]";
	}
}
