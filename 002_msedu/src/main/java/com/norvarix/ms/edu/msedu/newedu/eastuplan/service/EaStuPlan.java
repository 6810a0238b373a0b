/*
 * Maps one row of table gt_ea_stu_plan, a study plan tied to a class and term with a total fee and
 * a course-selection payment window, through MyBatis-Plus annotations. Lombok generates accessors,
 * equals, hashCode, toString and both constructors at compile time.
 */
package com.norvarix.ms.edu.msedu.newedu.eastuplan.service;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this. The all-args constructor takes fields in
 * declared order, so reordering fields changes its parameters.
 */
@TableName("gt_ea_stu_plan")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class EaStuPlan implements  java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key column, which id-based service lookups, updates and deletes match on.
	 */
	@TableId("STU_PLAN_ID")
	private String stuPlanId;
	/**
	 * 班级ID
	 */
	@TableField("CLASS_INFO_ID")
	private String classInfoId;
	/**
	 * 学期ID
	 */
	@TableField("TERM_ID")
	private String termId;
	/**
	 * 总费用
	 */
	@TableField("TOTAL_FEE")
	private java.math.BigDecimal totalFee;
	/**
	 * 选课缴费开始时间
	 */
	@TableField("ELECTIVE_COURSE_START_DATE")
	private java.time.LocalDate electiveCourseStartDate;
	/**
	 * 选课缴费结束时间
	 */
	@TableField("ELECTIVE_COURSE_END_DATE")
	private java.time.LocalDate electiveCourseEndDate;
	/**
	 * 创建时间
	 */
	@TableField("CREATE_DATE")
	private java.time.LocalDateTime createDate;
	/**
	 * 失效时间
	 */
	@TableField("INVALID_DATE")
	private java.time.LocalDateTime invalidDate;
	/**
	 * 创建人
	 */
	@TableField("CREATE_USER")
	private String createUser;
	/**
	 * 是否有效
	 */
	@TableField("IS_ENABLE")
	private Integer isEnable;
	/**
	 * 状态
	 */
	@TableField("STATE")
	private Integer state;
}
