/*
 * Keeps each record paired with an organization in the user centre, reached through
 * OuserFeignClient. Add inserts the row, creates the organization and writes its scope code back
 * to the row; update rewrites the row and renames the organization found by that code; delete
 * removes those organizations before the rows. A user-centre write whose FeignData code is not
 * "2000" becomes an Exception carrying the returned message.
 */
package com.norvarix.ms.edu.msedu.crspedu.service.impl;

import com.norvarix.ms.edu.msedu.crspedu.dao.CrspEduDao;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduQuery;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduService;
import com.norvarix.ms.edu.msedu.feignclient.FeignData;
import com.norvarix.ms.edu.msedu.feignclient.Organization;
import com.norvarix.ms.edu.msedu.feignclient.OuserFeignClient;

import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CrspEduServiceImpl implements CrspEduService {

	@Autowired
	private CrspEduDao crspEduDao;

	@Autowired
	private OuserFeignClient ouserFeignClient;

	/**
	 * Runs in one transaction rolled back on any Exception, so when the user centre rejects the
	 * organization, both the insert and the scope-code update are undone.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void addCrspEdu(CrspEdu crspEdu) throws Exception {
		crspEduDao.addCrspEdu(crspEdu);

		Organization organ = new Organization();
		organ.setOrganizationName(crspEdu.getCrspEduTitle());
		organ.setOrganizationShortName(crspEdu.getCrspEduTitle());
		organ.setParentId("-1");
		organ.setOrganizationCode(crspEdu.getCrspEduCode());
		organ.setCreateDate(new Date());
		organ.setScopeCode("");
		organ.setCreateUser(crspEdu.getCreateUserId());
		organ.setOrganizationType(Organization.ORGANIZATION_TYPE_BM);

		FeignData<Organization> organFeign = ouserFeignClient.addOrganization(organ, crspEdu.getCreateUserId());
		organ = organFeign.getData();
		// 向用户中心新增函授点 教学点
		if ("2000".equals(organFeign.getCode())) {
			// The scope code is taken from the organization the user centre returned, not from the
			// one that was sent.
			String scopeCode = organ.getScopeCode();
			crspEdu.setScopeCode(scopeCode);
			crspEduDao.updateCrspEdu(crspEdu);
		} else {
			throw new Exception(organFeign.getMessage());
		}

	}

	@Override
	public void updateCrspEdu(CrspEdu crspEdu, String userScopeCode) throws Exception {
		crspEduDao.updateCrspEdu(crspEdu);
		// 同步更新组织名称和编码
		CrspEdu crspEdu2 = crspEduDao.getCrspEdu(crspEdu.getCrspEduPk());
		String scopeCode = crspEdu2.getScopeCode();
		// Rows without a scope code are only updated locally.
		if (scopeCode != null && !"".equals(scopeCode)) {

			// Only the first organization found is changed; it is sent back through
			// addOrganization with the new title and code, and a non-"2000" reply throws after the
			// row update has run.
			List<Organization> organizations = ouserFeignClient
					.getOrganizationList(new String[] { scopeCode }, -1, userScopeCode).getData();
			if (organizations != null && !organizations.isEmpty()) {
				Organization organization = organizations.get(0);
				organization.setOrganizationName(crspEdu.getCrspEduTitle());
				organization.setOrganizationCode(crspEdu.getCrspEduCode());
				FeignData<Organization> organFeign = ouserFeignClient.addOrganization(organization, crspEdu.getCreateUserId());
				if(!"2000".equals(organFeign.getCode())){
					throw new Exception(organFeign.getMessage());
				}
			}
		}

	}

	/**
	 * Organizations are removed before the rows, so a non-"2000" reply throws and leaves every row
	 * in place.
	 */
	@Override
	public void deleteCrspEdu(String[] ids, String userScopeCode) throws Exception {
		CrspEduQuery query = new CrspEduQuery();
		query.setSearchCrspEduPKs(ids);
		query.setPageSize(-1);
		List<CrspEdu> crspEduList = crspEduDao.listCrspEdu(query);
		if (crspEduList != null && !crspEduList.isEmpty()) {
			// Keeps only non-empty scope codes; for example, rows with codes A, null and B yield
			// [A, B].
			String[] scopeCodes = crspEduList.stream().filter(new Predicate<CrspEdu>() {
				@Override
				public boolean test(CrspEdu crspEdu) {
					return crspEdu.getScopeCode()!=null && !"".equals(crspEdu.getScopeCode());
				}
			}).map(CrspEdu::getScopeCode).toArray(String[]::new);
			if (scopeCodes != null && scopeCodes.length != 0) {
				List<Organization> organizations = ouserFeignClient
						.getOrganizationList(scopeCodes, -1, userScopeCode).getData();
				FeignData<Object> deleOrganization = ouserFeignClient
						.deleteOrganization(organizations.stream().map(Organization::getOrganizationId).toArray(String[]::new));
				if (!deleOrganization.getCode().equals("2000")) {
					throw new Exception(deleOrganization.getMessage());
				}
			}
		}
		crspEduDao.deleteCrspEdu(ids, new Date());
	}

	@Override
	public CrspEdu getCrspEdu(String id) {
		return crspEduDao.getCrspEdu(id);
	}

	@Override
	public List<CrspEdu> listCrspEdu(CrspEduQuery query) {
		return crspEduDao.listCrspEdu(query);
	}

}
