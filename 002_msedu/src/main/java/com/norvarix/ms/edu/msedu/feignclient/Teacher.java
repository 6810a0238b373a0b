/*
 * Carries one teacher record: a user identified by sysIdentityId, plus teaching details, fees, and
 * the recommending person and organization. The Integer fields state and teacherOrigin hold codes
 * matching the int constants at the top. Every field is boxed, so an unset value is null rather
 * than 0.
 */
package com.norvarix.ms.edu.msedu.feignclient;

/**
 * IS_ENABLE_Y and IS_ENABLE_N are Boolean flags like those in Organization. DICT_TEACH_OBJECTS and
 * DICT_BUSINESS_LINES follow the DICT_ type-code naming used with MsBasicFeignClient.listDict.
 */
public class Teacher {
	/** 状态-审核 */
	public static final int STATE_AUDIT = 1;
	/** 状态-未通过 */
	public static final int STATE_NOPASS = 2;
	/** 状态-待上架 */
	public static final int STATE_TOSHOW = 3;
	/** 状态-已上架 */
	public static final int STATE_SHOWED = 4;

	/** 是否启用 —— 是 */
	public static final boolean IS_ENABLE_Y = true;
	/** 是否启用 —— 否 */
	public static final boolean IS_ENABLE_N = false;

	/** 讲师来源-系统讲师 */
	public static final int ORIGIN_SYS = 1;
	/** 讲师来源-学员申请 */
	public static final int ORIGIN_STU = 2;

	/** 授课对象字典 */
	public static final String DICT_TEACH_OBJECTS = "TEACH_OBJECTS";

	/** 所属业务板块字典 */
	public static final String DICT_BUSINESS_LINES = "BUSINESS_LINES";

	/* 讲师ID = 用户ID */
	private String sysIdentityId;

	/* 专业领域 */
	private String teachingExpertise;

	/* 讲师来源 */
	private Integer teacherOrigin;

	/* 推荐人ID */
	private String recommendUserID;

	/* 推荐人姓名 */
	private String recommendUserName;

	/* 推荐人所在机构ID */
	private String recommendOrgID;

	/* 推荐人所在机构名 */
	private String recommendOrgName;

	/* 上课地点 */
	private String location;

	/* 授课风格 */
	private String teachStyle;

	/* 收费标准 */
	private Double chargeStandard;

	/* 其他说明 */
	private String others;

	/* 状态 */
	private Integer state;

	/* 讲师简介 */
	private String teacherDesc;

	/**
	 * This ID doubles as the user ID, so it is the key that joins a teacher to user records.
	 */
	public String getSysIdentityId() {
		return sysIdentityId;
	}

	public void setSysIdentityId(String sysIdentityId) {
		this.sysIdentityId = sysIdentityId;
	}

	public String getTeachingExpertise() {
		return teachingExpertise;
	}

	public void setTeachingExpertise(String teachingExpertise) {
		this.teachingExpertise = teachingExpertise;
	}

	/**
	 * Compare with ORIGIN_SYS (1) or ORIGIN_STU (2) using equals. Comparing with == against the
	 * int constants unboxes the value and throws NullPointerException when it is unset.
	 */
	public Integer getTeacherOrigin() {
		return teacherOrigin;
	}

	public void setTeacherOrigin(Integer teacherOrigin) {
		this.teacherOrigin = teacherOrigin;
	}

	/**
	 * When set, this usually holds one of STATE_AUDIT through STATE_SHOWED (1 to 4). The setter
	 * stores any Integer without checking it, for example 5 or null.
	 */
	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getTeacherDesc() {
		return teacherDesc;
	}

	public void setTeacherDesc(String teacherDesc) {
		this.teacherDesc = teacherDesc;
	}

	/**
	 * The four recommend* fields are set independently; nothing here keeps the user and
	 * organization names in step with their IDs.
	 */
	public String getRecommendUserID() {
		return recommendUserID;
	}

	public void setRecommendUserID(String recommendUserID) {
		this.recommendUserID = recommendUserID;
	}

	public String getRecommendUserName() {
		return recommendUserName;
	}

	public void setRecommendUserName(String recommendUserName) {
		this.recommendUserName = recommendUserName;
	}

	public String getRecommendOrgID() {
		return recommendOrgID;
	}

	public void setRecommendOrgID(String recommendOrgID) {
		this.recommendOrgID = recommendOrgID;
	}

	public String getRecommendOrgName() {
		return recommendOrgName;
	}

	public void setRecommendOrgName(String recommendOrgName) {
		this.recommendOrgName = recommendOrgName;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getTeachStyle() {
		return teachStyle;
	}

	public void setTeachStyle(String teachStyle) {
		this.teachStyle = teachStyle;
	}

	/**
	 * The fee is a Double, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
	 */
	public Double getChargeStandard() {
		return chargeStandard;
	}

	public void setChargeStandard(Double chargeStandard) {
		this.chargeStandard = chargeStandard;
	}

	public String getOthers() {
		return others;
	}

	public void setOthers(String others) {
		this.others = others;
	}
}
