/*
 * Manages student school-status records and bulk-imports students from a spreadsheet. importUser
 * reads rows through ExcelExportUtil.readXls using the name-to-code dictionaries from getDictMap.
 * For each row it resolves the major, the CrspEdu entry and an optional class, builds a
 * SchoolStatus with the private getSchoolStatus, and hands it to addSchoolStatus. addSchoolStatus
 * reuses a local student matched by ID card and name; otherwise it creates the account through the
 * ouser Feign client, links it to the organization found by getOrganizaitonID, and stores the
 * local student before the status row. The other public methods delegate straight to
 * SchoolStatusDao.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.service.impl;

import com.norvarix.ms.edu.msedu.Constants;
import com.norvarix.ms.edu.msedu.classinfo.dao.ClassInfoDao;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoQuery;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoService;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduQuery;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduService;
import com.norvarix.ms.edu.msedu.feignclient.Account;
import com.norvarix.ms.edu.msedu.feignclient.Dict;
import com.norvarix.ms.edu.msedu.feignclient.MsBasicFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.OrgUser;
import com.norvarix.ms.edu.msedu.feignclient.Organization;
import com.norvarix.ms.edu.msedu.feignclient.OuserFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.User;
import com.norvarix.ms.edu.msedu.feignclient.UserInfoData;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUser;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUserQuery;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUserService;
import com.norvarix.ms.edu.msedu.major.service.Major;
import com.norvarix.ms.edu.msedu.major.service.MajorQuery;
import com.norvarix.ms.edu.msedu.major.service.MajorService;
import com.norvarix.ms.edu.msedu.schoolstatus.dao.SchoolStatusDao;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusHisQuery;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusHistory;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusQuery;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;
import com.norvarix.ms.edu.msedu.schoolstatus.service.UserExcelTemplate;
import com.norvarix.ms.edu.msedu.schoolstatus.service.UserImportResult;
import com.norvarix.ms.edu.msedu.schoolstatus.utils.ExcelExportUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.DateConverter;
import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class SchoolStatusServiceImpl implements SchoolStatusService {
    @Autowired
    private OuserFeignClient ouserFeignClient ;
    @Autowired
    private SchoolStatusDao schoolStatusDao;
    @Autowired
    private ClassInfoDao classInfoDao;
    @Autowired
    private GtEaUserService gtEaUserService;
    @Autowired
    private MajorService majorService;
    @Autowired
    private CrspEduService crspEduService;
    @Autowired
    private ClassInfoService classInfoService;
    @Autowired
    private MsBasicFeignClient msBasicFeignClient;

    /**
     * Maps a CrspEdu scope code to the organization ID resolved for it; getOrganizaitonID writes
     * it on each successful lookup, and it lives on the service instance, so every call shares it.
     */
    private Map<String, String> organizationIDMap = new  HashMap();

    /**
     * Returns "success" when a status row was stored, or a message naming the student when that
     * user already holds the same state under the same major; importUser treats any non-"success"
     * string as a failed row. Failures while creating a new user are wrapped in a checked
     * Exception and propagate to the caller.
     */
    @Override
    public String addSchoolStatus(SchoolStatus schoolStatus, String scopeCode) throws Exception {
        String res = "success";

        // Set before branching, but only the new-user branch goes on to copy and store this
        // GtEaUser.
        schoolStatus.getGtEaUser().setIsEnable(GtEaUser.IS_ENABLE_1);
        schoolStatus.getGtEaUser().setCreateUser(schoolStatus.getCreateUser());

        //判断用户是否存在
        GtEaUserQuery gtEaUserQuery = new GtEaUserQuery();
        // Existing students are matched on ID card and name together; when several match, only the
        // first one's userID is used below.
        gtEaUserQuery.setSearchIdCard(schoolStatus.getGtEaUser().getIdCard());
        gtEaUserQuery.setSearchName(schoolStatus.getGtEaUser().getName());
        List<GtEaUser> list = gtEaUserService.listGtEaUser(gtEaUserQuery);
        if (list.size() != 0 && list != null) {
            boolean flag = true;
            //存在
            //先查同一学生在同一专业下是否同个学籍状态  若相同则不添加
            SchoolStatusQuery schoolStatusQuery= new SchoolStatusQuery();
            schoolStatusQuery.setPageSize(-1);
            schoolStatusQuery.setSearchUserID(list.get(0).getUserID());
            List<SchoolStatus> schoolStatuseList = this.schoolStatusDao.listSchoolStatus(schoolStatusQuery);
            // A row is a duplicate only when both schState and majorID match, so the same major
            // with another state is still added; equals is called on the incoming values, so they
            // must be non-null.
            for (SchoolStatus schoolStatus1 : schoolStatuseList) {
                if (schoolStatus.getSchState().equals(schoolStatus1.getSchState()) && schoolStatus.getMajorID().equals(schoolStatus1.getMajorID())) {
                    flag = false;
                }
            }
            if (flag) {
                schoolStatus.setUserID(list.get(0).getUserID());
                this.schoolStatusDao.addSchoolStatus(schoolStatus);
            } else {
                // The message ends with ", " so importUser can append several of them into one
                // summary string.
                res = schoolStatus.getUsername() + "已在该专业下存在, ";
            }
        } else {//不存在
            try {
                User user = new User();
                // A DateConverter with a null default lets BeanUtils copy null Date properties as
                // null instead of failing; ConvertUtils registration is static, so it applies to
                // every later conversion in the JVM.
                ConvertUtils.register(new DateConverter(null), Date.class);
                // Commons BeanUtils takes the destination first, so values flow from the GtEaUser
                // into the new User; the login name is then replaced by the student number.
                BeanUtils.copyProperties(user, schoolStatus.getGtEaUser());
                user.setUserName(schoolStatus.getStuNum());
                //添加到用户库
                UserInfoData userInfo = this.ouserFeignClient.addUser(user, schoolStatus.getCreateUser());
                //error
                if(!"2000".equals(userInfo.getCode())){
                    // Any response code other than "2000" aborts with the remote message; no local
                    // row has been written at this point.
                    throw new RuntimeException(userInfo.getMessage());
                }
                //添加到组织用户中间表

                String userID = userInfo.getData().getUserId();
                OrgUser orgUser = new OrgUser();
                orgUser.setCreateDate(new Date());
                orgUser.setUserId(userID);
                orgUser.setIsEnable(true);
                orgUser.setState(1);
                // The organization is looked up from the status's CrspEdu key; when none is found
                // the ID set here is an empty string.
                orgUser.setOrganizationId(getOrganizaitonID(schoolStatus.getCrspEduPk(), scopeCode));

                // Every step after addUser depends on the userId it returned, so the remote user
                // is created before the org link, the local GtEaUser and the status row.
                this.ouserFeignClient.addOrgUserFeign(orgUser, schoolStatus.getCreateUser());
                //添加到本地的学生库
                schoolStatus.getGtEaUser().setUserID(userInfo.getData().getUserId());
                this.gtEaUserService.addGtEaUser(schoolStatus.getGtEaUser());
                //添加注册学籍
                schoolStatus.setUserID(userInfo.getData().getUserId());
                this.schoolStatusDao.addSchoolStatus(schoolStatus);


            } catch (Exception e) {
                //抛异常
                e.printStackTrace();
                // Any failure in this branch, including the RuntimeException above, leaves as a
                // checked Exception, which makes importUser stop the whole import rather than
                // count one failed row.
                throw new Exception(e);
            }
        }
        return res;
    }


    /**
     * 更新注册学籍
     */
    @Override
    public void updateSchoolStatus(SchoolStatus schoolStatus) {
        this.schoolStatusDao.updateSchoolStatus(schoolStatus);
    }



    /**
     * 学籍逻辑删除
     */
    @Override
    public void deleteSchoolStatus(String[] ids) {
        // The current time goes to the DAO together with the ids.
        this.schoolStatusDao.deleteSchoolStatus(ids, new Date());
    }

    /**
     * 单个学籍查询
     */
    @Override
    public SchoolStatus getSchoolStatus(String id) {
        return this.schoolStatusDao.getSchoolStatus(id);
    }

    /**
     * 学籍综合查询
     */
    @Override
    public List<SchoolStatus> listSchoolStatus(SchoolStatusQuery query) {
        return schoolStatusDao.listSchoolStatus(query);
    }

    @Override
    public List<SchoolStatusHistory> getSchoolStatusHis(SchoolStatusHisQuery query) {
        return this.schoolStatusDao.getSchoolStatusHistory(query);
    }


    @Override
    public void addSchoolStatusHistory(SchoolStatusHistory schoolStatusHistory) {
        schoolStatusDao.addSchoolStatusHistory(schoolStatusHistory);
    }

    /**
     * Processes rows in file order and returns success and failure counts plus the joined row
     * messages. An unknown class number or a duplicate status only counts the row as failed and
     * moves on. An unknown major or CrspEdu title, a bad date, or any exception from
     * addSchoolStatus aborts the import, and no result is returned.
     */
    @Override
    public UserImportResult importUser(MultipartFile file, String extension, String userID, String scopeCode) throws Exception {
        String rest = "";
        // Per-call caches: majorMap maps a combined row key to "majorId,departmentId" and crspMap
        // maps a CrspEdu title to its key; the two class maps are written and read back within the
        // same row.
        Map<String, String> majorMap = new HashMap();
        Map<String, String> crspMap = new HashMap();
        Map<String, String> classMap = new HashMap<>();
        Map<String, String> classIDMap = new HashMap<>();
        int suucessNum = 0;
        int failNum = 0;
        //读取个人信息
        try {
            // The dictionaries are fetched once per import and used both by the reader and by
            // every lookup below to turn display names into codes.
            Map<String, Map<String, String>> dictMap = this.getDictMap();
            List<UserExcelTemplate> tempList = ExcelExportUtil.readXls(file, dictMap);
            //对每行数据进行处理
            for (UserExcelTemplate template : tempList) {
                //获取专业
                String majorKey = template.getMajorName() + "," + template.getMajorNumber() + "," + template.getSchoolLength() + "," + template.getMajorLevel() + "," + template.getLearnModa();
                // The key joins five row fields with commas, e.g. "Law,0301,3,Bachelor,Part-time",
                // so later rows with identical values reuse one major query instead of repeating
                // it.
                if (majorMap.get(majorKey) == null) {
                    MajorQuery query = new MajorQuery();
                    query.setQueryMajorCode(template.getMajorNumber());
                    query.setQueryMajorTitle(template.getMajorName());
                    // Row values are display names translated to codes; a name missing from its
                    // dictionary yields null, and that filter is set to null.
                    query.setQuerySchoolLength(dictMap.get("SCHOOL_LENGTH").get(template.getSchoolLength()));
                    query.setQueryMajorLevel(dictMap.get("MAJOR_LEVEL").get(template.getMajorLevel()));
                    query.setQueryTeachType(dictMap.get("LEARN_MODA").get(template.getLearnModa()));

                    List<Major> majorList = majorService.listMajor(query);
                    if (majorList == null || majorList.isEmpty()) {
                        throw new RuntimeException("专业：" + template.getMajorName() + template.getMajorNumber() + " 不存在");
                    }
                    // Only the first matching major is used; its two ids are stored comma-joined
                    // and split apart again before the status is built.
                    majorMap.put(majorKey, majorList.get(0).getMajorId() + "," + majorList.get(0).getDepartmentId());
                }

                //获取函授站
                if (crspMap.get(template.getXsh()) == null && template.getXsh() != null) {
                    CrspEduQuery query = new CrspEduQuery();
                    query.setSearchCrspEduTitle(template.getXsh());
                    List<CrspEdu> crspEduList = crspEduService.listCrspEdu(query);
                    if (crspEduList == null || crspEduList.isEmpty()) {
                        throw new RuntimeException("函授站：" + template.getXsh() + " 不存在");
                    }
                    crspMap.put(template.getXsh(), crspEduList.get(0).getCrspEduPk());
                }

                //添加到学籍库
                String majorID = majorMap.get(majorKey).split(",")[0];
                String depID = majorMap.get(majorKey).split(",")[1];
                String crspID = crspMap.get(template.getXsh());
                String classInfoID = null;
                String claName = null;
                //判断是否有班级
                if (template.getBh() != null && !"".equals(template.getBh())) {
                    ClassInfoQuery query = new ClassInfoQuery();
                    query.setSearchClaNum(template.getBh());
                    List<ClassInfo> classInfos = classInfoService.listClassInfo(query);
                    if (classInfos == null || classInfos.isEmpty()) {
                        failNum++;
                        rest += "班级：" + template.getBh() + " 不存在, ";
                        // The row is counted as failed and reported with a trailing ", ", and no
                        // status or user is created for it.
                        continue;
                    }
                    classMap.put(template.getBh(), classInfos.get(0).getClaName());
                    classIDMap.put(template.getBh(), classInfos.get(0).getClassInfoID());
                    claName = classMap.get(template.getBh());
                    classInfoID = classIDMap.get(template.getBh());
                }
                // When the row has a class number, the helper writes the new class size before
                // addSchoolStatus runs, whatever addSchoolStatus then returns.
                SchoolStatus status = getSchoolStatus(majorID, depID, crspID, classInfoID, claName, template, dictMap, userID);
                String addRes = this.addSchoolStatus(status, scopeCode);
                if (!"success".equals(addRes)) {
                    failNum++;
                    rest += addRes;
                    continue;
                }
                suucessNum++;
            }
        } catch (IOException e) {
            // An IOException from reading the file is rethrown unchecked; every other exception,
            // including the RuntimeExceptions above, is wrapped in a checked Exception.
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new Exception(e);
        }
        UserImportResult res = new UserImportResult();
        res.setSuccessNum(suucessNum);
        res.setErrorNum(failNum);
        res.setRes(rest);
        return res;

    }

    /**
     * Builds the SchoolStatus and its GtEaUser for one row without saving them. Dates are parsed
     * from yyyyMMdd, e.g. "20190901" gives 1 Sep 2019, and a malformed date throws ParseException.
     * Its only database write is the class-size update, which happens when the row has a class
     * number.
     */
    private SchoolStatus getSchoolStatus(String majorID, String depID, String crspID, String classInfoID, String claName, UserExcelTemplate template, Map<String, Map<String, String>> dictMap, String userID) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SchoolStatus schoolStatus = new SchoolStatus();
        GtEaUser user = new GtEaUser();
        Account account = new Account();
        //默认密码使用证件后六位
        String defaultPassword = DigestUtils.md5Hex(template.getIdCard().substring(template.getIdCard().length() - 6, template.getIdCard().length()));
        account.setPasswd(defaultPassword);
        user.setAccount(account);
        user.setName(template.getName());
        // Only "男" maps to 1; any other value, including null or blank, maps to 2.
        user.setGender("男".equals(template.getSex()) ? 1 : 2);
        user.setBirthday(sdf.parse(template.getBirthday()));
        user.setIdCard(template.getIdCard());
        user.setNationality(dictMap.get("NATIONALITY").get(template.getNationality()));
        user.setPolitical(dictMap.get("POLITICAL").get(template.getPolitical()));
        user.setIsEnable(GtEaUser.IS_ENABLE_1);
        user.setCreateDate(new Date());
        user.setCreateUser(userID);

        schoolStatus.setClassInfoID(classInfoID);
        schoolStatus.setGtEaUser(user);
        schoolStatus.setStuNum(template.getStuID());
        schoolStatus.setCrspEduPk(crspID);
        schoolStatus.setExamStudentID(template.getExamNumber());
        schoolStatus.setStudentCityCode(template.getSyssdm());
        schoolStatus.setUsername(template.getName());
        schoolStatus.setUseridcard(template.getIdCard());
        ClassInfo classInfo = new ClassInfo();
        classInfo.setClassInfoID(classInfoID);
        classInfo.setClaName(claName);
        classInfo.setClaNum(template.getBh());
        schoolStatus.setClassInfo(classInfo);

        schoolStatus.setMajorID(majorID);
        schoolStatus.setDepartmentID(depID);
        schoolStatus.setMajorLevel(dictMap.get("MAJOR_LEVEL").get(template.getMajorLevel()));
        schoolStatus.setSchoolLength(dictMap.get("SCHOOL_LENGTH").get(template.getSchoolLength()));
        schoolStatus.setGrade(template.getDqszj());
        schoolStatus.setLearnModa(dictMap.get("LEARN_MODA").get(template.getLearnModa()));
        schoolStatus.setEnrolDate(sdf.parse(template.getEnrolDate()));
        // Every imported row gets the code of the entry named "注册学籍", and addSchoolStatus compares
        // against that state in its duplicate check.
        schoolStatus.setSchState(dictMap.get("SCH_STATE").get("注册学籍"));
        schoolStatus.setCreateDate(new Date());
        schoolStatus.setIsEnable(Constants.IS_ENABLE_Y);
        schoolStatus.setCreateUser(userID);
        schoolStatus.setPredictGraduateDate(sdf.parse(template.getYjbysj()));
        if (template.getBh() != null && !"".equals(template.getBh())) {
            //更新班级人数
            SchoolStatusQuery query = new SchoolStatusQuery();
            query.setSearchDepartmentID(depID);
            query.setSearchClassInfoID(classInfoID);
            query.setSearchMajorID(majorID);
            // The count covers statuses already stored for this department, class and major, and
            // the new one is not saved yet, so one is added; e.g. 29 existing rows gives claSize
            // "30".
            int count = schoolStatusDao.getCount(query);
            ClassInfo classInfo1 = new ClassInfo();
            classInfo1.setClassInfoID(classInfoID);
            classInfo1.setClaSize((count + 1) + "");
            classInfoDao.updateClassInfo(classInfo1);
        }

        return schoolStatus;
    }

    /**
     * Makes one listDict call for each of eight categories and keys each resulting map by its
     * category name, mapping dictName to dictCode. Collectors.toMap throws IllegalStateException
     * if a category holds two entries with the same name, and NullPointerException if a dictCode
     * is null.
     */
    private Map<String, Map<String, String>> getDictMap() {
        List<Dict> dictList1 = msBasicFeignClient.listDict(new String[]{"POSITION_CLASS"}).getData();
        List<Dict> dictList2 = msBasicFeignClient.listDict(new String[]{"SCHOOL_LENGTH"}).getData();
        List<Dict> dictList3 = msBasicFeignClient.listDict(new String[]{"POLITICAL"}).getData();
        List<Dict> dictList4 = msBasicFeignClient.listDict(new String[]{"NATIONALITY"}).getData();
        List<Dict> dictList5 = msBasicFeignClient.listDict(new String[]{"EDUCATION"}).getData();
        List<Dict> dictList6 = msBasicFeignClient.listDict(new String[]{"MAJOR_LEVEL"}).getData();
        List<Dict> dictList7 = msBasicFeignClient.listDict(new String[]{"SCH_STATE"}).getData();
        List<Dict> dictList8 = msBasicFeignClient.listDict(new String[]{"LEARN_MODA"}).getData();

        return new HashMap<String, Map<String, String>>() {{
            put("POSITION_CLASS", dictList1.stream().collect(Collectors.toMap(Dict::getDictName, Dict::getDictCode)));
            put("SCHOOL_LENGTH", dictList2.stream().collect(Collectors.toMap(Dict::getDictName, Dict::getDictCode)));
            put("POLITICAL", dictList3.stream().collect(Collectors.toMap(Dict::getDictName, Dict::getDictCode)));
            put("NATIONALITY", dictList4.stream().collect(Collectors.toMap(Dict::getDictName, Dict::getDictCode)));
            put("EDUCATION", dictList5.stream().collect(Collectors.toMap(Dict::getDictName, Dict::getDictCode)));
            put("MAJOR_LEVEL", dictList6.stream().collect(Collectors.toMap(Dict::getDictName, Dict::getDictCode)));
            put("SCH_STATE", dictList7.stream().collect(Collectors.toMap(Dict::getDictName, Dict::getDictCode)));
            put("LEARN_MODA", dictList8.stream().collect(Collectors.toMap(Dict::getDictName, Dict::getDictCode)));
        }};
    }

    /**
     * 获取函授站对应的组织id
     *
     * @param crspID 函授站主键
     * @param scopeCode 查询范围
     * @return 组织id，未找到时为空串
     */
    private String getOrganizaitonID(String crspID, String scopeCode) {
        //查询函授站的scopeCode
        String orgscopeCode = crspEduService.getCrspEdu(crspID).getScopeCode();

        // The CrspEdu's own scope code is the filter and the caller's scopeCode is the range; only
        // the first organization returned is used.
        List<Organization> organizationList = this.ouserFeignClient.getOrganizationList(new String[]{orgscopeCode}, -1, scopeCode).getData();
        if (organizationList != null && !organizationList.isEmpty()) {
            String organizationID = organizationList.get(0).getOrganizationId();
            this.organizationIDMap.put(orgscopeCode, organizationID);
            return organizationID;
        }
        return "";
    }
}
