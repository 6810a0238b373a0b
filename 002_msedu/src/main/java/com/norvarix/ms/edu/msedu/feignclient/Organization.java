/*
 * Carries one organization node exchanged with the user and organization service:
 * OuserFeignClient.addOrganization posts it, and getOrganizationList returns a page of them. A new
 * instance starts as an enabled unit (organizationType ORGANIZATION_TYPE_DW, isEnable true) with
 * an empty children list, so tree-building code can attach child nodes at once. Bean Validation
 * constraints sit on the getters. The tree display fields title, parentName, treeValue, isSelect
 * and parentCode travel alongside the stored attributes.
 */
package com.norvarix.ms.edu.msedu.feignclient;

import com.goldgov.kcloud.core.validation.ValidGroups;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 组织机构
 * </p>
 *
 */

public class Organization{

	// 组织类型
	/** 单位 */
	public static final int ORGANIZATION_TYPE_DW = 1;
	/** 部门 */
	public static final int ORGANIZATION_TYPE_BM = 2;

	// 是否启用
	public static final boolean IS_ENABLE_Y = true;
	/**
	 * These Boolean constants match the Boolean isEnable field, unlike the 1/0 Integer codes in
	 * Course.
	 */
	public static final boolean IS_ENABLE_N = false;
	public static final String CURRENT_USER_ID = "authService.USERID";
	public static final String CURRENT_SCOPECODE = "authService.SCOPECODE";

	// 组织ID
	private String organizationId;

	// 上级组织
	private String parentId;

	// 组织机构代码
	private String organizationCode;

	// 组织机构名称
	private String organizationName;

	private String scopeCode;

	// 组织类型
	private Integer organizationType = ORGANIZATION_TYPE_DW;

	private String unitId;

	// 外部同步编码
	private String syncCode;

	// 联系人姓名
	private String contacts;

	// 联系人方式
	private String contactInfo;

	// 排序号
	private Integer orderNum;

	// 是否启用
	private Boolean isEnable = IS_ENABLE_Y;

	// 创建用户
	private String createUser;

	// 创建时间
	private Date createDate;

	// 组织机构简称
	private String organizationShortName;

	// 统一社会信用代码证号
	private String uscid;

	/**
	 * Starts as an empty ArrayList, so getChildren returns null only after setChildren is given
	 * null. Because each child is itself an Organization, the nesting forms a tree of any depth.
	 */
	private List<Organization> children = new ArrayList<Organization>();

	
	private String title;
	//父机构名字
	private String parentName;
	//treeValue 树排序
	private Integer treeValue;
	 // 页面树新增属性
	private String id;
    private Integer isSelect;  //树-0/checkbox-1
    private String parentCode;
    
    /**
     * Held as one string; nothing in this class splits it into separate user IDs.
     */
    private String orgUserIds;

    /**
     * Returns organizationId rather than the id field, so a serialized id always equals the
     * organization's ID.
     */
    public String getId() {
		return organizationId;
	}

	public Integer getTreeValue() {
		return treeValue;
	}

	public void setTreeValue(Integer treeValue) {
		this.treeValue = treeValue;
	}
	
	/**
	 * Required only when validating with the Update group, so a new organization may arrive
	 * without an ID.
	 */
	@NotNull(groups = ValidGroups.Update.class)
	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	@NotNull
	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	@NotNull
	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getScopeCode() {
		return scopeCode;
	}

	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}

	/**
	 * Non-null from construction through the ORGANIZATION_TYPE_DW default. It fails validation
	 * only after an explicit setOrganizationType(null).
	 */
	@NotNull
	public Integer getOrganizationType() {
		return organizationType;
	}

	public void setOrganizationType(Integer organizationType) {
		this.organizationType = organizationType;
	}

	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getSyncCode() {
		return syncCode;
	}

	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

	public String getContacts() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public String getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(String contactInfo) {
		this.contactInfo = contactInfo;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	/**
	 * Defaults to true through IS_ENABLE_Y. If null is set, it serializes as null, not false.
	 */
	public Boolean getIsEnable() {
		return isEnable;
	}

	public void setIsEnable(Boolean isEnable) {
		this.isEnable = isEnable;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	@NotNull
	public String getOrganizationShortName() {
		return organizationShortName;
	}

	public void setOrganizationShortName(String organizationShortName) {
		this.organizationShortName = organizationShortName;
	}

	public String getUscid() {
		return uscid;
	}

	public void setUscid(String uscid) {
		this.uscid = uscid;
	}

	public List<Organization> getChildren() {
		return children;
	}

	public void setChildren(List<Organization> children) {
		this.children = children;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public Integer getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(Integer isSelect) {
		this.isSelect = isSelect;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getOrgUserIds() {
		return orgUserIds;
	}

	public void setOrgUserIds(String orgUserIds) {
		this.orgUserIds = orgUserIds;
	}
    
}
