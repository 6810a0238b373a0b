/*
 * Holds one row of the gt_ea_course table as a MyBatis-Plus entity, where eduCourseId maps to the
 * key column EDU_COURSE_ID and every other field maps to the column named in its annotation.
 * Lombok generates the getters, the setters (which return this so calls can be chained), a
 * no-argument constructor and an all-arguments constructor whose parameters follow the field order
 * below.
 */
package com.norvarix.ms.edu.msedu.newedu.eacourse.service;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description 排课课程表
 *
 */

@TableName("gt_ea_course")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class EaCourse implements Serializable {

    /**
     * Fixed at 1 so serialized instances still read back after a recompile; changing it makes
     * earlier serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId("EDU_COURSE_ID")
    private String eduCourseId;

    /**
     * 课程编号
     */
    @TableField("COURSE_ID")
    private String courseId;

    /**
     * 课程名称
     */
    @TableField("COURSE_NAME")
    private String courseName;

    /**
     * 教师姓名合集
     */
    @TableField("TEACHER_NAMES")
    private String teacherNames;

    /**
     * 创建时间
     */
    @TableField("CREATE_DATE")
    private LocalDateTime createDate;

    /**
     * 失效时间
     */
    @TableField("INVALID_DATE")
    private LocalDateTime invalidDate;

    /**
     * 创建人
     */
    @TableField("CREATE_USER")
    private String createUser;

    /**
     * 是否启用
     */
    @TableField("IS_ENABLE")
    private Integer isEnable;

    /**
     * 状态
     */
    @TableField("STATE")
    private Integer state;

}
