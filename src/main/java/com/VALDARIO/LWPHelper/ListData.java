/*
 * Holds one list row's display name and drawable resource id, with getters and setters.
 */
package com.VALDARIO.LWPHelper;

public class ListData {
	String fname;
	int photo;
	
	public String getFname() {
		return fname;
	}
	public void setFname(String fname) {
		this.fname = fname;
	}
	public int getPhoto() {
		return photo;
	}
	public void setPhoto(int photo) {
		this.photo = photo;
	}
	
	
}
