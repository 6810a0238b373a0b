/*
 * Maps one row of the gt_ea_school_status table to a Java object through MyBatis-Plus, binding
 * each persisted field to its column by annotation. Lombok generates accessors, equals, hashCode
 * and toString, and the chained setters return the same instance so several fields can be set in
 * one expression. The last five fields are marked as not existing in the table, so they carry
 * values that this mapping never reads from or writes to it.
 */
package com.norvarix.ms.edu.msedu.newedu.schoolstatus.service;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

@Data
@ToString
@TableName("gt_ea_school_status")
@Accessors(chain = true)
public class SchStatus implements Serializable {

    /**
     * A fixed value keeps Java serialization of this class compatible across builds that change
     * only its fields.
     */
    private static final long serialVersionUID = 1L;


    /**
     * STU_ID is the primary key, so MyBatis-Plus by-id selects, updates and deletes match on
     * stuId.
     */
    @TableId("STU_ID")
    private String stuId;
    @TableField("STU_NUM")
    private String stuNum;
    @TableField("CRSP_EDU_PK")
    private String crspEduPk;
    @TableField("USERNAME")
    private String username;
    @TableField("USERIDCARD")
    private String useridcard;
    @TableField("CREDENTIALS_PHOTO")
    private String credentialsPhoto;
    @TableField("DEPARTMENT_ID")
    private String departmentId;
    @TableField("MAJOR_ID")
    private String majorId;
    @TableField("MAJOR_LEVEL")
    private String majorLevel;
    @TableField("SCHOOL_LENGTH")
    private String schoolLength;
    @TableField("CLASS_INFO_ID")
    private String classInfoId;
    @TableField("GRADE")
    private String grade;
    @TableField("LEARN_MODA")
    private String learnModa;
    /**
     * These dates are LocalDate with no time of day, unlike the LocalDateTime audit and
     * predicted-graduation fields below.
     */
    @TableField("ENROL_DATE")
    private LocalDate enrolDate;
    @TableField("GRADUATE_DATE")
    private LocalDate graduateDate;
    @TableField("SCH_STATE")
    private String schState;
    @TableField("SCH_REMARK")
    private String schRemark;
    @TableField("USER_ID")
    private String userId;
    @TableField("ADMISSION_DATE")
    private LocalDate admissionDate;
    @TableField("SCHOOL_RECORD")
    private String schoolRecord;
    @TableField("GRADUATE_SCHOOL")
    private String graduateSchool;
    @TableField("COLLEGE_MAJOR")
    private String collegeMajor;
    @TableField("GRADUATE_TIME")
    private LocalDate graduateTime;
    @TableField("CREATE_DATE")
    private LocalDateTime createDate;
    @TableField("CREATE_USER")
    private String createUser;
    @TableField("INVALID_DATE")
    private LocalDateTime invalidDate;
    /**
     * Boxed Integer, so an unset value stays null instead of defaulting to 0.
     */
    @TableField("IS_ENABLE")
    private Integer isEnable;
    @TableField("PREDICT_GRADUATE_DATE")
    private LocalDateTime predictGraduateDate;

    /**
     * exist = false leaves these fields out of all SQL that MyBatis-Plus generates for this table,
     * so they stay null unless other code sets them.
     */
    @TableField(exist = false)
    private Integer gender;
    @TableField(exist = false)
    private LocalDateTime birthday;
    @TableField(exist = false)
    private String nationality;
    @TableField(exist = false)
    private String political;
    @TableField(exist = false)
    private String mobileNumber;
}
