/*
 * Holds one major title, carried inside a Subscription as its major field.
 */
package com.norvarix.ms.edu.msedu.subscription.service;

public class Major {//专业
	private String majorTitle;//专业名称

	public String getMajorTitle() {
		return majorTitle;
	}

	public void setMajorTitle(String majorTitle) {
		this.majorTitle = majorTitle;
	}
	
}
