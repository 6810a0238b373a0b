/*
 * Maps one row of the gt_ea_term table: a course-offering term with its start and end dates,
 * homework deadline, creation time and user, void time and enable flag. Lombok generates the
 * accessors, setters that return this for chaining, and no-arg and all-args constructors. The last
 * three fields are never written on insert or update. They are filled by queries that join the
 * student plan table, such as the list query in EaTermServiceImpl, which aliases plan columns into
 * them.
 */
package com.norvarix.ms.edu.msedu.newedu.eaterm.service;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>
 * 开课批次表
 * </p>
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@TableName("gt_ea_term")
public class EaTerm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 开课批次id
     */
    @TableId("TERM_ID")
    private String termId;

    /**
     * 开课批次名称
     */
    @TableField("TERM_NAME")
    private String termName;

    /**
     * 开课开始日期
     */
    @TableField("START_DATE")
    private LocalDate startDate;

    /**
     * 开课结束日期
     */
    @TableField("END_DATE")
    private LocalDate endDate;

    /**
     * 作业结束时间
     */
    @TableField("HOMEWORK_DEADLINE")
    private LocalDateTime homeworkDeadline;

    /**
     * 创建时间
     */
    @TableField("CREATE_DATE")
    private LocalDateTime createDate;

    /**
     * 创建人
     */
    @TableField("CREATE_USER")
    private String createUser;

    /**
     * 作废时间
     */
    @TableField("INVALID_DATE")
    private LocalDateTime invalidDate;

    /**
     * 是否启用
     */
    @TableField("IS_ENABLE")
    private Integer isEnable;

    /**
     * 班级信息id
     */
    @TableField(insertStrategy = FieldStrategy.NEVER, updateStrategy = FieldStrategy.NEVER)
    private String classInfoId;

    /**
     * 学习计划状态
     */
    @TableField(insertStrategy = FieldStrategy.NEVER, updateStrategy = FieldStrategy.NEVER)
    private Integer planState;

    /**
     * 学生学习计划id
     */
    @TableField(insertStrategy = FieldStrategy.NEVER, updateStrategy = FieldStrategy.NEVER)
    private String stuPlanId;


}
