package com.norvarix.ms.edu.msedu.newedu.eastuexam.service;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <b>功能描述：</b> 学生考试记录 <br>
 */
@Data
@Accessors(chain = true)
public class GtEaStuExam implements Serializable {
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1L;
    //学生考试记录ID
    @TableId("STU_SCORE_ID")
    private String stuScoreId;
    //考试名称
    @TableField("TITLE")
    private String title;
    //考试时间
    @TableField("SCORE_TIME")
    private Date scoreTime;
    //是否需要补考
    @TableField("HAS_REEXAMINE")
    private Integer hasReexamine;
    //是否通过
    @TableField("HAS_PASS")
    private Integer hasPass;
    //成绩
    @TableField("SCORE")
    private BigDecimal score;
    //所属学生id
    @TableField("CLASS_STU_INFO_ID")
    private String classStuInfoId;
}
