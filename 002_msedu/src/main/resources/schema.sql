-- Tables of 002_msedu, created at start when missing (MariaDB/MySQL).
-- Tables shared by a MyBatis-Plus entity and an XML-mapped class carry the columns of both.

-- == shared tables (MyBatis-Plus entity + XML class) ==

CREATE TABLE IF NOT EXISTS gt_ea_class_stu_info (
  CLASS_STU_INFO_ID varchar(64) NOT NULL,
  CLASS_INFO_ID varchar(64) NULL,
  TERM_ID varchar(64) NULL,
  STU_ID varchar(64) NULL,
  STU_PLAN_ID varchar(64) NULL,
  EDU_COURSE_ID varchar(64) NULL,
  LEARN_TIME_LEANGTH bigint NULL DEFAULT 0,
  PEACE_TIME_SCORE decimal(10,2) NULL,
  EXAM_SCORE decimal(10,2) NULL,
  COURSE_SCORE decimal(10,2) NULL,
  HAS_PASS varchar(32) NULL,
  EXAM_TYPE varchar(64) NULL,
  HOMEWORK_DESC varchar(255) NULL,
  LEARN_TIME_SCORE double NULL,
  PUBLISH_STATE varchar(32) NULL,
  PRIMARY KEY (CLASS_STU_INFO_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_course (
  EDU_COURSE_ID varchar(64) NOT NULL,
  COURSE_ID varchar(64) NULL,
  COURSE_NAME varchar(255) NULL,
  TEACHER_NAMES varchar(500) NULL,
  CREATE_DATE datetime NULL,
  INVALID_DATE datetime NULL,
  CREATE_USER varchar(64) NULL,
  IS_ENABLE int NULL,
  STATE int NULL,
  PRIMARY KEY (EDU_COURSE_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_stu_plan (
  STU_PLAN_ID varchar(64) NOT NULL,
  CLASS_INFO_ID varchar(64) NULL,
  TERM_ID varchar(64) NULL,
  TOTAL_FEE decimal(12,2) NULL,
  ELECTIVE_COURSE_START_DATE date NULL,
  ELECTIVE_COURSE_END_DATE date NULL,
  CREATE_DATE datetime NULL,
  INVALID_DATE datetime NULL,
  CREATE_USER varchar(64) NULL,
  IS_ENABLE int NULL,
  STATE int NULL,
  SCOPE_CODE varchar(255) NULL,
  PRIMARY KEY (STU_PLAN_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_term (
  TERM_ID varchar(64) NOT NULL,
  TERM_NAME varchar(255) NULL,
  START_DATE date NULL,
  END_DATE date NULL,
  HOMEWORK_DEADLINE datetime NULL,
  CREATE_DATE datetime NULL,
  CREATE_USER varchar(64) NULL,
  INVALID_DATE datetime NULL,
  IS_ENABLE int NULL,
  CLASS_INFO_ID varchar(64) NULL,
  PLAN_STATE int NULL,
  STU_PLAN_ID varchar(64) NULL,
  STATE int NULL,
  SCORE_PERCENT_END_TIME datetime NULL,
  SCORE_END_TIME datetime NULL,
  SCHOOL_TERM int NULL,
  PRIMARY KEY (TERM_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_school_status (
  STU_ID varchar(64) NOT NULL,
  STU_NUM varchar(64) NULL,
  CRSP_EDU_PK varchar(64) NULL,
  USERNAME varchar(255) NULL,
  USERIDCARD varchar(64) NULL,
  CREDENTIALS_PHOTO varchar(500) NULL,
  DEPARTMENT_ID varchar(64) NULL,
  MAJOR_ID varchar(64) NULL,
  MAJOR_LEVEL varchar(64) NULL,
  SCHOOL_LENGTH varchar(64) NULL,
  CLASS_INFO_ID varchar(64) NULL,
  GRADE varchar(64) NULL,
  LEARN_MODA varchar(64) NULL,
  ENROL_DATE date NULL,
  GRADUATE_DATE date NULL,
  SCH_STATE varchar(64) NULL,
  SCH_REMARK varchar(500) NULL,
  USER_ID varchar(64) NULL,
  ADMISSION_DATE date NULL,
  SCHOOL_RECORD varchar(255) NULL,
  GRADUATE_SCHOOL varchar(255) NULL,
  COLLEGE_MAJOR varchar(255) NULL,
  GRADUATE_TIME date NULL,
  CREATE_DATE datetime NULL,
  CREATE_USER varchar(64) NULL,
  INVALID_DATE datetime NULL,
  IS_ENABLE int NULL,
  PREDICT_GRADUATE_DATE datetime NULL,
  EXAM_STUDENT_ID varchar(64) NULL,
  STUDENT_CITY_CODE varchar(64) NULL,
  UNUSUAL_TYPE varchar(64) NULL,
  UNUSUAL_DATE datetime NULL,
  UNUSUAL_REMARK varchar(500) NULL,
  PRIMARY KEY (STU_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_user (
  USER_ID varchar(64) NOT NULL,
  NAME varchar(255) NULL,
  GENDER int NULL,
  BIRTHDAY datetime NULL,
  NATIONALITY varchar(64) NULL,
  POLITICAL varchar(64) NULL,
  MOBILE_NUMBER varchar(64) NULL,
  POSITION varchar(255) NULL,
  POSITION_CLASS varchar(255) NULL,
  USER_ADMIN_CAT varchar(255) NULL,
  NICK_NAME varchar(255) NULL,
  HEAD_IMG varchar(500) NULL,
  TELPHONE varchar(64) NULL,
  EMAIL varchar(255) NULL,
  ID_CARD varchar(64) NULL,
  COMPANY varchar(255) NULL,
  PROFESSION varchar(255) NULL,
  INDUSTRY varchar(255) NULL,
  BORN_PLACE varchar(255) NULL,
  PROFESSIONAL_TITLES varchar(255) NULL,
  EMP_NUM varchar(64) NULL,
  EDUCATION varchar(64) NULL,
  JOB_DATE date NULL,
  IS_CHECK int NULL,
  SYNC_CODE varchar(64) NULL,
  IS_ENABLE int NULL,
  CREATE_DATE datetime NULL,
  CREATE_USER varchar(64) NULL,
  REGISTERED_RESIDENCE varchar(255) NULL,
  HOME_ADDRESS varchar(255) NULL,
  HOMETOWN varchar(255) NULL,
  GRADUATE_SCHOOL varchar(255) NULL,
  COLLEGE_MAJOR varchar(255) NULL,
  GRADUATE_TIME date NULL,
  CREDENTIALS_PHOTO varchar(500) NULL,
  PRIMARY KEY (USER_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_stu_exam (
  STU_SCORE_ID varchar(64) NOT NULL,
  TITLE varchar(255) NULL,
  SCORE_TIME datetime NULL,
  HAS_REEXAMINE int NULL,
  HAS_PASS int NULL,
  SCORE decimal(10,2) NULL,
  CLASS_STU_INFO_ID varchar(64) NULL,
  PRIMARY KEY (STU_SCORE_ID)
);

-- == catalog: major, department, enrollmentdata, enrollplan, recruitment, brochures, schoolcalendar, term, termcalendar, course ==

-- major (IS_ENABLE 1 active, 2 deleted; STATE 1 unpublished, 2 published; the three texts hold ms-file IDs)
CREATE TABLE IF NOT EXISTS gt_ea_major (
  MAJOR_ID varchar(64) NOT NULL,
  DEPARTMENT_ID varchar(64) NULL,
  TEACH_TYPE varchar(64) NULL,
  MAJOR_TITLE varchar(255) NULL,
  MAJOR_CODE varchar(64) NULL,
  MAJOR_TYPE varchar(64) NULL,
  MAJOR_LEVEL varchar(64) NULL,
  MAJOR_DESC text NULL,
  TOTAL_SCORE double NULL,
  REQUIRE_COURSE_SCORE double NULL,
  SELECT_COURSE_SCORE double NULL,
  SCHOOL_LENGTH varchar(64) NULL,
  TERM_NUM int NULL,
  TUITION_FEES double NULL,
  IS_ENABLE int NULL,
  CREATE_DATE datetime NULL,
  CREATE_USER varchar(64) NULL,
  INVALID_DATE datetime NULL,
  STATE int NULL,
  MAJOR_PHOTO varchar(500) NULL,
  MAJOR_DETAIL varchar(64) NULL,
  ENTRY_NOTICE varchar(64) NULL,
  EXAM_GRADUATE varchar(64) NULL,
  ORDER_ID int NULL,
  STU_NUM int NULL,
  PRIMARY KEY (MAJOR_ID)
);

-- department (IS_ENABLE 1 active, 2 deleted)
CREATE TABLE IF NOT EXISTS gt_ea_department (
  DEPARTMENT_ID varchar(64) NOT NULL,
  DEPARTMENT_NAME varchar(255) NULL,
  ENROLMENT_CODE varchar(64) NULL,
  DEPARTMENT_INTRO text NULL,
  REMARK varchar(500) NULL,
  CREATE_USER varchar(255) NULL,
  CREATE_DATE datetime NULL,
  IS_ENABLE int NULL,
  INVALID_DATE datetime NULL,
  PRIMARY KEY (DEPARTMENT_ID)
);

-- enrollmentdata, enrollplan, brochures, recruitment, schoolcalendar, termcalendar (STATE 1 valid, 2 deleted)
CREATE TABLE IF NOT EXISTS gt_ea_enrollment_data (
  DATA_ID varchar(64) NOT NULL,
  YEAR varchar(64) NULL,
  INTRO varchar(1000) NULL,
  FILE_NAME varchar(255) NULL,
  ATTR_ID varchar(64) NULL,
  CREATE_USER_ID varchar(64) NULL,
  CREATE_DATE datetime NULL,
  INVALID_DATE datetime NULL,
  STATE int NULL,
  PRIMARY KEY (DATA_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_enroll_plan (
  PLAN_ID varchar(64) NOT NULL,
  PLAN_NAME varchar(255) NULL,
  YEAR varchar(64) NULL,
  INTRO varchar(1000) NULL,
  CREATE_USER_ID varchar(64) NULL,
  CREATE_DATE datetime NULL,
  INVALID_DATE datetime NULL,
  STATE int NULL,
  PRIMARY KEY (PLAN_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_brochures (
  BROCJURES_ID varchar(64) NOT NULL,
  YEAR varchar(64) NULL,
  INTRO text NULL,
  CREATE_USER_ID varchar(64) NULL,
  CREATE_DATE datetime NULL,
  INVALID_DATE datetime NULL,
  STATE int NULL,
  PRIMARY KEY (BROCJURES_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_recruitment (
  RECRUITID varchar(64) NOT NULL,
  UNIT_NAME varchar(255) NULL,
  REC_STATUS varchar(255) NULL,
  REC_TIME datetime NULL,
  REC_PLACE varchar(255) NULL,
  HIRING_NUM int NULL,
  UNIT_INTRO text NULL,
  JOB_CONTENT text NULL,
  JOB_REQUI text NULL,
  REC_REMARK text NULL,
  CREATE_DATE datetime NULL,
  CREATE_USER_ID varchar(64) NULL,
  INVALID_DATE datetime NULL,
  STATE int NULL,
  PRIMARY KEY (RECRUITID)
);

CREATE TABLE IF NOT EXISTS gt_ea_school_calendar (
  SCHOOL_CALENDAR_ID varchar(64) NOT NULL,
  SCHOOL_CALENDAR_NAME varchar(255) NULL,
  FILE_NAME varchar(255) NULL,
  ATTR_ID varchar(64) NULL,
  INTRO varchar(1000) NULL,
  FILE_SIZE int NULL,
  UPLOAD_TIME datetime NULL,
  UPLOADUSER_ID varchar(64) NULL,
  CREATE_USER_ID varchar(64) NULL,
  CREATE_DATE datetime NULL,
  INVALID_DATE datetime NULL,
  STATE int NULL,
  PRIMARY KEY (SCHOOL_CALENDAR_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_term_calendar (
  TERM_CALENDAR_ID varchar(64) NOT NULL,
  TERM_CALENDAR_NAME varchar(255) NULL,
  FILE_NAME varchar(255) NULL,
  ATTR_ID varchar(64) NULL,
  INTRO varchar(1000) NULL,
  FILE_SIZE int NULL,
  CREATE_USER varchar(64) NULL,
  CREATE_DATE datetime NULL,
  INVALID_DATE datetime NULL,
  STATE int NULL,
  PRIMARY KEY (TERM_CALENDAR_ID)
);

-- == classes: classinfo, coursearrangement, classstuinfo ==

-- classes (IS_ENABLE 1 active, 2 deleted; CLA_SIZE = number of students, as text)
CREATE TABLE IF NOT EXISTS gt_ea_class_info (
  CLASS_INFO_ID varchar(64) NOT NULL,
  DEPARTMENT_ID varchar(64) NULL,
  MAJOR_ID varchar(64) NULL,
  CLA_NAME varchar(255) NULL,
  GRADE varchar(64) NULL,
  CLA_NUM varchar(64) NULL,
  CLA_SIZE varchar(32) NULL,
  CLA_INS varchar(500) NULL,
  CREATE_DATE datetime NULL,
  CREATE_USER varchar(64) NULL,
  INVALID_DATE datetime NULL,
  IS_ENABLE int NULL,
  CRSP_EDU_PK varchar(64) NULL,
  SCOPE_CODE varchar(255) NULL,
  PRIMARY KEY (CLASS_INFO_ID)
);

-- head teachers of a class (ms-ouser users)
CREATE TABLE IF NOT EXISTS gt_ea_class_head_master (
  HEAD_MASTER_ID varchar(64) NOT NULL,
  CLASS_INFO_ID varchar(64) NULL,
  USER_ID varchar(64) NULL,
  USER_NAME varchar(255) NULL,
  SCOPE_CODE varchar(255) NULL,
  PRIMARY KEY (HEAD_MASTER_ID),
  KEY IDX_CLASS_HEAD_MASTER_USER (USER_ID)
);

-- courses of a class per year and term (STATE 1 live, 2 deleted)
CREATE TABLE IF NOT EXISTS gt_ea_course_arrangement (
  COURSE_ARRANGEMENT_ID varchar(64) NOT NULL,
  COURSE_ID varchar(64) NULL,
  COURSE_NAME varchar(255) NULL,
  YEAR varchar(64) NULL,
  TERM_TYPE varchar(64) NULL,
  COURSE_CHECK_TYPE varchar(64) NULL,
  BEGIN_TIME datetime NULL,
  END_TIME datetime NULL,
  CREATE_USER varchar(64) NULL,
  CREATE_DATE datetime NULL,
  INVALID_DATE datetime NULL,
  STATE int NULL,
  CLASS_INFO_ID varchar(64) NULL,
  PRIMARY KEY (COURSE_ARRANGEMENT_ID)
);

-- == student records: schoolstatus, schoolregisterchange, subscription, crspedu, gteauser ==

-- schoolstatus: state changes of an enrolment record (gt_ea_school_status holds the records)
CREATE TABLE IF NOT EXISTS gt_ea_school_status_history (
  STATUS_HIS_ID varchar(64) NOT NULL,
  STU_ID varchar(64) NULL,
  ADJ_BEFORE_SCHOOL varchar(64) NULL,
  ADJ_AFTER_SCHOOL varchar(64) NULL,
  ADJ_DATE datetime(3) NULL,
  ADJ_USER varchar(255) NULL,
  PRIMARY KEY (STATUS_HIS_ID),
  KEY IDX_SCHOOL_STATUS_HIS_STU (STU_ID)
);

-- crspedu: correspondence stations / teaching sites (SCOPE_CODE = scope of its ms-ouser organisation)
CREATE TABLE IF NOT EXISTS gt_ea_crsp_edu (
  CRSP_EDU_PK varchar(64) NOT NULL,
  CRSP_EDU_TITLE varchar(255) NULL,
  CRSP_EDU_CODE varchar(64) NULL,
  BELONG_IN_ENTERPRISE varchar(255) NULL,
  ADDRESS varchar(500) NULL,
  ZIP_CODE varchar(64) NULL,
  DISTRICT_NUM varchar(64) NULL,
  PHONE_NUM varchar(64) NULL,
  MOBILE_NUM varchar(64) NULL,
  CONTACT_PERSON varchar(255) NULL,
  CRSP_EDU_TYPE varchar(64) NULL,
  CREATE_DATE datetime NULL,
  INVALID_DATE datetime NULL,
  CREATE_USER_ID varchar(64) NULL,
  IS_ENABLE int NULL,
  SCOPE_CODE varchar(255) NULL,
  LONGITUDE varchar(64) NULL,
  LATITUDE varchar(64) NULL,
  PRIMARY KEY (CRSP_EDU_PK)
);

-- subscription: employment contracts of students (STATE 1 valid, 2 deleted)
CREATE TABLE IF NOT EXISTS gt_ea_subscription (
  CONTRACTID varchar(64) NOT NULL,
  STU_ID varchar(64) NULL,
  CONTACT_NUM varchar(64) NULL,
  CRSP_EDU_PK varchar(64) NULL,
  STU_INST varchar(255) NULL,
  SIGNING_TIME datetime NULL,
  CONT_UNTI varchar(255) NULL,
  CONT_REMARK varchar(500) NULL,
  CREATE_DATE datetime NULL,
  CREATE_USER_ID varchar(64) NULL,
  INVALID_DATE datetime NULL,
  STATE int NULL,
  PRIMARY KEY (CONTRACTID)
);

-- == plans: teachingplan, stuplan, stuplancourse, stuplanmoney, stuhomework ==

-- teaching plan: the courses of a major (SCHOOL_TERM counts terms across the years, 1..2 x years)
CREATE TABLE IF NOT EXISTS gt_ea_teaching_plan (
  TEACHING_PLAN_ID varchar(64) NOT NULL,
  DEPARTMENT_ID varchar(64) NULL,
  MAJOR_ID varchar(64) NULL,
  EDU_COURSE_ID varchar(64) NULL,
  COURSE_ORDER_NUM int NULL,
  COURSE_TYPE varchar(64) NULL,
  EXAM_MODE varchar(64) NULL,
  TEACH_HOUR double NULL,
  PRACTICE_HOUR double NULL,
  SCHOOL_YEAR int NULL,
  SCHOOL_TERM int NULL,
  TERM_CREDIT double NULL,
  PRIMARY KEY (TEACHING_PLAN_ID)
);

-- courses of a study plan (gt_ea_stu_plan) and their teachers (ms-ouser user ids)
CREATE TABLE IF NOT EXISTS gt_ea_stu_plan_course (
  STU_PLAN_COURSE_ID varchar(64) NOT NULL,
  STU_PLAN_ID varchar(64) NULL,
  EDU_COURSE_ID varchar(64) NULL,
  COURSE_ORDER_NUM int NULL,
  COURSE_TYPE varchar(64) NULL,
  EXAM_FORM varchar(64) NULL,
  TEACH_HOUR double NULL,
  PRACTICE_HOUR double NULL,
  EXAM_BOOK_START_DATE datetime NULL,
  EXAM_BOOK_END_DATE datetime NULL,
  EXAM_START_DATE datetime NULL,
  EXAM_END_DATE datetime NULL,
  DAILY_SCORE_PERCENT double NULL,
  FINAL_SCORE_PERCENT double NULL,
  PRIMARY KEY (STU_PLAN_COURSE_ID)
);

CREATE TABLE IF NOT EXISTS gt_ea_course_teacher (
  COURSE_TEA_ID varchar(64) NOT NULL,
  STU_PLAN_COURSE_ID varchar(64) NULL,
  TEACHER_ID varchar(64) NULL,
  PRIMARY KEY (COURSE_TEA_ID)
);

-- fee items of a study plan
CREATE TABLE IF NOT EXISTS gt_ea_stu_plan_fee (
  STU_PLAN_FEE_ID varchar(64) NOT NULL,
  STU_PLAN_ID varchar(64) NULL,
  FEE_TYPE varchar(255) NULL,
  FEE decimal(12,2) NULL,
  FEE_REMARKS varchar(500) NULL,
  PRIMARY KEY (STU_PLAN_FEE_ID)
);

-- student homework
CREATE TABLE IF NOT EXISTS gt_ea_stu_homework (
  STU_SCORE_ID varchar(64) NOT NULL,
  TITLE varchar(255) NULL,
  SCORE_TIME datetime NULL,
  SCORE double NULL,
  CLASS_STU_INFO_ID varchar(64) NULL,
  PRIMARY KEY (STU_SCORE_ID)
);

-- == newedu ==
