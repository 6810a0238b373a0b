/*
 * Manages the per-student course records of a class and term, which hold a score and link to exam
 * rows, and enriches them for display and export. Single-record create, update, state change and
 * delete, and plain listing go straight to ClassStuInfoDao. The batch methods create one record
 * per student and plan course, or gather records by term, class and student and remove their exam
 * rows before the records themselves. The export methods fill in course names, student names,
 * gender and exam details from other services, changing the passed or loaded records in place.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service.impl;

import com.norvarix.ms.edu.msedu.classstuinfo.dao.ClassStuInfoDao;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfo;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoService;
import com.norvarix.ms.edu.msedu.classstuinfo.web.model.ClassStuInfoModel;
import com.norvarix.ms.edu.msedu.feignclient.CourseFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.NetCourse;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourse;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourseCondition;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourseService;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExam;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExamCondition;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExamService;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatus;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatusService;
import com.norvarix.ms.edu.msedu.newedu.user.service.User;
import com.norvarix.ms.edu.msedu.newedu.user.service.UserService;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanModel;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.term.service.TermService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ClassStuInfoServiceImpl implements ClassStuInfoService {

	@Autowired
	private ClassStuInfoDao classStuInfoDao;
	@Autowired
	private CourseFeignClient courseFeign;
	@Autowired
	private TermService termService;
	@Autowired
	private GtEaStuExamService gtEaStuExamService;
	@Autowired
	private SchStatusService schoolStatusService;
	@Autowired
	private UserService userService;
	@Autowired
	private EaCourseService eaCourseService;

	@Override
	public void addClassStuInfo(ClassStuInfo classStuInfo) {
		classStuInfoDao.addClassStuInfo(classStuInfo);
	}

	@Override
	public void updateClassStuInfo(ClassStuInfo classStuInfo) {
		classStuInfoDao.updateClassStuInfo(classStuInfo);
	}

	@Override
	public void deleteStateClassStuInfo(String[] ids) {
		classStuInfoDao.deleteStateClassStuInfo(ids);
	}
	
	@Override
	public void alterStateClassStuInfo(String[] ids, String state) {
		classStuInfoDao.alterStateClassStuInfo(ids, state);
	}

	/**
	 * Loads the record, then fetches its course through the remote course client by course ID and
	 * copies only the course name onto the record; no other course field is kept.
	 */
	public ClassStuInfo getClassStuInfo(String id) {
		ClassStuInfo classStuInfo = classStuInfoDao.getClassStuInfo(id);
		NetCourse course = courseFeign.getCourseInfo(classStuInfo.getCourseID()).getData();
		classStuInfo.setCourseName(course.getCourseName());
		return classStuInfo;
	}

	public List<ClassStuInfo> listClassStuInfo(ClassStuInfoQuery query) {
		return classStuInfoDao.listClassStuInfo(query);
	}

	/**
	 * Returns true when the DAO finds no matching existing record, so the given record would not
	 * duplicate one.
	 */
	@Override
	public boolean getOrOnly(ClassStuInfo classStuInfo) {
		return classStuInfoDao.getOrOnly(classStuInfo).size() == 0;
	}

	/**
	 * Inserts one record per student ID and usable plan course, all under one transaction, so a
	 * runtime exception from any insert rolls back the whole batch. Example: 2 student IDs and 3
	 * plan courses, one with a blank course ID, give 4 inserts.
	 */
	@Override
	@Transactional
	public void addClassStuInfoList(StuPlanModel model, String[] ids) {
		List<StuPlanCourse> list = model.getCourses();
		for (String id : ids) {
			// One object per student is reused for each of that student's courses; every field
			// that differs is overwritten before each insert.
			ClassStuInfo classStuInfo = new ClassStuInfo();
			classStuInfo.setStuId(id);
			for (StuPlanCourse item : list) {
				// Plan courses with no edu course ID (null or empty) get no record.
				if(item.getEduCourseID() == null || "".equals(item.getEduCourseID())) {
					continue;
				}
				classStuInfo.setStuplanId(model.getStuPlanID());
				classStuInfo.setClassInfoID(model.getClassInfoID());
				classStuInfo.setTermID(model.getTermID());
				classStuInfo.setEduCourseID(item.getEduCourseID());
				classStuInfo.setExamType(item.getExamForm());

				classStuInfoDao.addClassStuInfo(classStuInfo);
			}
		}
	}

	@Override
	@Transactional
	public void delClassStuInfoList(String termID, String classInfoID, String[] ids) {
		// One query object serves every student; only the student ID filter changes per iteration,
		// and term and class stay fixed.
		ClassStuInfoQuery query = new ClassStuInfoQuery();
		query.setSearchTermID(termID);
		query.setSearchClassInfoID(classInfoID);
		List<String> list = new ArrayList<String>();
		for (String stuId : ids) {
			query.setSearchStuID(stuId);
			List<ClassStuInfo> classStuInfoList = classStuInfoDao.listClassStuInfo(query);
			classStuInfoList.forEach(item -> list.add(item.getClassStuInfoID()));
		}
		// Nothing matched, so neither the exam service nor the DAO is called, and the DAO never
		// gets an empty ID array.
		if (list.isEmpty()) {
			return;
		}
		// Exam rows tied to each record are removed first, then the records, inside the same
		// transaction.
		list.forEach(item->gtEaStuExamService.delByStuInfoId(item));
		String[] clsStuIDs = new String[list.size()];
		list.toArray(clsStuIDs);
		classStuInfoDao.deleteStateClassStuInfo(clsStuIDs);
	}

	@Override
	public List<ClassStuInfoModel> listTermClassStuInfo(ClassStuInfoQuery query) {
		return classStuInfoDao.listTermClassStuInfo(query);
	}

	/**
	 * Fills name, gender and exam details on the given records in place and returns nothing.
	 * Student IDs are resolved to status rows, and their user IDs to users.
	 */
	public void exportStuInfo(List<ClassStuInfo> list) {
		List<String> stuIds = list.stream().map(ClassStuInfo::getStuId).collect(Collectors.toList());
		Collection<SchStatus> schStatusCollection = schoolStatusService.listByIds(stuIds);
		List<String> userIds = schStatusCollection.stream().map(SchStatus::getUserId).collect(Collectors.toList());
		Collection<User> userCollection = userService.listByIds(userIds);
		// Gender comes from the user with the same user ID, or is null when none matches.
		schStatusCollection.forEach(item1 -> item1.setGender(userCollection.stream().filter(user -> item1.getUserId().equals(user.getUserId())).findFirst().map(User::getGender).orElse(null)));
		// Name comes from the matching user; without one, the status row keeps its own username.
		schStatusCollection.forEach(item1 -> item1.setUsername(userCollection.stream().filter(user -> item1.getUserId().equals(user.getUserId())).findFirst().map(User::getName).orElse(item1.getUsername())));
		for (ClassStuInfo item : list) {
			// Each record takes name and gender from the first status row whose student ID equals
			// its own, or null.
			item.setUserName(schStatusCollection.stream().filter(collec -> item.getStuId().equals(collec.getStuId())).findFirst().map(SchStatus::getUsername).orElse(null));
			item.setGender(schStatusCollection.stream().filter(collec -> item.getStuId().equals(collec.getStuId())).findFirst().map(SchStatus::getGender).orElse(null));
			// Only records that already have a score get an exam lookup and a formatted score
			// time.
			if (item.getExamScore() == null) {
				continue;
			}
			GtEaStuExamCondition condition = new GtEaStuExamCondition();
			condition.setClassStuInfoId(item.getClassStuInfoID());
			List<GtEaStuExam> stuExams = gtEaStuExamService.list(condition);
			if(stuExams == null || stuExams.isEmpty()){
				continue;
			}
			// When several exam rows exist, only the first returned is attached and used for the
			// score time.
			item.setStuExam(stuExams.get(0));
			// A new formatter is built per record with the pattern shown and is not shared between
			// calls.
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd HH:mm");
			item.setScoreTime(formatter.format(stuExams.get(0).getScoreTime()));
			}
	}

		/**
		 * 获取成绩管理导出的数据
		 * @param query
		 * @return
		 */
		public List<ClassStuInfo> getExportList(ClassStuInfoQuery query) {
			// A non-empty course-name filter goes through the course service instead of a
			// per-record lookup; page size is set to -1 before listing.
			if (query.getSearchCourseName() != null && !"".equals(query.getSearchCourseName())) {
				query.setPageSize(-1);
				List<ClassStuInfo> classStuInfoList = classStuInfoDao.listClassStuInfo(query);
				List<String> courseIDs = new ArrayList<String>();
				for (ClassStuInfo stuInfo : classStuInfoList) {
					courseIDs.add(stuInfo.getCourseID());
				}
				EaCourseCondition con = new EaCourseCondition();
				con.setSearchCourseName(query.getSearchCourseName());
				// Courses are matched by name through EaCourseService, and only records whose edu
				// course ID equals a matched course's ID are returned.
				List<EaCourse> courseList = eaCourseService.list(con);
				List<ClassStuInfo> stuList = new ArrayList<>();
				for (EaCourse course : courseList) {
					// Output order follows the course list first, then record order. Example:
					// courses A, B and records r1 (B), r2 (A) give [r2, r1].
					for (ClassStuInfo stuInfo : classStuInfoList) {
						if (course.getEduCourseId().equals(stuInfo.getEduCourseID())) {
							stuInfo.setCourseName(course.getCourseName());
							stuList.add(stuInfo);
						}
					}
				}

				return stuList;
			}
			// Without a name filter, the query runs as given and each record's course name is
			// looked up by its edu course ID; if no course is found, the name is left as it was.
			List<ClassStuInfo> classStuInfoList = classStuInfoDao.listClassStuInfo(query);
			for (ClassStuInfo stuInfo : classStuInfoList) {
				EaCourse course = eaCourseService.getById(stuInfo.getEduCourseID());
				if (course != null) {
					stuInfo.setCourseName(course.getCourseName());
				}
			}
			return classStuInfoList;
		}
}
