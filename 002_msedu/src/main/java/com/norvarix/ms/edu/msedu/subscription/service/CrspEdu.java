/*
 * Holds one campus title, carried inside a Subscription alongside its flat crspEduPk key.
 */
package com.norvarix.ms.edu.msedu.subscription.service;

public class CrspEdu {//校区
	private String CrspEduTitle;//校区名称

	public String getCrspEduTitle() {
		return CrspEduTitle;
	}

	public void setCrspEduTitle(String crspEduTitle) {
		CrspEduTitle = crspEduTitle;
	}
	
}
