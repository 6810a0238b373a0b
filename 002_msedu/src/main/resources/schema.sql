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

-- == classes: classinfo, coursearrangement, classstuinfo ==

-- == student records: schoolstatus, schoolregisterchange, subscription, crspedu, gteauser ==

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

-- == newedu ==
