/*
 * MyBatis-Plus entity for table gt_ea_class_stu_info. Each row ties a student to a class, term,
 * study plan and course, and holds learning time, three scores, pass status, exam type and
 * homework status. Lombok generates accessors, chained setters and both constructors.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName(value = "gt_ea_class_stu_info")
public class EaClassStuInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key column of the table.
     */
    @TableId("CLASS_STU_INFO_ID")
    private String classStuInfoId;

    /**
     * 班级信息ID
     */
    @TableField("CLASS_INFO_ID")
    private String classInfoId;

    /**
     * 学期ID
     */
    @TableField("TERM_ID")
    private String termId;

    @TableField("STU_ID")
    private String stuId;

    @TableField("STU_PLAN_ID")
    private String stuPlanId;

    @TableField("EDU_COURSE_ID")
    private String eduCourseId;

    /**
     * The field and column keep the spelling used by the table, so renaming either breaks the
     * mapping.
     */
    @TableField("LEARN_TIME_LEANGTH")
    private Long learnTimeLeangth;

    /**
     * The scores are BigDecimal, so decimal values are kept exactly.
     */
    @TableField("PEACE_TIME_SCORE")
    private BigDecimal peaceTimeScore;

    @TableField("EXAM_SCORE")
    private BigDecimal examScore;

    @TableField("COURSE_SCORE")
    private BigDecimal courseScore;

    /**
     * 是否修过，是否免修免考(IS_PASS,IS_ELECTED/IS_CANCEL)
     */
    @TableField("HAS_PASS")
    private String hasPass;

    /**
     * 考试类型(BR_EXAM_TYPE)
     */
    @TableField("EXAM_TYPE")
    private String examType;

    /**
     * 作业情况     已交  未交
     */
    @TableField("HOMEWORK_DESC")
    private String homeworkDesc;

    /**
     * 课程名称
     */
    @TableField(exist = false)
    private String courseName;
}
